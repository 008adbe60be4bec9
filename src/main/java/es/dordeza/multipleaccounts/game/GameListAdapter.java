/*
 * Adapter that draws each account as a row with its name and a radio button, which is checked when
 * the account is the active one.
 */
package es.dordeza.multipleaccounts.game;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rey.material.widget.RadioButton;

import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.database.Account;

class GameListAdapter extends ArrayAdapter<Account> {

    //Constructor
    public GameListAdapter(Context context) {
        super(context, R.layout.item_game);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;

        //Inflate
        if (convertView == null) {
            // A new row is inflated only when the list offers no recycled view to reuse.
            v = View.inflate(getContext(), R.layout.item_game, null);
        } else {
            v = convertView;
        }

        Account account = getItem(position);

        //Elements
        TextView tvName = (TextView) v.findViewById(R.id.add_name);
        RadioButton btnActivated = (RadioButton) v.findViewById(R.id.add_game_btn);

        //Populate
        tvName.setText(account.getAccountName());
        btnActivated.setChecked(account.isActivated());
        // Not clickable, so the button only shows state and taps on the row go to the list's item
        // click, which switches account.
        btnActivated.setClickable(false);

        return v;
    }

}
