package es.dordeza.multipleaccounts.intro;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import es.dordeza.multipleaccounts.R;

/**
 * Intro page that inflates the layout passed to newInstance and loads a native ad into it.
 */
public class IntroPageFragment extends Fragment implements AdListener {

    private static final String LAYOUT_RESOURCE_ID_KEY = "layoutResId";

    private NativeAd nativeAd;
    private ImageView cautionImage;

    public static IntroPageFragment newInstance(int layoutResId) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt(LAYOUT_RESOURCE_ID_KEY, layoutResId);
        // Keeps the layout id in the arguments bundle so a recreated fragment still knows which
        // page to inflate.
        fragment.setArguments(args);
        return fragment;
    }

    private int layoutResId;

    public IntroPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts in the creation step, so onAdLoaded may fire before the view exists and
        // cautionImage is still null.
        nativeAd = new NativeAd (getActivity(), "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(this);
        nativeAd.loadAd();

        // Without this argument layoutResId stays 0.
        if (getArguments() != null && getArguments().containsKey(LAYOUT_RESOURCE_ID_KEY)) {
            layoutResId = getArguments().getInt(LAYOUT_RESOURCE_ID_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the intro2_2 page sets cautionImage and the help listener.
        View view = inflater.inflate(layoutResId, container, false);
        // The layout that contains the caution picture is the one with resId intro2_2
        if (layoutResId == R.layout.intro2_2) {
            // Get the caution image. If there's an ad, it will be hidden.
            cautionImage = (ImageView) view.findViewById(R.id.imagen_caution);
            TextView help_text = (TextView) view.findViewById(R.id.ayuda);
            help_text.setOnClickListener(new HelpClickListener(this));
        }
        return view;
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Without this page's view (not made yet, or gone with the screen) the ad is not shown
        if (getView() == null) return;
        // Hide the caution image if it exists
        if (cautionImage != null) cautionImage.setVisibility(View.GONE);
        // Render the ad
        View adView = NativeAdView.render(getActivity(), nativeAd, NativeAdView.Type.HEIGHT_300);
        // The container is looked up in this fragment's view; a page without one shows no ad.
        LinearLayout nativeAdContainer = (LinearLayout) getView().findViewById(R.id.template_container);
        if (nativeAdContainer != null) nativeAdContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

}
