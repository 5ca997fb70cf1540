// Stand-in for Google Play billing (not rebuilt here): the connection listener.
package t1;

import com.android.billingclient.api.BillingResult;

public interface c_2 {
    void a(BillingResult billingResult);

    void b();
}
