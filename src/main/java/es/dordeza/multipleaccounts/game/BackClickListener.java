/*
 * Sends the toolbar's navigation tap to the activity's back handling, so the up arrow acts like
 * the back key.
 */
package es.dordeza.multipleaccounts.game;

import android.view.View;

//CLICK BACK LISTENER
class BackClickListener implements View.OnClickListener
{
    private final GameFragment fragment;

    BackClickListener (GameFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
