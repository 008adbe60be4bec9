/*
 * When the rename dialog is confirmed, saves the text of the fragment's shared name field as the
 * account's name, keyed by its id as a string. It then reloads the list from the store so the row
 * shows the new name.
 */
package es.dordeza.multipleaccounts.game;

import com.afollestad.materialdialogs.MaterialDialog;

class EditNameCallback implements MaterialDialog.InputCallback
{
    final private AccountMenuCallback owner;

    EditNameCallback(AccountMenuCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        //Change name
        owner.fragment.accountStore.updateAccountName(Integer.toString(owner.fragment.accounts.get(owner.position).getAccountId()), owner.fragment.nameInput.getText().toString());
        //Refresh
        owner.fragment.refreshAccounts();
    }
}
