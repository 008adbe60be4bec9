package es.dordeza.multipleaccounts.game;

import android.content.Intent;
import android.view.View;

import es.dordeza.multipleaccounts.AddActivity;

class AddAccountClickListener2 implements View.OnClickListener {
    final AccountsFragment fragment;

    AddAccountClickListener2(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), AddActivity.class);
        fragment.startActivityForResult(intent, 500);
    }
}
