/*
 * Robolectric tests that drive MainActivity through its package-private fields: they set all three
 * texts, click calculate, then check the filled field, the toast text, or the activity that the
 * remove-ads click starts.
 */
package com.cysalio.ohmlawcalcu.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs the activity through create, start and resume, and JUnit makes a new test
     * instance, and with it a new activity, for each test method.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void calculate(String voltage, String current, String resistance) {
        activity.voltageText.setText(voltage);
        activity.currentText.setText(current);
        activity.resistanceText.setText(resistance);
        activity.calculateButton.performClick();
    }

    @Test
    public void fillsTheEmptyFieldFromTheOtherTwo() {
        // The three calls share one activity, but each sets all three fields first, so an earlier
        // result never feeds the next calculation.
        calculate("", "0.5", "220");
        assertEquals("110.0", activity.voltageText.getText().toString());
        calculate("12", "", "4");
        assertEquals("3.0", activity.currentText.getText().toString());
        calculate("9", "2", "");
        assertEquals("4.5", activity.resistanceText.getText().toString());
    }

    @Test
    public void asksForExactlyTwoValues() {
        calculate("", "", "");
        assertEquals("Fill in exactly two of the three values", ShadowToast.getTextOfLatestToast());
        // With all three fields filled, the else branch changes nothing, so resistance still reads
        // "3".
        calculate("1", "2", "3");
        assertEquals("3", activity.resistanceText.getText().toString());
    }

    @Test
    public void removeAdsOpensTheUpgradeScreen() {
        activity.removeAdsButton.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Upgrade_Screen.class.getName(), started.getComponent().getClassName());
    }
}
