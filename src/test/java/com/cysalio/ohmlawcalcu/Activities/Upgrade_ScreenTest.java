package com.cysalio.ohmlawcalcu.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import prefs.PurchasePrefs;

@RunWith(RobolectricTestRunner.class)
public class Upgrade_ScreenTest {

    /**
     * Every PurchasePrefs opens the same private "PurchasePrefs" file, so this one sees what the
     * screen writes to it.
     */
    private final PurchasePrefs adsRemovedStore = new PurchasePrefs(RuntimeEnvironment.getApplication());

    @Test
    public void showsTheCatalogPricesAndRestoresAdsWithoutAPurchase() {
        adsRemovedStore.setAdsRemoved(true);
        // Two separate activities are built, so the same display and reset are checked on a repeat
        // visit as well as the first.
        for (int visit = 1; visit <= 2; visit++) {
            Upgrade_Screen activity = Robolectric.buildActivity(Upgrade_Screen.class).setup().get();
            assertEquals("USD", activity.currentCurrencyText.getText().toString());
            assertEquals("1.99", activity.currentPriceText.getText().toString());
            assertEquals("USD 4.99", activity.originalCurrencyText.getText() + "" + activity.originalPriceText.getText());
            assertTrue(activity.originalPriceText.getPaint().isStrikeThruText());
        }
        assertFalse(adsRemovedStore.isAdsRemoved());
    }

    @Test
    public void buyNowWaitsForTheProductThenEndsUnpaid() {
        ActivityController<Upgrade_Screen> controller = Robolectric.buildActivity(Upgrade_Screen.class).create();
        controller.get().buyNowButton.performClick();
        assertEquals("Billing model not ready yet, Please Try Again !!", ShadowToast.getTextOfLatestToast());

        Upgrade_Screen activity = controller.start().resume().visible().get();
        // This clears the first toast, so the null check below sees only what the second click
        // produces.
        ShadowToast.reset();
        activity.buyNowButton.performClick();
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(adsRemovedStore.isAdsRemoved());
    }

    @Test
    public void aCompletedPurchaseRemovesTheAds() {
        Upgrade_Screen activity = Robolectric.buildActivity(Upgrade_Screen.class).setup().get();
        activity.billingClient.completePurchase("ohmslaw.adsremove");
        assertTrue(adsRemovedStore.isAdsRemoved());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
