// Stand-in for Google Play billing (not rebuilt here): a product of catalog.csv beside this file.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String currencyCode;
    private final String price;
    private final String originalPrice;

    SkuDetails(String[] fields) {
        sku = fields[0];
        currencyCode = fields[1];
        price = fields[2];
        originalPrice = fields[3];
    }

    public String c() {
        return sku;
    }

    public String getPriceCurrencyCode() {
        return currencyCode;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }
}
