package es.dordeza.multipleaccounts.game;

import android.view.View;

import com.afollestad.materialdialogs.b;
import com.afollestad.materialdialogs.f;

import es.dordeza.multipleaccounts.R;

//CALLBACK CRUD MENU
class AccountMenuCallback implements f.e
{
    final GameFragment fragment;
    final int position;

    AccountMenuCallback(GameFragment fragment, int position)
    {

        this.fragment = fragment;
        this.position = position;
    }


    @Override
    public void a(f dialog, View view, int which, CharSequence text)
    {
        switch (which)
        {
            //Rename menu
            case 0:
                f dialogEdit = new f.a_2(fragment.h())
                .a(fragment.a(R.string.edit_name))
                        .g(1)
                        .a(fragment.a(R.string.name), null, new EditNameCallback(this))
                        .b();

                //Buttons
                fragment.positiveButton = dialogEdit.a(b.POSITIVE);

                //EditText
                fragment.nameInput = dialogEdit.f();
                fragment.nameInput.setText(fragment.accounts.get(position).getAccountName());
                fragment.nameInput.addTextChangedListener(new EditNameWatcher(this));

                //Dialog
                dialogEdit.show();

                break;

            //DELETE
            case 1:
                new f.a_2(fragment.h())
                        .b(fragment.a(R.string.delete_account))
                        .d(android.R.string.ok)
                        .f(android.R.string.cancel)
                        .a(new DeleteConfirmCallback(this))
                        .c();
                break;
        }
    }
}
