// Stand-in for the Millennial Media SDK (not the real SDK): the events of a request; RequestListenerImpl ignores them all.
package com.millennialmedia.android;

public interface RequestListener {
    void requestCompleted(MMAd ad);
    void requestFailed(MMAd ad, MMException error);
    void onSingleTap(MMAd ad);
    void MMAdRequestIsCaching(MMAd ad);
    void MMAdOverlayLaunched(MMAd ad);
    void MMAdOverlayClosed(MMAd ad);

    public static class RequestListenerImpl implements RequestListener {
        public void requestCompleted(MMAd ad) {}
        public void requestFailed(MMAd ad, MMException error) {}
        public void onSingleTap(MMAd ad) {}
        public void MMAdRequestIsCaching(MMAd ad) {}
        public void MMAdOverlayLaunched(MMAd ad) {}
        public void MMAdOverlayClosed(MMAd ad) {}
    }
}
