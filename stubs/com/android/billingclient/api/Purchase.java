/*
 * Stand-in for Play Billing (not served by the registries here), holding only what
 * BillingClientWrapper calls. The store knows one product, the chapter unlock, and answers
 * unpaid: no active purchase, and a purchase flow that ends without payment. Only a test's own
 * call to addPurchaseForTest makes it report a purchase.
 */
package com.android.billingclient.api;

public class Purchase {

    /**
     * Only PURCHASED; Play Billing also defines PENDING and UNSPECIFIED_STATE.
     */
    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }

    private final String sku;
    private final int purchaseState;

    Purchase(String sku, int purchaseState) {
        this.sku = sku;
        this.purchaseState = purchaseState;
    }

    public int getPurchaseState() {
        return purchaseState;
    }
}
