/*
 * Offers a one-time in-app product that removes ads and shows its price, which is cached in the
 * "PricesandCurrencies" preferences file. onCreate wires the views, shows any cached prices
 * through loadPrices, then builds a BillingClient with this activity as listener and connects;
 * only an OK connection leads to querySkuDetails, which stores skuDetails, rewrites the price
 * cache, redraws the prices on the UI thread and checks existing purchases. The buy button needs
 * skuDetails to be set first, and p hands each purchase in an OK result to handlePurchase, which
 * acknowledges it and records the removal in PurchasePrefs.
 */
package com.cysalio.ohmlawcalcu.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.ohms.law.calculator.R;

import prefs.PurchasePrefs;

import java.util.ArrayList;
import java.util.List;

public class Upgrade_Screen extends AppCompatActivity implements t1.e_2 {


    CardView buyNowButton ;
    Toolbar toolbar ;
    LinearLayout arrowBack ;

    TextView originalPriceText ;
    TextView originalCurrencyText  ;

    TextView currentPriceText  ;
    TextView currentCurrencyText  ;

    /**
     * Time of the last accepted back-arrow tap, from SystemClock.elapsedRealtime, used only by the
     * arrow's 5-second guard.
     */
    private long lastClickTime = 0;

    BillingClient billingClient;
    /**
     * Stays null until the async query returns this product; the buy button checks it before
     * launching the billing flow.
     */
    private SkuDetails skuDetails;
    private List<String> skuList;

    /**
     * Product ID sent in the query and compared with each returned SkuDetails and with the first
     * SKU of each purchase.
     */
    String adsRemoveSkuId = "ohmslaw.adsremove";

    SharedPreferences prefs;
    Boolean adsRemoved = false;

    /**
     * Persisted flag that AppOpenManager and MyApplication read through isAdsRemoved.
     */
    PurchasePrefs adsRemovedStore;

    /**
     * Replaces the default back action, since super is not called: CLEAR_TOP brings an existing
     * MainActivity back and finishes the activities above it, this screen included.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Upgrade_Screen.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_screen);
        adsRemovedStore = new PurchasePrefs(Upgrade_Screen.this);
        buyNowButton = findViewById(R.id.buynowbutn);
        originalCurrencyText = findViewById(R.id.originalCurrencytext);
        originalPriceText = findViewById(R.id.originalPriceText);
        currentCurrencyText = findViewById(R.id.currentCurrencyText);
        currentPriceText = findViewById(R.id.currentPriceText);
        toolbar = findViewById(R.id.toolbar);
        arrowBack = findViewById(R.id.arrowback);



        arrowBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Preventing multiple clicks, using threshold of 5 seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 5000) {
                    return;
                }
                lastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(Upgrade_Screen.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });

        // Called before billing connects so prices cached in an earlier session appear at once,
        // even offline.
        loadPrices();

        skuList = new ArrayList<String>();
        skuList.add(adsRemoveSkuId);

        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // The connection is asynchronous; the callback's a method gets the setup result and only
        // an OK code queries the product, while b just logs and no reconnect is tried.
        billingClient.startConnection(new t1.c_2 () {
            @Override
            public void a(@NonNull BillingResult billingResult) {
                int billingResponse = billingResult.getResponseCode();
                if (billingResponse == BillingClient.BillingResponseCode.OK) {
                    try {
                        querySkuDetails();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void b() {
                Log.d("TAG", "onBillingServiceDisconnected: Disconnect from the client");
            }
        });

        prefs = PreferenceManager.getDefaultSharedPreferences(this);



        buyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap before the query finishes, or after it failed, gets the toast instead of a
                // billing flow.
                if (skuDetails != null) {
                    BillingFlowParams billingFlowParam = BillingFlowParams
                            .newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
                    billingClient.launchBillingFlow(Upgrade_Screen.this, billingFlowParam);
                } else {
                    Toast.makeText(Upgrade_Screen.this, "Billing model not ready yet, Please Try Again !!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Each key defaults to "No Network" when absent, so the labels keep their layout text until a
     * query has cached a currency and a price. Example: cached "USD", "$1.99" and "$4.99" show USD
     * $1.99 beside a struck-through USD $4.99.
     */
    public void loadPrices(){

        SharedPreferences sharedPreferences = getSharedPreferences("PricesandCurrencies", MODE_PRIVATE);


        String currency = sharedPreferences.getString("lifetimePlanCurrency", "No Network");
        String price = sharedPreferences.getString("lifetimePlanPrice", "No Network");
        String originalprice = sharedPreferences.getString("lifetimePlanOriginalPrice", "No Network");

        if (!currency.equals("No Network") && !price.equals("No Network")){

            currentCurrencyText.setText(currency);
            originalCurrencyText.setText(currency + " ");
            currentPriceText.setText(price);
            originalPriceText.setText(originalprice);

            // OR-ing keeps the label's existing paint flags and only adds the strike-through.
            originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            originalCurrencyText.setPaintFlags(originalCurrencyText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        }


    }

    /**
     * Any non-OK code, such as a cancelled purchase, and a null list are ignored; each purchase in
     * an OK list goes to handlePurchase.
     */
    @Override
    public void p(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        int billingResponse = billingResult.getResponseCode();
        if (billingResponse == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase purchase : list) {
                handlePurchase(purchase);
            }
        }
    }

