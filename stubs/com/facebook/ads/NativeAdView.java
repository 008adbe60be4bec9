// Stand-in for the Facebook Audience Network's NativeAdView: renders a native ad as a plain view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd ad, Type type) {
        // A blank view; the real render draws the ad.
        return new View(context);
    }

    public enum Type {
        HEIGHT_120, HEIGHT_300
    }
}
