/*
 * Robolectric tests for the settings fragment: setUp builds PreferenceActivity and fetches the
 * SettingsFragment from the content container. The duration test drives the seconds dialog's
 * slider and OK button, then checks the stored value, the lock timeout and the summary. The
 * purchase tests put a prepared BillingPurchase on the static billingHelper before clicking
 * premium and idle the main looper afterwards, covering no purchase, the matching SKU, another SKU
 * and an answer that comes after the activity is destroyed.
 */
package es.dordeza.multipleaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rey.material.widget.Slider;
import com.rey.material.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import es.dordeza.multipleaccounts.billing.BillingPurchase;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    private ActivityController<PreferenceActivity> controller;
    private PreferenceActivity.SettingsFragment settings;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(PreferenceActivity.class).setup();
        settings = (PreferenceActivity.SettingsFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private Preference premium() {
        return settings.findPreference("premium");
    }

    private void buyPremium(String paidSku) {
        // A null SKU leaves paidAnswer as it is, which the unpaid test uses to model no purchase.
        if (paidSku != null) PreferenceActivity.billingHelper.paidAnswer = new BillingPurchase(paidSku);
        premium().getOnPreferenceClickListener().onPreferenceClick(premium());
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDurationDialogStoresTheSecondsAndSetsTheLockTimeout() {
        settings.secondsPreference.getOnPreferenceClickListener().onPreferenceClick(settings.secondsPreference);
        // The slider is set to 5, and the dialog's text must already read the summary format for
        // 5.
        TestSupport.inDialog(Slider.class).setProgress(5);
        assertEquals("5 seconds", TestSupport.inDialog(TextView.class).getText().toString());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(5, PreferenceManager.getDefaultSharedPreferences(settings.getActivity()).getInt("sec", 0));
        // 5 seconds must become a 5000 millisecond timeout on the app lock.
        assertEquals(5000, CustomApplication.pinManager.getAppLock().timeout);
        assertEquals("5 seconds", settings.secondsPreference.getSummary().toString());
    }

    @Test
    public void anUnpaidPurchaseLeavesPremiumOffAndThePreferenceShown() {
        buyPremium(null);
        idle();
        assertFalse(settings.isPremium);
        assertNotNull(premium());
    }

    @Test
    public void aPaidPurchaseTurnsPremiumOnAndHidesItsPreference() {
        buyPremium("multiaccounts");
        idle();
        assertTrue(settings.isPremium);
        // A null preference means hidePremiumIfOwned removed the entry.
        assertNull(premium());
        assertEquals("Thank you for upgrading to premium!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidPurchaseOfAnotherSkuChangesNothing() {
        buyPremium("other");
        idle();
        assertFalse(settings.isPremium);
        // With a different SKU the entry stays on screen and enabled.
        assertTrue(premium().isEnabled());
    }

    @Test
    public void anAnswerAfterTheScreenClosedIsDropped() {
        buyPremium("multiaccounts");
        // The activity is destroyed before the looper runs, so the answer comes with no screen;
        // neither isPremium nor a toast may change.
        controller.pause().stop().destroy();
        idle();
        assertFalse(settings.isPremium);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