    /**
     * Acts only when the purchase's first SKU is adsRemoveSkuId, purchase.b() equals PURCHASED and
     * purchase.f() returns false; it then builds parameters from purchase.c() and acknowledges.
     * The stored flag is set only on an OK acknowledgement, but MainActivity is started whatever
     * the result.
     */
    private void handlePurchase(Purchase purchase) {
        prefs = PreferenceManager.getDefaultSharedPreferences(Upgrade_Screen.this);
        if (purchase.getSkus().get(0).equals(adsRemoveSkuId) && purchase.b() == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.f()) {
                t1.a_2 acknowledgePurchaseParams = t1.a_2
                        .b()
                        .b(purchase.c())
                        .a();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        adsRemovedStore.setAdsRemoved(true);
                    }
                    Intent intent = new Intent(Upgrade_Screen.this, MainActivity.class);
                    startActivity(intent);
                });
            }
        }
    }




    /**
     * Runs only on a ready client, else toasts on the UI thread. The result arrives in a callback,
     * so the try block covers only the synchronous setup, not exceptions thrown inside that
     * callback.
     */
    private void querySkuDetails() {
        try {
            if (billingClient.isReady()) {
                SkuDetailsParams params = SkuDetailsParams
                        .newBuilder()
                        .setSkusList(skuList)
                        .setType(BillingClient.SkuType.INAPP)
                        .build();

                billingClient.querySkuDetailsAsync(params, (billingResult, list) -> {
                    int responseCode = billingResult.getResponseCode();
                    if (responseCode == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                        for (SkuDetails skuDetails : list) {
                            if (skuDetails.c().equals(adsRemoveSkuId)) {
                                // Qualified with Upgrade_Screen.this because the loop variable
                                // shadows the field.
                                Upgrade_Screen.this.skuDetails = skuDetails;
                                // apply writes to disk asynchronously, but the in-memory
                                // preferences already hold the new values when loadPrices reads
                                // them back.
                                getSharedPreferences("PricesandCurrencies", MODE_PRIVATE).edit()
                                        .putString("lifetimePlanCurrency", skuDetails.getPriceCurrencyCode())
                                        .putString("lifetimePlanPrice", skuDetails.getPrice())
                                        .putString("lifetimePlanOriginalPrice", skuDetails.getOriginalPrice())
                                        .apply();
                                // Views may only be touched on the main thread, so the refresh is
                                // posted there whatever thread runs this callback.
                                runOnUiThread(Upgrade_Screen.this::loadPrices);
                                boolean purchaseFound = false;
                                // Only the first purchase whose first SKU matches counts. Example:
                                // for [another SKU, adsremove in PURCHASED state] the loop skips
                                // the first, sets adsRemoved true, marks it found and stops,
                                // leaving adsRemovedStore unchanged.
                                List<Purchase> purchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
                                if (purchases != null) {
                                    for (Purchase purchase : purchases) {
                                        if (purchase.getSkus().get(0).equals(adsRemoveSkuId)) {
                                            adsRemoved = purchase.b() == Purchase.PurchaseState.PURCHASED;
                                            purchaseFound = true;
                                            break;
                                        }
                                    }
                                }
                                // No purchase of this product was found
                                if (!purchaseFound) {
                                    // When queryPurchases lists no matching purchase the stored
                                    // flag is cleared, so ads come back on the next start.
                                    adsRemovedStore.setAdsRemoved(false);
                                }
                            }
                        }
                    }
                });
            } else {
                runOnUiThread(() -> {
                    showBillingNotReady();
                });
            }
        } catch (Exception e) {
            Log.d("TAG", "loadAllSku: " + e.getMessage());
        }
    }

    private void showBillingNotReady() {
        Toast.makeText(this, "Billing Client not ready yet", Toast.LENGTH_SHORT).show();
    }


}
