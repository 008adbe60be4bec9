/*
 * Deletes every account of a card's package when any item of that card's popup menu is clicked. It
 * collects the accounts' file paths, removes those files on a background task, drops the package's
 * records and rebuilds the list.
 */
package es.dordeza.multipleaccounts.game;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import es.dordeza.multipleaccounts.database.Account;

import java.util.ArrayList;

class AccountMenuListener implements PopupMenu.OnMenuItemClickListener {
    final AccountsFragment.AccountsAdapter.AccountViewHolder holder;

    AccountMenuListener(AccountsFragment.AccountsAdapter.AccountViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Queried before deleteByPackage below, since the file paths come from these records.
        ArrayList<Account> accountsByPackage = holder.fragment.accountStore.getAccountsByPackage(holder.packageId);
        String[] filePaths = new String[accountsByPackage.size()];
        for (int j = 0; j < accountsByPackage.size(); j++) {
            filePaths[j] = holder.fragment.basePath + holder.fragment.getActivity().getFilesDir().getAbsolutePath() + "/" + accountsByPackage.get(j).getAccountId();
        }
        holder.fragment.new DeleteFilesTask(filePaths).execute();
        holder.fragment.accountStore.deleteByPackage(holder.packageId);
        holder.fragment.refreshList();
        return true;
    }
}
