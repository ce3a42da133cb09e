// Stand-in for the StartApp SDK (not the real SDK): the banner view. It has no listener: the app tells the project's
// banner of its events (BannerAd.onAdReady, onAdTapped).
package com.startapp.android.publish.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
