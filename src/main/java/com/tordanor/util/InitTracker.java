/*
 * Keeps a process-wide set of network names, locked on the class, which setup code checks and
 * marks so each SDK is set up once.
 */
package com.tordanor.util;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which networks' SDKs were set up, one flag per network name for the whole process.
 */
public final class InitTracker {
    /**
     * Static, so the flags outlive every ad object; nothing in this class removes a name.
     */
    private final static Set<String> initialized = new HashSet<String>();

    public static synchronized boolean isInitialized(String name) {
        return initialized.contains(name);
    }

    public static synchronized void markInitialized(String name) {
        initialized.add(name);
    }
}
