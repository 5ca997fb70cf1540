// Stand-in for the ads SDK (not rebuilt here): an app-open ad. It draws nothing: a shown ad is
// closed at once, as by a user.
package n2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import l2.f_2;
import l2.l_2;
import l2.m_2;

public class a_2 {
    private static final String TAG = "Ads";
    private l_2 callback;

    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_3 loadCallback) {
        // Calls back at once; the SDK's load is asynchronous.
        if (adUnitId == null || adUnitId.isEmpty()) {
            loadCallback.a(new m_2("No ad unit id"));
            return;
        }
        Log.i(TAG, "App-open ad loaded for " + adUnitId);
        loadCallback.b(new a_2());
    }

    public void b(l_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        if (activity == null) {
            callback.c(new l2.a_2("No activity to show the ad on"));
            return;
        }
        Log.i(TAG, "App-open ad shown on " + activity.getClass().getSimpleName());
        callback.e();
        callback.d();
        Log.i(TAG, "App-open ad dismissed");
        callback.b();
    }

    // The load callback.
    public static class a_3 {
        public void b(a_2 ad) {}

        public void a(m_2 loadAdError) {}
    }
}
