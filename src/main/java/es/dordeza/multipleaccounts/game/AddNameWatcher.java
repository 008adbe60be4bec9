/*
 * Holds the GameFragment whose positiveButton it toggles, taken directly or from an
 * AddAccountClickListener's fragment field; only afterTextChanged acts, and a field of length 0
 * disables the button.
 */
package es.dordeza.multipleaccounts.game;

import android.text.Editable;
import android.text.TextWatcher;

//Keeps OK enabled only while the name field holds text
class AddNameWatcher implements TextWatcher {
    private final GameFragment fragment;

    AddNameWatcher(AddAccountClickListener owner) {
        this(owner.fragment);
    }

    AddNameWatcher(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        fragment.positiveButton.setEnabled(s.length() > 0);
    }
}
