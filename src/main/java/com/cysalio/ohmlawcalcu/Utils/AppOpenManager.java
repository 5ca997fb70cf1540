/*
 * Shows a full-screen ad held in appOpenAd whenever the whole app returns to the foreground,
 * unless PurchasePrefs says ads were removed. The constructor registers for activity callbacks,
 * which keep currentActivity pointing at the latest started or resumed activity, and for process
 * lifecycle events, whose ON_START reaches onStart and then showAdIfAvailable. That method shows a
 * loaded appOpenAd in currentActivity, or calls loadAd when none is loaded or one is already
 * showing; the content callback's b method clears the ad and loads the next one.
 */
package com.cysalio.ohmlawcalcu.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import l2.f_2;
import l2.l_2;
import l2.m_2;

// Implements Application.ActivityLifecycleCallbacks to have access to onActivityStarted().
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    prefs.PurchasePrefs adsRemovedStore;

    private static final String LOG_TAG = "POENAD";
    /**
     * Static, so each constructor call overwrites the unit ID used by loadAd.
     */
    private static String AD_UNIT_ID;
    private n2.a_2 appOpenAd = null;
    private n2.a_2.a_3 loadCallback;
    /**
     * Static, so shared by every instance; set true by the content callback's e method and false
     * by its b method, and checked so a second showAdIfAvailable does not show over the first.
     */
    private static boolean isShowingAd = false;
    /**
     * Nulled when any activity is destroyed, not only the tracked one, until the next start or
     * resume sets it again.
     */
    private Activity currentActivity;
    private Application application;

    /**
     * Registration keeps this instance reachable from the application and the process lifecycle
     * even when the caller drops its reference.
     */
    public AppOpenManager(Application myApplication, String adUnitId) {
        adsRemovedStore = new prefs.PurchasePrefs(myApplication.getApplicationContext());
        AD_UNIT_ID = adUnitId;
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private f_2 createAdRequest() {
        return new f_2.a_2().c();
    }

    /**
     * Returns early while appOpenAd is set; otherwise sends a request, and the load callback's b
     * method stores the result in appOpenAd while its a method only logs.
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {

            return;
        }

        loadCallback =
                new n2.a_2.a_3() {
                    @Override
                    public void b(n2.a_2 ad) {
                        super.b(ad);
                        appOpenAd = ad;
                    }

                    @Override
                    public void a(m_2 loadAdError) {
                        super.a(loadAdError);
                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.c());
                    }
                };
        f_2 request = createAdRequest();
        n2.a_2.a(this.application, AD_UNIT_ID, request, 1, this.loadCallback);
    }

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {


            l_2 fullScreenContentCallback =
                    new l_2() {
                        @Override
                        public void b() {
                            super.b();
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void c(l2.a_2 adError) {
                            super.c(adError);
                        }

                        @Override
                        public void e() {
                            super.e();
                            isShowingAd = true;
                        }

                        @Override
                        public void d() {
                            super.d();

                        }
                    };

            appOpenAd.b(fullScreenContentCallback);
            // When ads are removed the callback is attached but nothing is shown, so the loaded ad
            // stays in appOpenAd.
            if (!adsRemovedStore.isAdsRemoved()){
                appOpenAd.c(currentActivity);
            }

        } else {
            loadAd();
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
    }
}
