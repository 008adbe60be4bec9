/*
 * Robolectric tests for one game's account list, opened by putting GameFragment for com.game into
 * MainActivity's container with a back stack entry. AsyncTasks run at once on the calling thread,
 * the static commands list is emptied, and each test starts with one active account named first.
 * The tests add, switch, rename and delete accounts through the floating button, item clicks and
 * the long-press menu, then check the store, the strings recorded in the commands list, the toast,
 * the launch intent and finishing; others cover the start preference, the ad footer and the
 * floating button's scroll behaviour.
 */
package es.dordeza.multipleaccounts.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.TestSupport;
import es.dordeza.multipleaccounts.database.Account;
import es.dordeza.multipleaccounts.database.AccountStore;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameFragmentTest {
    private final AccountStore store = new AccountStore(RuntimeEnvironment.getApplication());
    private MainActivity activity;
    private long first;

    @Before
    public void setUp() throws Exception {
        // Running tasks inline makes each background step finish before the test's next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Emptied because the list is static and would otherwise keep strings from earlier tests.
        a.a.a.b.a_2.commands.clear();
        TestSupport.install("com.game", "Game");
        first = store.insertAccount("com.game", true, "Game", "first");
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.child_fragment_container, GameFragment.newInstance("com.game")).addToBackStack("game").commit();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.list_profile);
    }

    private List<Account> accounts() {
        return store.getAccountsByPackage("com.game");
    }

    private MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void menu(int position, int item) {
        // The long-press opens a dialog whose ListView holds the account actions; the tests use
        // item 0 to rename and item 1 to delete.
        list().getOnItemLongClickListener().onItemLongClick(list(), null, position, position);
        shadowOf(TestSupport.inDialog(ListView.class)).performItemClick(item);
    }

    @Test
    public void addStoresTheNewAccountAsTheActiveOneAndLaunchesTheGame() {
        open();
        MainActivity.floatingButton.performClick();
        // OK starts disabled with an empty name and turns on once text is typed.
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getInputEditText().setText("second");
        assertTrue(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        // The new account takes over as active, so the first one is deactivated.
        assertFalse(accounts().get(0).isActivated());
        assertEquals("second", accounts().get(1).getAccountName());
        assertTrue(accounts().get(1).isActivated());
        String files = activity.getFilesDir().getAbsolutePath();
        // One recorded string is the new account's folder under files ending in a slash; another
        // is the package name directly followed by the first account's folder, e.g. com.game then
        // <files>/1/ if first had id 1.
        assertTrue(a.a.a.b.a_2.commands.contains(files + "/" + accounts().get(1).getAccountId() + "/"));
        assertTrue(a.a.a.b.a_2.commands.contains("com.game" + files + "/" + first + "/"));
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals("com.game", shadowOf(activity).getNextStartedActivity().getPackage());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_list).getVisibility());
    }

    @Test
    public void switchActivatesOnlyTheTappedAccount() {
        long second = store.insertAccount("com.game", false, "Game", "second");
        open();
        // Position 1 is the second account; tapping it must leave only that one active.
        list().performItemClick(null, 1, 1);
        idle();

        assertEquals(second, store.findActiveAccountId("com.game"));
        assertFalse(accounts().get(0).isActivated());
        String files = activity.getFilesDir().getAbsolutePath();
        assertTrue(a.a.a.b.a_2.commands.contains(files + "/" + second + "/* /data/data/com.game/"));
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        // The list must be enabled again once the switch finishes.
        assertTrue(list().isEnabled());
        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.game", launch.getPackage());
    }

    @Test
    public void withStartOffNoGameIsLaunched() {
        // With start false the switch still happens and toasts, but no activity is started.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("start", false).commit();
        store.insertAccount("com.game", false, "Game", "second");
        open();
        list().performItemClick(null, 1, 1);
        idle();

        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void renameSavesAndShowsTheNewName() {
        open();
        menu(0, 0);
        // The rename dialog opens prefilled with the current name.
        assertEquals("first", dialog().getInputEditText().getText().toString());
        dialog().getInputEditText().setText("");
        // Clearing the field disables OK, the same rule as when adding.
        assertFalse(dialog().getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog().getInputEditText().setText("main");
        dialog().getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("main", accounts().get(0).getAccountName());
        View row = list().getAdapter().getView(0, null, list());
        // The row shows the new name without reopening the screen.
        assertEquals("main", ((TextView) row.findViewById(R.id.add_name)).getText().toString());
    }

    @Test
    public void deletingTheLastAccountClosesTheActivity() {
        open();
        // Item 1 of the long-press menu deletes, and the positive button confirms.
        menu(0, 1);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        idle();

        assertTrue(accounts().isEmpty());
        // Removing the only account records the game's data directory among the commands and
        // closes MainActivity.
        assertTrue(a.a.a.b.a_2.commands.contains("/data/data/com.game"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAdPreferencePutsItsFooterUnderTheList() {
        store.insertAccount("com.game", false, "Game", "second");
        // Three stored values, 4 to 6, each with a fresh activity; every one must leave exactly
        // one footer under the list.
        for (long ad = 4; ad <= 6; ad++) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putLong("", ad).commit();
            open();
            assertEquals(1, list().getFooterViewsCount());
        }
    }

    @Test
    public void theFloatingButtonHidesOnScrollDownAndShowsOnScrollUp() {
        open();
        AbsListView.OnScrollListener scroll = shadowOf(list()).getOnScrollListener();
        // First visible item 1 of 3 counts as scrolling down and hides the button; going back to 0
        // shows it.
        scroll.onScroll(list(), 1, 1, 3);
        assertEquals(View.GONE, MainActivity.floatingButton.getVisibility());
        scroll.onScroll(list(), 0, 1, 3);
        assertEquals(View.VISIBLE, MainActivity.floatingButton.getVisibility());
    }
}
