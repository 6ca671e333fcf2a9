/*
 * Wraps the Play Billing client in one instance per application context, connecting it on demand
 * before each request. The two queries run through whenConnected, which runs the request at once
 * if the client is ready; otherwise it starts a connection, runs the request on successful setup,
 * and sends a setup failure to the caller's failure callback. purchase records the activity as
 * listener and launches the flow, and the store's final answer arrives in onPurchasesUpdated,
 * which forwards it to that listener. toError turns every non-successful answer into the nested
 * Error.
 */
package com.zenvatro.learning_car.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

/**
 * The app's way to the store: one instance per application, connected on demand. It asks for the
 * active purchases and for the product that unlocks all chapters, and starts its purchase flow.
 */
public class BillingClientWrapper implements PurchasesUpdatedListener {

	/**
	 * The only product id used here; queryProducts asks for exactly this SKU as an in-app product.
	 */
	public static final String SKU_UNLOCK_CHAPTERS = "unlock_chapters";

	/**
	 * Replaced by getInstance whenever it is asked with a different application context.
	 */
	private static BillingClientWrapper instance;

	private final Context context;
	private final BillingClient billingClient;
	/**
	 * Set by each purchase call and read in onPurchasesUpdated, so a later purchase from another
	 * activity takes over the result. It is null when the activity does not implement
	 * OnPurchaseListener, and the outcome is then dropped.
	 */
	private OnPurchaseListener purchaseListener;

	public interface OnQueryActivePurchasesListener {
		void onSuccess(List<Purchase> activePurchases);

		void onFailure(Error error);
	}

	public interface OnQueryProductsListener {
		void onQuerySuccess(List<SkuDetails> products);

		void onQueryFailure(Error error);
	}

	public interface OnPurchaseListener {
		void onPurchaseSuccess(Purchase purchase);

		void onPurchaseFailure(Error error);
	}

	/** What the store answered when a request did not succeed. */
	public static class Error {
		/**
		 * Inside this class and in callers' BillingClientWrapper.Error references, Error means
		 * this nested type, not java.lang.Error.
		 */
		private final int responseCode;
		private final String debugMessage;

		public Error(int responseCode, String debugMessage) {
			this.responseCode = responseCode;
			this.debugMessage = debugMessage;
		}

		public int getResponseCode() {
			return responseCode;
		}

		public String getDebugMessage() {
			return debugMessage;
		}
	}

	private BillingClientWrapper(Context context) {
		this.context = context;
		// Registers this object as the purchases-updated listener, so every purchase result comes
		// back through onPurchasesUpdated.
		billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
	}

	public static synchronized BillingClientWrapper getInstance(Context context) {
		// Keying the instance to the application context keeps a passed-in activity from being
		// held. A context whose application differs from the stored one gets a fresh wrapper and
		// client.
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new BillingClientWrapper(application);
		}
		return instance;
	}

	/** Reports onSuccess only when the store holds at least one active purchase. */
	public void querySyncedActivePurchases(final OnQueryActivePurchasesListener listener) {
		whenConnected(new Runnable() {
			public void run() {
				billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
						(billingResult, purchases) -> {
							// An OK answer with an empty or null list is reported as a failure
							// that still carries the OK code, so an empty store reaches onFailure
							// just like an error.
							if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
									&& purchases != null && !purchases.isEmpty()) {
								listener.onSuccess(purchases);
							} else {
								listener.onFailure(toError(billingResult));
							}
						});
			}
		}, error -> listener.onFailure(error));
	}

	public void queryProducts(final OnQueryProductsListener listener) {
		whenConnected(new Runnable() {
			public void run() {
				// Only SKU_UNLOCK_CHAPTERS is requested, as type INAPP.
				SkuDetailsParams params = SkuDetailsParams.newBuilder()
						.setSkusList(Collections.singletonList(SKU_UNLOCK_CHAPTERS))
						.setType(BillingClient.SkuType.INAPP).build();
				billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
					// As with purchases, an OK answer with no details goes to onQueryFailure. When
					// the product is missing, ChapterPurchaseTest sees ITEM_UNAVAILABLE here.
					if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
							&& skuDetailsList != null && !skuDetailsList.isEmpty()) {
						listener.onQuerySuccess(skuDetailsList);
					} else {
						listener.onQueryFailure(toError(billingResult));
					}
				});
			}
		}, error -> listener.onQueryFailure(error));
	}

	/** Starts the store's purchase flow; its end goes to the activity's OnPurchaseListener. */
	public void purchase(Activity activity, SkuDetails product) {
		purchaseListener = activity instanceof OnPurchaseListener ? (OnPurchaseListener) activity : null;
		BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(product).build();
		BillingResult result = billingClient.launchBillingFlow(activity, params);
		// Only a launch that fails at once is reported here. After an OK launch, the outcome
		// arrives later through onPurchasesUpdated.
		if (result.getResponseCode() != BillingClient.BillingResponseCode.OK && purchaseListener != null) {
			purchaseListener.onPurchaseFailure(toError(result));
		}
	}

	@Override
	public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
		if (purchaseListener == null) {
			return;
		}
		if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
				&& purchases != null && !purchases.isEmpty()) {
			// Only the first purchase of the list is passed on.
			purchaseListener.onPurchaseSuccess(purchases.get(0));
		} else {
			purchaseListener.onPurchaseFailure(toError(billingResult));
		}
	}

	private interface OnConnectionFailed {
		void onFailed(Error error);
	}

	/**
	 * Nothing is queued: each call made while the client is not ready starts its own connection,
	 * and that call's request runs in the setup callback.
	 */
	private void whenConnected(final Runnable request, final OnConnectionFailed failed) {
		if (billingClient.isReady()) {
			request.run();
			return;
		}
		billingClient.startConnection(new BillingClientStateListener() {
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					request.run();
				} else {
					failed.onFailed(toError(billingResult));
				}
			}
		});
	}

	/**
	 * Copies the response code and debug message so callers see the store's own values.
	 */
	private static Error toError(BillingResult billingResult) {
		return new Error(billingResult.getResponseCode(), billingResult.getDebugMessage());
	}
}
