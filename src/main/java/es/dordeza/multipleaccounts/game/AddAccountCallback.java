/*
 * When the add-profile dialog is confirmed, creates an account using the first listed account as
 * the template for package and app name. The name is taken from the fragment's shared name field.
 */
package es.dordeza.multipleaccounts.game;

import com.afollestad.materialdialogs.MaterialDialog;

//CLICK POSITIVE PROFILE LISTENER
class AddAccountCallback implements MaterialDialog.InputCallback
{
    final private AddAccountClickListener owner;

    AddAccountCallback(AddAccountClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        owner.fragment.addAccount(owner.fragment.accounts.get(0), owner.fragment.nameInput.getText().toString());
    }
}
