/*
 * Robolectric tests for the games list in MainActivity. setUp swaps the AsyncTask executor for a
 * queue that runTasks drains, installs two games, and stores accounts for them plus one for
 * com.gone, which is never installed and gets a files folder named by its account id. Rows are
 * stored between create and start, before the fragment resumes. The tests cover card texts and
 * enabled states, cleanup of uninstalled games, deletion from the card menu, opening a game's
 * accounts and coming back, the drawer entry and the floating button's reaction to nested
 * scrolling.
 */
package es.dordeza.multipleaccounts.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import es.dordeza.multipleaccounts.MainActivity;
import es.dordeza.multipleaccounts.PreferenceActivity;
import es.dordeza.multipleaccounts.R;
import es.dordeza.multipleaccounts.TestSupport;
import es.dordeza.multipleaccounts.database.AccountStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountsFragmentTest {
    private final List<Runnable> pendingTasks = new ArrayList<Runnable>();
    private MainActivity activity;
    private AccountStore store;
    private File goneFolder;

    @Before
    public void setUp() throws Exception {
        // Tasks are queued instead of run, so tests see the list before background cleanup and
        // choose when it happens.
        ShadowPausedAsyncTask.overrideExecutor(pendingTasks::add);
        TestSupport.install("com.a", "Game A");
        TestSupport.install("com.b", "Game B");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
        store = new AccountStore(activity);
        store.insertAccount("com.a", true, "Game A", "a1");
        store.insertAccount("com.a", false, "Game A", "a2");
        // Never installed, so its card shows as not installed until the queued cleanup runs.
        long gone = store.insertAccount("com.gone", true, "Gone", "g1");
        store.insertAccount("com.b", true, "Game B", "b1");
        // Named by the account id, like the folders the cleanup must delete.
        goneFolder = new File(activity.getFilesDir(), String.valueOf(gone));
        goneFolder.mkdirs();
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Running a task may queue another, so the loop drains until the queue is empty; idling then
     * lets posted UI updates land.
     */
    private void runTasks() {
        while (!pendingTasks.isEmpty()) pendingTasks.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ListView list() {
        return (ListView) activity.findViewById(R.id.my_recycler_view);
    }

    private View card(int position) {
        return list().getAdapter().getView(position, null, list());
    }

    private String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void cardsShowTheCountsAndTheGamesNoLongerInstalled() {
        // Four rows for three packages: com.a, the empty entry, com.gone and com.b, in the order
        // their first accounts were stored.
        assertEquals(4, list().getAdapter().getCount());
        assertEquals("Game A", text(card(0), R.id.titulo));
        // Two accounts read "2 accounts" and one reads "1 account", so the count text picks
        // singular or plural.
        assertEquals("2 accounts", text(card(0), R.id.numero_cuentas));
        assertEquals("Not installed", text(card(2), R.id.paquete));
        assertFalse(card(2).isEnabled());
        assertEquals("1 account", text(card(3), R.id.numero_cuentas));
        assertTrue(card(3).isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.no_list).getVisibility());
    }

    @Test
    public void resumeRemovesTheGamesNoLongerInstalledWithTheirFolders() {
        // Runs the cleanup queued on resume.
        runTasks();

        assertTrue(store.getAccountsByPackage("com.gone").isEmpty());
        assertFalse(goneFolder.exists());
        assertEquals(3, list().getAdapter().getCount());
        // With com.gone removed the list shrinks from 4 to 3 and com.b moves from card 3 to card
        // 2.
        assertEquals("com.b", text(card(2), R.id.paquete));
    }

    @Test
    public void theCardMenuDeletesTheGameWithItsAccounts() {
        // A folder for com.a's second account, named by its id, must be deleted along with the
        // game.
        File folder = new File(activity.getFilesDir(), String.valueOf(store.getAccountsByPackage("com.a").get(1).getAccountId()));
        folder.mkdirs();
        card(0).findViewById(R.id.toolbar).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item 0 of the card's popup menu is the delete entry.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        runTasks();

        assertTrue(store.getAccountsByPackage("com.a").isEmpty());
        assertFalse(folder.exists());
        // com.b becomes the first card once com.a is gone.
        assertEquals("com.b", text(card(0), R.id.paquete));
    }

    @Test
    public void aCardTapShowsThatGamesAccountsAndBackReturnsToTheGames() {
        card(3).performClick();
        // The tap shows a dialog first; the account list is checked only after it is dismissed.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        ListView accounts = (ListView) activity.findViewById(R.id.list_profile);
        assertEquals(1, accounts.getAdapter().getCount());
        // The action bar switches to the game's label with the choose_profile subtitle, and back
        // must restore app_name and the four cards.
        assertEquals("Game B", activity.getActionBar().getTitle());
        assertEquals(activity.getString(R.string.choose_profile), activity.getActionBar().getSubtitle());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.app_name), activity.getActionBar().getTitle());
        assertEquals(4, list().getAdapter().getCount());
    }

    @Test
    public void theDrawersEntryOpensTheSettings() {
        // Home goes through onOptionsItemSelected to the drawer toggle, after which the drawer
        // view must be visible and clickable.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        View drawer = activity.findViewById(R.id.drawer);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        drawer.performClick();
        assertEquals(PreferenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFloatingButtonHidesWhileTheListScrollsDownAndShowsOnScrollUp() {
        list().startNestedScroll(View.SCROLL_AXIS_VERTICAL);
        // A downward nested scroll of 10 pixels hides the floating button and one of -10 shows it
        // again.
        list().dispatchNestedScroll(0, 10, 0, 0, null);
        assertEquals(View.GONE, MainActivity.floatingButton.getVisibility());
        list().dispatchNestedScroll(0, -10, 0, 0, null);
        assertEquals(View.VISIBLE, MainActivity.floatingButton.getVisibility());
    }
}
