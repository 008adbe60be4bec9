/*
 * Adds the given footer view to the GameFragment's listView once an ad finishes loading, so the
 * footer appears only after a load.
 */
package es.dordeza.multipleaccounts.game;

import android.view.View;

import com.google.android.gms.ads.AdListener;

//LISTENER ADMOB ADS
class AdmobAdListener extends AdListener {
    private final GameFragment fragment;
    private final View footer;

    AdmobAdListener(GameFragment fragment, View footer) {
        this.fragment = fragment;
        this.footer = footer;
    }

    @Override
    public void onAdLoaded() {
        fragment.listView.addFooterView(footer);
    }
}
