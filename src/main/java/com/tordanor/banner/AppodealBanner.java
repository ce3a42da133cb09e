/*
 * Drives the Appodeal banner through static SDK calls. The constructor creates a BannerView, gives
 * it a generated id and registers that id with Appodeal, so that show later targets this view.
 * load disables any networks listed in disable_network tags, initializes with the ad unit id as
 * the app key, attaches the callbacks and shows the banner. The callbacks map load, failure and
 * click to the base notify methods.
 */
package com.tordanor.banner;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
import com.tordanor.util.ViewIds;
import com.tordanor.xml.XmlValueReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppodealBanner extends BannerAd {

    /**
     * Filled by readCustom; on every load each entry, duplicates included, is passed to
     * disableNetwork.
     */
    protected List<String> disabledNetworks = new ArrayList<String>();
    protected Activity activity;
    
    protected Object callbacks = new BannerCallbacks() {
        @Override
        public void onBannerShown() {}

        @Override
        public void onBannerLoaded() {
            notifyLoaded();
        }

        @Override
        public void onBannerFailedToLoad() {
            notifyFailed();
        }

        @Override
        public void onBannerClicked() {
            notifyClicked();
        }
    };
    
    public AppodealBanner(Activity activity) {
        setNetwork("appodeal");

        this.activity = activity;

        setExtra(callbacks);

        setView(new BannerView(this.activity, null));

        // The same generated id goes to the view and to Appodeal, so the two always refer to the
        // same view.
        final int viewId = ViewIds.nextId();
        log("View ID " + viewId + " generated");
        getView().setId(viewId);
        Appodeal.setBannerViewId(viewId);
    }

    @Override
    protected Map<String, Object> getSizeMap() {
        // Size tags have no effect for this network.
        return null;
    }

    @Override
    public void load() {
        if (getAdUnitId() == null || getAdUnitId().isEmpty())
            return;

        for (String network : disabledNetworks)
            Appodeal.disableNetwork(network);

        Appodeal.initialize(activity, getAdUnitId(), Appodeal.BANNER);

        if (getExtra() != null)
            Appodeal.setBannerCallbacks((BannerCallbacks) getExtra());

        Appodeal.show(activity, Appodeal.BANNER_VIEW);

        log(getNetwork() + " banner with ID " + getAdUnitId() + " requested");
    }
    
    @Override
    protected boolean readCustom(XmlPullParser parser, String tag) throws XmlPullParserException, IOException {
        boolean result = false;
        if (tag.equals("disable_network")) {
            parser.require(XmlPullParser.START_TAG, xmlNamespace, "disable_network");
            result = true;
            String network = XmlValueReader.readText(parser);
            // Empty or missing text is ignored, but the element still counts as consumed.
            if (network != null && !network.isEmpty()) {
                disabledNetworks.add(network);
                log(network + " network disabled");
            }
            parser.require(XmlPullParser.END_TAG, xmlNamespace, "disable_network");
        }
        return result;
    }
}
