package es.dordeza.multipleaccounts.game;

import com.afollestad.materialdialogs.f;

//CLICK POSITIVE PROFILE LISTENER
class AddAccountCallback implements f.d
{
    final private AddAccountClickListener owner;

    AddAccountCallback(AddAccountClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(f dialog, CharSequence input) {
        owner.fragment.addAccount(owner.fragment.accounts.get(0), owner.fragment.nameInput.getText().toString());
    }
}
