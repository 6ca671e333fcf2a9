/*
 * Stand-in for Play Billing (not served by the registries here), holding only what
 * BillingClientWrapper calls. The store knows one product, the chapter unlock, and answers
 * unpaid: no active purchase, and a purchase flow that ends without payment. Only a test's own
 * call to addPurchaseForTest makes it report a purchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {

    public static final String UNLOCK_CHAPTERS = "unlock_chapters";

    private static final List<Purchase> purchases = new ArrayList<>();
    private static final Set<String> products = new HashSet<>(Collections.singleton(UNLOCK_CHAPTERS));

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /** Records a paid purchase of the given product: for tests only. */
    public static void addPurchaseForTest(String sku) {
        purchases.add(new Purchase(sku, Purchase.PurchaseState.PURCHASED));
    }

    /** Takes a product out of the store's catalog: for tests only. */
    public static void removeProductForTest(String sku) {
        products.remove(sku);
    }

    /** The store as it starts: no purchase, the unlock product in the catalog. */
    public static void resetForTest() {
        purchases.clear();
        products.add(UNLOCK_CHAPTERS);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener and without enablePendingPurchases; Play Billing's builder
         * throws IllegalArgumentException in both cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Setup always succeeds on the next main-looper pass, whereas Play Billing binds to the
        // Play Store service and can report an error.
        handler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        List<Purchase> active = new ArrayList<>(purchases);
        handler.post(() -> listener.onQueryPurchasesResponse(
                new BillingResult(BillingResponseCode.OK, ""), active));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            if (products.contains(sku)) {
                found.add(new SkuDetails(sku));
            }
        }
        int code = found.isEmpty() ? BillingResponseCode.ITEM_UNAVAILABLE : BillingResponseCode.OK;
        handler.post(() -> listener.onSkuDetailsResponse(new BillingResult(code, ""), found));
    }

    /** The flow opens and ends unpaid, as if the user had left the store's sheet. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Always reports USER_CANCELED with a null list, whereas Play Billing opens the purchase
        // screen and reports what the user did.
        handler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "Kauf abgebrochen"), null));
        return new BillingResult(BillingResponseCode.OK, "");
    }
}
