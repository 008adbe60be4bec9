package es.dordeza.multipleaccounts.game;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dordeza.multipleaccounts.R;

//CALLBACK CRUD MENU
class AccountMenuCallback implements MaterialDialog.e
{
    final GameFragment fragment;
    final int position;

    AccountMenuCallback(GameFragment fragment, int position)
    {

        this.fragment = fragment;
        this.position = position;
    }


    @Override
    public void a(MaterialDialog dialog, View view, int which, CharSequence text)
    {
        switch (which)
        {
            //Rename menu
            case 0:
                MaterialDialog dialogEdit = new MaterialDialog.a_2(fragment.getActivity())
                .a(fragment.getString(R.string.edit_name))
                        .g(1)
                        .a(fragment.getString(R.string.name), null, new EditNameCallback(this))
                        .b();

                //Buttons
                fragment.positiveButton = dialogEdit.a(DialogAction.POSITIVE);

                //EditText
                fragment.nameInput = dialogEdit.f();
                fragment.nameInput.setText(fragment.accounts.get(position).getAccountName());
                fragment.nameInput.addTextChangedListener(new EditNameWatcher(this));

                //Dialog
                dialogEdit.show();

                break;

            //DELETE
            case 1:
                new MaterialDialog.a_2(fragment.getActivity())
                        .b(fragment.getString(R.string.delete_account))
                        .d(android.R.string.ok)
                        .f(android.R.string.cancel)
                        .a(new DeleteConfirmCallback(this))
                        .c();
                break;
        }
    }
}
