/*
 * Handles the choice made in the long-press menu of an account row: index 0 opens a rename dialog
 * prefilled with the account's name, and index 1 opens a delete confirmation. The row position is
 * kept and passed to the follow-up callbacks. They read fragment.accounts at that index only when
 * the user confirms.
 */
package es.dordeza.multipleaccounts.game;

import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import es.dordeza.multipleaccounts.R;

//CALLBACK CRUD MENU
class AccountMenuCallback implements MaterialDialog.ListCallback
{
    final GameFragment fragment;
    /**
     * Index into fragment.accounts as it stood at the long press, used later by EditNameCallback
     * and DeleteConfirmCallback after their dialogs are confirmed.
     */
    final int position;

    AccountMenuCallback(GameFragment fragment, int position)
    {

        this.fragment = fragment;
        this.position = position;
    }


    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text)
    {
        // Any index other than 0 or 1 matches no case and does nothing.
        switch (which)
        {
            //Rename menu
            case 0:
                MaterialDialog dialogEdit = new MaterialDialog.Builder(fragment.getActivity())
                .title(fragment.getString(R.string.edit_name))
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .input(fragment.getString(R.string.name), null, new EditNameCallback(this))
                        .build();

                //Buttons
                fragment.positiveButton = dialogEdit.getActionButton(DialogAction.POSITIVE);

                //EditText
                fragment.nameInput = dialogEdit.getInputEditText();
                // The field is prefilled before the watcher is attached, so the watcher is not
                // told about this initial text, only about later edits.
                fragment.nameInput.setText(fragment.accounts.get(position).getAccountName());
                fragment.nameInput.addTextChangedListener(new EditNameWatcher(this));

                //Dialog
                dialogEdit.show();

                break;

            //DELETE
            case 1:
                new MaterialDialog.Builder(fragment.getActivity())
                        .content(fragment.getString(R.string.delete_account))
                        .positiveText(android.R.string.ok)
                        .negativeText(android.R.string.cancel)
                        .onPositive(new DeleteConfirmCallback(this))
                        .show();
                break;
        }
    }
}
