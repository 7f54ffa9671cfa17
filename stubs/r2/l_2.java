// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package r2;

import android.content.Context;
import android.util.Log;

/** An interstitial ad: with no ad server a load finds no ad. */
public final class l_2 {
    public String unitId;

    public l_2(Context context) {
    }

    public void d(String unitId) {
        this.unitId = unitId;
    }

    public void b(e_2 request) {
        // Never loads an interstitial, unlike AdMob.
        Log.i("Ads", "No ad server for " + unitId);
    }
}
