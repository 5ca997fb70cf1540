package com.cysalio.ohmlawcalcu.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cysalio.ohmlawcalcu.Activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import prefs.PurchasePrefs;

// ProcessLifecycleOwner outlives a test: each test ends with the app in the background, and surefire
// gives each test class a JVM of its own, free of the ad managers that other classes' apps made.
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdsTest {

    /**
     * This is the exact line the ads stub logs when it loads for this ad unit id.
     */
    private static final String LOADED = "App-open ad loaded for ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    private ActivityController<MainActivity> controller;

    @Before
    public void startTheApp() {
        // Robolectric creates no provider of the manifest: this one starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup brings MainActivity to the foreground, where the first ad load is expected.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void closeTheApp() {
        toTheBackground();
        controller.destroy();
    }

    // ProcessLifecycleOwner tells of the background only after a delay.
    private void toTheBackground() {
        controller.pause().stop();
        // One second of main-looper time passes that delay. The paused looper runs nothing until
        // idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private List<String> adLogAfterComingBack() {
        toTheBackground();
        // Coming back to the foreground is when an app-open ad is expected to show.
        controller.restart().resume();
        // ShadowLog keeps every log of the test, so the list also holds the load from the start.
        return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void showsTheAdWhenTheAppComesBackThenLoadsAnother() {
        // The expected order is a load at start, a show on return, a dismissal at once by the
        // stub, then a fresh load.
        assertEquals(Arrays.asList(LOADED, "App-open ad shown on MainActivity", "App-open ad dismissed", LOADED),
                adLogAfterComingBack());
    }

    @Test
    public void showsNoAdOnceAdsAreRemoved() {
        // The flag is set after the first load, so coming back shows nothing and loads nothing
        // more.
        new PurchasePrefs(RuntimeEnvironment.getApplication()).setAdsRemoved(true);
        assertEquals(Arrays.asList(LOADED), adLogAfterComingBack());
    }
}
