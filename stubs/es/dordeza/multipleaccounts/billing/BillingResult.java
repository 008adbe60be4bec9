// Stand-in for the in-app billing service's result of a purchase.
package es.dordeza.multipleaccounts.billing;

public class BillingResult {
    private final boolean failure;

    public BillingResult(boolean failure) {
        this.failure = failure;
    }

    public boolean isFailure() {
        return failure;
    }
}
