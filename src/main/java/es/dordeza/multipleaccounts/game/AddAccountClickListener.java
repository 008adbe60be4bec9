package es.dordeza.multipleaccounts.game;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dordeza.multipleaccounts.R;

//CLICK PROFILE LISTENER
class AddAccountClickListener implements View.OnClickListener
{
    final GameFragment fragment;

    AddAccountClickListener (GameFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        MaterialDialog dialog = new MaterialDialog.a_2(fragment.getActivity())
        .a(fragment.getString(R.string.add_profile))
            .g(1)
            .a(fragment.getString(R.string.name), null, new AddAccountCallback(this))
            .b();

        //Buttons
        fragment.positiveButton = dialog.a(DialogAction.POSITIVE);

        //EditText
        fragment.nameInput = dialog.f();
        fragment.nameInput.addTextChangedListener(new AddNameWatcher(this));

        //Dialog
        dialog.show();
        //Custom disable positiveButton by default
        fragment.positiveButton.setEnabled(false);
    }
}
