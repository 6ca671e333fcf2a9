/*
 * Stand-in for Play Billing (not served by the registries here), holding only what
 * BillingClientWrapper calls. The store knows one product, the chapter unlock, and answers
 * unpaid: no active purchase, and a purchase flow that ends without payment. Only a test's own
 * call to addPurchaseForTest makes it report a purchase.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ignores the details, which Play Billing uses to pick the product bought.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
