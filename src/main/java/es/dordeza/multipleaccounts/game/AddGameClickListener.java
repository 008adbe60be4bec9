/*
 * Opens AddActivity when the shared floating button is tapped, starting it through the fragment so
 * the result comes back to that fragment with request code 500.
 */
package es.dordeza.multipleaccounts.game;

import android.content.Intent;
import android.view.View;

import es.dordeza.multipleaccounts.AddActivity;

class AddGameClickListener implements View.OnClickListener {
    final AccountsFragment fragment;

    AddGameClickListener(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AddActivity.class);
        fragment.startActivityForResult(intent, 500);
    }
}
