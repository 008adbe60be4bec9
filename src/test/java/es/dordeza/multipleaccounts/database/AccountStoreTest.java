/*
 * Runs AccountStore against the Robolectric application context and checks its results: package
 * summaries with per-package counts, ids returned by insertion, the active-account lookup,
 * activation and rename updates, and deletion by id and by package.
 */
package es.dordeza.multipleaccounts.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest {
    private final AccountStore store = new AccountStore(RuntimeEnvironment.getApplication());

    @Test
    public void summariesGiveOneRowAPackageWithTheEmptyEntryAfterTheFirst() {
        // com.a gets its second account after com.b, yet the summaries still give it one row with
        // count 2.
        store.insertAccount("com.a", true, "A", "a1");
        store.insertAccount("com.b", true, "B", "b1");
        store.insertAccount("com.a", false, "A", "a2");
        store.insertAccount("com.c", true, "C", "c1");

        ArrayList<Account> summaries = store.getPackageSummaries();
        assertEquals(4, summaries.size());
        assertEquals("com.a", summaries.get(0).getPackageId());
        assertEquals(2, summaries.get(0).getCount());
        // The row after the first summary has a null package id; the other rows keep packages a,
        // b, c in order.
        assertNull(summaries.get(1).getPackageId());
        assertEquals("com.b", summaries.get(2).getPackageId());
        assertEquals(1, summaries.get(2).getCount());
        assertEquals("com.c", summaries.get(3).getPackageId());
    }

    @Test
    public void insertRenameActivateAndFindTheActiveAccount() {
        // -1 is what the lookup gives when the package has no active account, both before any
        // insert and after deactivating.
        assertEquals(-1, store.findActiveAccountId("com.a"));
        long first = store.insertAccount("com.a", true, "A", "a1");
        long second = store.insertAccount("com.a", false, "A", "a2");
        assertEquals(first, store.findActiveAccountId("com.a"));

        // insertAccount returns a long but the update and delete calls take an int, hence the
        // casts.
        store.updateActivated((int) first, false);
        assertEquals(-1, store.findActiveAccountId("com.a"));
        store.updateActivated((int) second, true);
        assertEquals(second, store.findActiveAccountId("com.a"));

        // updateAccountName takes the id as a string.
        store.updateAccountName(String.valueOf(second), "renamed");
        ArrayList<Account> accounts = store.getAccountsByPackage("com.a");
        // Accounts come back in insertion order, so index 0 is a1 and index 1 the renamed a2.
        assertEquals("a1", accounts.get(0).getAccountName());
        assertFalse(accounts.get(0).isActivated());
        assertEquals("renamed", accounts.get(1).getAccountName());
        assertTrue(accounts.get(1).isActivated());
        assertEquals("A", accounts.get(1).getAppName());
    }

    @Test
    public void deleteByIdAndByPackage() {
        long first = store.insertAccount("com.a", true, "A", "a1");
        store.insertAccount("com.a", false, "A", "a2");
        store.insertAccount("com.b", true, "B", "b1");

        store.deleteAccount((int) first);
        assertEquals(1, store.getAccountsByPackage("com.a").size());
        assertEquals("a2", store.getAccountsByPackage("com.a").get(0).getAccountName());

        // Deleting by package removes every remaining com.a account and leaves com.b untouched.
        store.deleteByPackage("com.a");
        assertTrue(store.getAccountsByPackage("com.a").isEmpty());
        assertEquals(1, store.getAccountsByPackage("com.b").size());
    }
}
