// Stand-in for Google Play billing (not rebuilt here). It serves the products of catalog.csv and takes
// no payment: a launched billing flow ends with the user cancelling. Only a test's call of
// completePurchase completes a purchase, as the store would after payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface SkuDetailsResponseListener {
        void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult billingResult);
    }

    private final t1.e_2 listener;
    private final List<Purchase> purchases = new ArrayList<>();
    private boolean ready;

    private BillingClient(t1.e_2 listener) {
        this.listener = listener;
    }

    /**
     * The context is ignored in this stub, whereas Play billing uses it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private t1.e_2 listener;

        /**
         * This records nothing, whereas Play billing's build() throws unless pending purchases
         * were enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(t1.e_2 listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    // The store answers later, on the main thread.
    public void startConnection(t1.c_2 connectionListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            connectionListener.a(new BillingResult(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The listener runs before this method returns, and only the requested ids are read from
     * catalog.csv. Play billing answers asynchronously from the store.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> found = new BufferedReader(new InputStreamReader(
                SkuDetails.class.getResourceAsStream("catalog.csv"))).lines().skip(1)
                .map(line -> line.split(","))
                .filter(fields -> params.skus.contains(fields[0]))
                .map(SkuDetails::new)
                .collect(Collectors.toList());
        detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), found);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new ArrayList<>(purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult cancelled = new BillingResult(BillingResponseCode.USER_CANCELED);
        listener.p(cancelled, null);
        return cancelled;
    }

    public void completePurchase(String sku) {
        Purchase purchase = new Purchase(sku, sku + ".token" + purchases.size());
        purchases.add(purchase);
        listener.p(new BillingResult(BillingResponseCode.OK), Collections.singletonList(purchase));
    }

    public void acknowledgePurchase(t1.a_2 params, AcknowledgePurchaseResponseListener ackListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : purchases) {
            if (purchase.c().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        ackListener.onAcknowledgePurchaseResponse(new BillingResult(code));
    }
}
