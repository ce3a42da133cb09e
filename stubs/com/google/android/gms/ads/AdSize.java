// Stand-in for the Google Mobile Ads SDK (not the real SDK): banner sizes in dp, -1 full width, -2 auto height.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize SMART_BANNER = new AdSize(-1, -2);
    /**
     * In the SDK, AUTO_HEIGHT and FULL_WIDTH are int constants, not sizes.
     */
    public static final AdSize AUTO_HEIGHT = new AdSize(320, -2);
    public static final AdSize FULL_WIDTH = new AdSize(-1, 50);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
