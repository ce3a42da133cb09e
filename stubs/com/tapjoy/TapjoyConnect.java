// Stand-in for the Tapjoy SDK (not the real SDK): connects with the app id and secret key, answering on the main
// looper, and then shows the offer wall. No network.
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class TapjoyConnect {
    private static TapjoyConnect instance = null;

    private String shownCurrencyId = null;

    /**
     * The context and flags are ignored here, unlike the SDK, which reads its connect flags.
     */
    public static void requestTapjoyConnect(Context context, String appId, String secretKey,
            Hashtable<String, String> flags, final TapjoyConnectNotifier notifier) {
        final boolean valid = appId != null && !appId.isEmpty() && secretKey != null && !secretKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                synchronized (TapjoyConnect.class) {
                    if (instance == null)
                        instance = new TapjoyConnect();
                }
                notifier.connectSuccess();
            } else {
                notifier.connectFail();
            }
        });
    }

    /** Null until a connect succeeded. */
    public static synchronized TapjoyConnect getTapjoyConnectInstance() {
        return instance;
    }

    /**
     * Only records the currency; the SDK opens the offer wall screen.
     */
    public synchronized void showOffers() {
        shownCurrencyId = "";
    }

    public synchronized void showOffersWithCurrencyID(String currencyId, boolean enableCurrencySelector) {
        shownCurrencyId = currencyId;
    }

    /** The currency of the offers shown last: empty for the default one, null before any. */
    public synchronized String getShownCurrencyId() {
        return shownCurrencyId;
    }
}
