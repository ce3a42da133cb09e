/*
 * Hands out view ids: View.generateViewId from API 17 onward, and a process-wide atomic counter on
 * older versions.
 */
package com.tordanor.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public final class ViewIds {
    private final static AtomicInteger idCounter = new AtomicInteger(1);

    private static int nextCounterId() {
        // Counter for API levels without View.generateViewId(); wraps back to 1 above 0xffffff
        int id;
        int next;
        // Compare-and-set retries if another thread moved the counter. At 0xffffff the method
        // returns that value and stores 1.
        do {
            id = idCounter.get();
            next = id + 1;
            if (next > 0xffffff)
                next = 1;
        } while (!idCounter.compareAndSet(id, next));
        return id;
    }

    @SuppressLint("NewApi")
    public static int nextId() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                ? nextCounterId()
                : View.generateViewId();
    }
}
