/*
 * Holds the AccountsFragment it reports to; the dismissal callback is where control passes from
 * the ad back to that fragment's showGameFragment.
 */
package es.dordeza.multipleaccounts.game;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;

/**
 * Opens the chosen game once the interstitial closes.
 */
class InterstitialListener implements InterstitialAdListener {
    final AccountsFragment fragment;

    InterstitialListener(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        fragment.showGameFragment();
    }
}
