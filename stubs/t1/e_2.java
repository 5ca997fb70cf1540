// Stand-in for Google Play billing (not rebuilt here): the purchases listener.
package t1;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface e_2 {
    void p(BillingResult billingResult, List<Purchase> list);
}
