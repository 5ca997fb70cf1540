/*
 * Persists one flag, whether ads are removed, in the private "PurchasePrefs" preferences; it is
 * false until setAdsRemoved writes it, and apply() saves without blocking the caller.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchasePrefs {

    private final SharedPreferences preferences;

    public PurchasePrefs(Context context) {
        preferences = context.getSharedPreferences("PurchasePrefs", Context.MODE_PRIVATE);
    }

    public void setAdsRemoved(boolean adsRemoved) {
        preferences.edit().putBoolean("adsRemoved", adsRemoved).apply();
    }

    public boolean isAdsRemoved() {
        return preferences.getBoolean("adsRemoved", false);
    }
}
