/*
 * Reacts to the native ad load started by the fragment. On load, it renders the ad with the SDK's
 * 120-height template inside the native_facebook layout and adds that as a list footer. Errors and
 * clicks are ignored, so a failed load leaves the list without a footer.
 */
package es.dordeza.multipleaccounts.game;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAdView;

import es.dordeza.multipleaccounts.R;

//LISTENER FACEBOOK ADS
class BannerAdListener implements AdListener
{
    private final GameFragment fragment;

    BannerAdListener (GameFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onError(Ad ad, AdError error) {}

    @Override
    public void onAdLoaded(Ad ad) {
        LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
        // Inflated with the list as parent but not attached, so the list's layout params apply
        // when it is added as a footer.
        View containerAd = inflater.inflate(R.layout.native_facebook, fragment.listView, false);

        View adView = NativeAdView.render(fragment.getActivity(), fragment.nativeAd, NativeAdView.Type.HEIGHT_120);
        LinearLayout nativeAdContainer = (LinearLayout) containerAd.findViewById(R.id.template_container);
        nativeAdContainer.addView(adView);

        fragment.listView.addFooterView(containerAd);
    }

    @Override
    public void onAdClicked(Ad ad) {}
}
