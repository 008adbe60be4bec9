// Stand-in for the app-compat PopupMenu (obfuscated member names), on the platform PopupMenu.
package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {

    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    /** The menu inflater. */
    public MenuInflater b() {
        return getMenuInflater();
    }

    /** The menu. */
    public Menu a() {
        return getMenu();
    }

    /** Shows the menu. */
    public void c() {
        show();
    }

    public interface OnMenuItemClickListener extends android.widget.PopupMenu.OnMenuItemClickListener {
    }
}
