/*
 * Starts a new root check task for the given intro on each click, since an AsyncTask instance can
 * execute only once.
 */
package es.dordeza.multipleaccounts.intro;

import android.view.View;

class RootCheckClickListener implements View.OnClickListener {

    final RootIntro intro;

    RootCheckClickListener(RootIntro introParam) {
        this.intro = introParam;
    }

    @Override
    public void onClick(View v) {
        intro.new RootCheckTask().execute();
    }
}
