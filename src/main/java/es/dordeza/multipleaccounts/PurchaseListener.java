/*
 * Handles the end of an in-app purchase for the settings screen. A failed result calls
 * setPremiumEnabled(false) on the fragment. A successful purchase of the "multiaccounts" SKU
 * thanks the user, marks the fragment as premium, hides the premium option and disables it.
 */
package es.dordeza.multipleaccounts;

import android.util.Log;

import es.dordeza.multipleaccounts.billing.BillingHelper;
import es.dordeza.multipleaccounts.billing.BillingPurchase;
import es.dordeza.multipleaccounts.billing.BillingResult;

class PurchaseListener implements BillingHelper.PurchaseFinishedListener {
    final PreferenceActivity.SettingsFragment settingsFragment;

    PurchaseListener(PreferenceActivity.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
        Log.d("PreferenceActivity", "Purchase finished: " + result + ", purchase: " + purchase);

        // If the static billing helper has already been cleared, the result is dropped without
        // touching the fragment.
        if (PreferenceActivity.billingHelper == null) return;

        if (result.isFailure()) {
            settingsFragment.setPremiumEnabled(false);
            return;
        } else {
            Log.d("PreferenceActivity", "Purchase successful.");

            // A successful purchase of any other SKU changes nothing beyond the log line above.
            if (purchase.getSku().equals("multiaccounts")) {
                Log.d("PreferenceActivity", "Purchase is premium upgrade. Congratulating user.");
                settingsFragment.showMessage("Thank you for upgrading to premium!");
                settingsFragment.isPremium = true;

                settingsFragment.hidePremiumIfOwned();
                settingsFragment.setPremiumEnabled(false);
            }

        }

    }
}
