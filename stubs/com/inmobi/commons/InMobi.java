// Stand-in for the InMobi SDK (not the real SDK): set up with the app id, and its log level.
package com.inmobi.commons;

import android.app.Activity;

public final class InMobi {
    public enum LOG_LEVEL { NONE, DEBUG }

    private static String appId = null;
    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;

    public static synchronized void initialize(Activity activity, String id) { appId = id; }
    public static synchronized String getAppId() { return appId; }
    public static synchronized void setLogLevel(LOG_LEVEL level) { logLevel = level; }
    public static synchronized LOG_LEVEL getLogLevel() { return logLevel; }
}
