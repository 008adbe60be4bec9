/*
 * Builds a card footer for the list from a loaded native ad: title, body, call-to-action, icon and
 * media view, plus an ad choices icon. It then registers the card for interaction and appends it
 * as a list footer. Errors and clicks are ignored.
 */
package es.dordeza.multipleaccounts.game;

import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import es.dordeza.multipleaccounts.R;

//LISTENER FACEBOOK ADS
class CardAdListener implements AdListener
{
    private final GameFragment fragment;

    CardAdListener (GameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(Ad ad, AdError error) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the fragment's current ad is handled; a load event from any other ad object adds
        // nothing.
        if (ad == fragment.nativeAd) {

            LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
            View containerAd = inflater.inflate(R.layout.card_fb_native_ad, fragment.listView, false);

            // The whole card is the view registered for interaction further down.
            CardView nativeAdLayout = (CardView) containerAd.findViewById(R.id.fb_native_ad);
            LinearLayout adChoicesContainer = (LinearLayout) containerAd.findViewById(R.id.addchoice);

            // Create native UI using the ad metadata.
            ImageView nativeAdIcon = (ImageView) containerAd.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = (TextView) containerAd.findViewById(R.id.native_ad_title);
            TextView nativeAdSocialContext = (TextView) containerAd.findViewById(R.id.native_ad_social_context);
            MediaView nativeAdMedia = (MediaView) containerAd.findViewById(R.id.native_ad_media);

            TextView nativeAdCallToAction = (TextView) containerAd.findViewById(R.id.native_ad_call_to_action);

            // Setting the Text
            nativeAdCallToAction.setText(fragment.nativeAd.getAdCallToAction());
            nativeAdTitle.setText(fragment.nativeAd.getAdTitle());
            // The ad body is shown in the social context view.
            nativeAdSocialContext.setText(fragment.nativeAd.getAdBody());

            // Downloading and setting the ad icon.
            NativeAd.Image adIcon = fragment.nativeAd.getAdIcon();
            NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

            // Cover image is fetched but not shown
            fragment.nativeAd.getAdCoverImage();

            // Adding the Media View.
            nativeAdMedia.setNativeAd(fragment.nativeAd);

            // Add adChoices icon
            if (fragment.adChoicesView == null) {
                // Created once per fragment: if adChoicesView is already set, this card's
                // container gets no icon. It is built with the application context, not the
                // activity.
                fragment.adChoicesView = new AdChoicesView(fragment.getActivity().getApplicationContext(), fragment.nativeAd, true);
                // Index 0 places the icon first in its container.
                adChoicesContainer.addView(fragment.adChoicesView, 0);
            }

            // Register the card to listen for clicks.
            fragment.nativeAd.registerViewForInteraction(nativeAdLayout);

            // Added last, after every view is filled and the card is registered, so the footer is
            // complete when the list shows it.
            fragment.listView.addFooterView(containerAd);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {}
}
