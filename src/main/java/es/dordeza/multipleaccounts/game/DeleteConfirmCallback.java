package es.dordeza.multipleaccounts.game;

import com.afollestad.materialdialogs.b;
import com.afollestad.materialdialogs.f;

class DeleteConfirmCallback implements f.j
{
    final private AccountMenuCallback owner;
    DeleteConfirmCallback(AccountMenuCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void a(f dialog, b which) {
        //Delete
        owner.fragment.deleteAccount(owner.fragment.accounts.get(owner.position));
    }
}
