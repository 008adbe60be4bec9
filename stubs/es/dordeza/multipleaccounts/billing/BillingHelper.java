// Stand-in for the in-app billing service: no store is reached, and every purchase answers unpaid unless a test's
// own call has set paidAnswer. The answer comes on the main looper.
package es.dordeza.multipleaccounts.billing;

import android.os.Handler;
import android.os.Looper;

public class BillingHelper {
    public BillingPurchase paidAnswer;

    public void launchPurchaseFlow(String sku, final PurchaseFinishedListener listener) {
        final BillingPurchase purchase = paidAnswer;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseFinished(new BillingResult(purchase == null), purchase));
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
    }
}
