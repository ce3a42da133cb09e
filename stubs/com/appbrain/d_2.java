// Stand-in for the AppBrain SDK (not the real SDK), under the short name the project calls: the
// banner view, whose b() requests its ad. It has no listener: the app tells the project's banner
// of its events (BannerAd.onAdReady, onAdTapped).
package com.appbrain;

import android.content.Context;
import android.view.View;

public class d_2 extends View {
    private boolean requested = false;

    public d_2(Context context) {
        super(context);
    }

    public void b() {
        requested = true;
    }

    public boolean isRequested() {
        return requested;
    }
}
