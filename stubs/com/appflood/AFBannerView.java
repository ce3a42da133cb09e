// Stand-in for the AppFlood SDK (not the real SDK): the banner view. It has no listener: the app
// tells the project's banner of its events (BannerAd.onAdReady, onAdTapped).
package com.appflood;

import android.app.Activity;
import android.view.View;

public class AFBannerView extends View {
    public AFBannerView(Activity activity) {
        super(activity);
    }
}
