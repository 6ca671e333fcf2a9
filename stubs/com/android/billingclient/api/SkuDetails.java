/*
 * Stand-in for Play Billing (not served by the registries here), holding only what
 * BillingClientWrapper calls. The store knows one product, the chapter unlock, and answers
 * unpaid: no active purchase, and a purchase flow that ends without payment. Only a test's own
 * call to addPurchaseForTest makes it report a purchase.
 */
package com.android.billingclient.api;

/**
 * Exposes no getters, unlike Play Billing's getSku and getPrice.
 */
public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
