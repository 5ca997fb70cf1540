/*
 * Sets up the app process: calls o_2.a with an empty callback, then creates an AppOpenManager only
 * when PurchasePrefs does not report ads removed.
 */
package com.cysalio.ohmlawcalcu.Utils;

import android.app.Application;

import androidx.annotation.NonNull;

import l2.o_2;

import r2.c_2;

public class MyApplication extends Application {

    prefs.PurchasePrefs adsRemovedStore;
    @Override
    public void onCreate() {
        super.onCreate();
        adsRemovedStore = new prefs.PurchasePrefs(this);
        o_2.a(this, new c_2() {
            @Override
            public void a(@NonNull r2.b_2 status) {
            }
        });
        // Checked once per process start, so a purchase made during the session leaves the manager
        // registered; AppOpenManager rechecks the flag before showing.
        if (!adsRemovedStore.isAdsRemoved()){
            new AppOpenManager(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        }
    }

}
