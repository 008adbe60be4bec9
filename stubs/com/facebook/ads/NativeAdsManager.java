// Stand-in for the Facebook Audience Network's NativeAdsManager: its ads load at once, calling back on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private final Context context;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        // Never calls onAdError; the real manager can.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdsLoaded());
    }

    public NativeAd nextNativeAd() {
        return new NativeAd(context, "");
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
