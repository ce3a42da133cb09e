// Stand-in for the Millennial Media SDK (not the real SDK): the view id that an ad placement takes by default, and the answer to a request.
package com.millennialmedia.android;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public final class MMSDK {
    private static final int DEFAULT_AD_ID = 0x4d4d0001;

    public static int getDefaultAdId() {
        return DEFAULT_AD_ID;
    }

    /** Answers a request on the main looper: completed when an apid was set, else failed. */
    static void answer(final MMAd ad, String apid, final Supplier<RequestListener> listener, final Runnable onCompleted) {
        final boolean valid = apid != null && !apid.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid)
                onCompleted.run();
            if (listener.get() == null)
                return;
            if (valid)
                listener.get().requestCompleted(ad);
            else
                listener.get().requestFailed(ad, new MMException("no apid"));
        });
    }
}
