// Stand-in for the in-app billing service's purchase.
package es.dordeza.multipleaccounts.billing;

public class BillingPurchase {
    private final String sku;

    public BillingPurchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
