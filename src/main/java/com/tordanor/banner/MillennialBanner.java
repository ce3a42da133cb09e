/*
 * Requests Millennial Media banners through one MMAdView, created in the constructor and reused on
 * every load. load copies the ad unit id into the view and gives it a new request, an id from
 * MMSDK, the stored listener and the width and height of the chosen Size, then calls getAd. The
 * listener turns completion, failure and a single tap into the base notify calls.
 */
package com.tordanor.banner;

import android.content.Context;

import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;

import java.util.HashMap;
import java.util.Map;

public class MillennialBanner extends BannerAd {

    protected Object listener = new RequestListener() {
        @Override
        public void requestFailed(MMAd ad, MMException error) {
            notifyFailed();
        }

        @Override
        public void requestCompleted(MMAd ad) {
            notifyLoaded();
        }
        
        @Override
        public void onSingleTap(MMAd ad) {
            notifyClicked();
        }
        
        @Override
        public void MMAdRequestIsCaching(MMAd ad) {}
        
        @Override
        public void MMAdOverlayLaunched(MMAd ad) {}
        
        @Override
        public void MMAdOverlayClosed(MMAd ad) {}
    };
    
    /**
     * A plain width and height pair kept in customData and read back by load.
     */
    class Size {
        private int width;
        private int height;
        
        public Size(int width, int height) {
            setWidth(width);
            setHeight(height);
        }
        
        public int getWidth() {
            return width;
        }
    
        public void setWidth(int width) {
            this.width = width;
        }
    
        public int getHeight() {
            return height;
        }
    
        public void setHeight(int height) {
            this.height = height;
        }
    }
    
    public MillennialBanner(Context context) {
        setNetwork("millennialmedia");
        
        setView(new MMAdView(context));
        setExtra(listener);
        
        selectSize("banner");
    }

    @Override
    protected Map<String, Object> getSizeMap() {
        Map<String, Object> sizeMap = new HashMap<String, Object>();
        // Aliases map to equal sizes, so "banner" and "320x50" give the same result.
        sizeMap.put("banner", new Size(320, 50));
        sizeMap.put("320x50", new Size(320, 50));
        sizeMap.put("med_banner", new Size(480, 60));
        sizeMap.put("480x60", new Size(480, 60));
        sizeMap.put("iab_leaderboard", new Size(728, 90));
        sizeMap.put("728x90", new Size(728, 90));
        return sizeMap;
    }

    @Override
    public void load() {
        MMAdView view = (MMAdView)getView();
        // Without a view and a non-empty id nothing is requested, so no callback fires.
        if (view == null || getAdUnitId() == null || getAdUnitId().isEmpty())
            return;
    
        view.setApid(getAdUnitId());
        view.setMMRequest(new MMRequest());
        // The view id comes from MMSDK rather than ViewIds and replaces any id set earlier.
        view.setId(MMSDK.getDefaultAdId());
                
        if (getExtra() != null)
            view.setListener((RequestListener)getExtra());
        
        // A null customData leaves the view's current width and height.
        if (getCustomData() != null) {
            Size size = (Size)getCustomData();
            view.setWidth(size.getWidth());
            view.setHeight(size.getHeight());
        }
        
        view.getAd();
        
        log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
    }
}
