// Stand-in for the ads SDK (not rebuilt here): its initialisation.
package l2;

import android.content.Context;

public class o_2 {
    public static void a(Context context, r2.c_2 listener) {
        listener.a(new r2.b_2());
    }
}
