/*
 * Runs when deletion is confirmed and removes the account at the stored row position through the
 * fragment. The fragment then refreshes the list and clears that account's data with a shell task.
 */
package es.dordeza.multipleaccounts.game;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback
{
    final private AccountMenuCallback owner;
    DeleteConfirmCallback(AccountMenuCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        //Delete
        owner.fragment.deleteAccount(owner.fragment.accounts.get(owner.position));
    }
}
