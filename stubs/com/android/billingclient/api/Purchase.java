// Stand-in for Google Play billing (not rebuilt here).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String sku;
    private final String token;
    boolean acknowledged;

    Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    // Its state: the stand-in holds completed purchases alone.
    public int b() {
        return PurchaseState.PURCHASED;
    }

    public boolean f() {
        return acknowledged;
    }

    public String c() {
        return token;
    }

    public static class PurchasesResult {
        private final List<Purchase> purchases;

        /**
         * This result carries no response code, whereas Play billing's PurchasesResult also
         * reports a BillingResult.
         */
        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
