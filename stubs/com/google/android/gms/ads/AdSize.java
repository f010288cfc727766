// Stand-in for the Google Mobile Ads SDK (AdSize), with the SDK's sizing of adaptive banners.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public class AdSize {
    // 320 x 50 dp.
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    // 0 for an inline adaptive banner, whose height is decided when its ad loads.
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int adWidth) {
        /* Get the screen height that limits the ad height */
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxHeight = Math.round(metrics.heightPixels / metrics.density);
        /* At most 15% of the screen height, and never more than 90 */
        int adPercentHeight = Math.min(90, Math.round(maxHeight * 0.15f));
        /* With the widget width, determine what size Anchored Adaptive Banner are allowed */
        int adAnchorHeight;
        // Example: 392 dp falls in the last band, round(50 × 392 / 320) = 61; with
        // maxHeight 800 the cap is min(90, 120) = 90, so 61 stays. The fixed 81 and 68
        // meet their neighbours: 60 × 632 / 468 ≈ 81, 50 × 432 / 320 ≈ 68.
        if (adWidth > 655) {
            adAnchorHeight = Math.round(90 * (adWidth / 728.0f));
        } else if (adWidth > 632) {
            adAnchorHeight = 81;
        } else if (adWidth > 526) {
            adAnchorHeight = Math.round(60 * (adWidth / 468.0f));
        } else if (adWidth > 432) {
            adAnchorHeight = 68;
        } else {
            adAnchorHeight = Math.round(50 * (adWidth / 320.0f));
        }

        /* Choose the SMALLER height that is allowed between height derived from width and height derived from device height */
        adAnchorHeight = Math.min(adAnchorHeight, adPercentHeight);
        /* Ad Height must be at least 50 dp */
        adAnchorHeight = Math.max(adAnchorHeight, 50);
        /* Initialize Ad size using dimensions suggested */
        return new AdSize(adWidth, adAnchorHeight);
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 0);
    }
}
