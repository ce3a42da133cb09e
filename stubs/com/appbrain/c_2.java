// Stand-in for the AppBrain SDK (not the real SDK), under the short names the project calls:
// a(context) sets the SDK up, a() gives its ad service, whose a(context) shows an interstitial.
package com.appbrain;

import android.content.Context;

public final class c_2 {
    private static Context appContext = null;
    private static final Service service = new Service();

    public static synchronized void a(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Service a() {
        return service;
    }

    public static final class Service {
        /** Shows an interstitial: true when the SDK was set up, else nothing is shown. */
        public boolean a(Context context) {
            synchronized (c_2.class) {
                return appContext != null && context != null;
            }
        }
    }
}
