/*
 * Stand-in for Google Mobile Ads (not served by the registries here): lets the app's ad calls run;
 * no ad ever loads or shows.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A banner as wide as given, 50 dp high. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Google Mobile Ads derives the height from the screen instead.
        return new AdSize(width, 50);
    }
}
