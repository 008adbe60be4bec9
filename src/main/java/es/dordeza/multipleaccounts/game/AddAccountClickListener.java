/*
 * Opens the add-profile dialog when the floating button is tapped. The dialog's positive button
 * and text field are stored on the fragment, where AddAccountCallback and AddNameWatcher read
 * them.
 */
package es.dordeza.multipleaccounts.game;

import android.text.InputType;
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
        // The dialog shows with its positive button disabled (set after show), so nothing can be
        // confirmed until the button is enabled again.
        MaterialDialog dialog = new MaterialDialog.Builder(fragment.getActivity())
        .title(fragment.getString(R.string.add_profile))
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(fragment.getString(R.string.name), null, new AddAccountCallback(this))
            .build();

        //Buttons
        fragment.positiveButton = dialog.getActionButton(DialogAction.POSITIVE);

        //EditText
        fragment.nameInput = dialog.getInputEditText();
        // Attached to the empty field before show, so the watcher only sees text the user types.
        fragment.nameInput.addTextChangedListener(new AddNameWatcher(this));

        //Dialog
        dialog.show();
        //Custom disable positiveButton by default
        fragment.positiveButton.setEnabled(false);
    }
}
