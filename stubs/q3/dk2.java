// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

import android.os.RemoteException;
import android.util.Log;

/** The native ad loader: listeners and options are kept; a load finds no ad server. */
public class dk2 {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final String unitId;
    public ni2 adListener;

    public dk2(String unitId) {
        this.unitId = unitId;
    }

    public void f5(f5_2 listener) throws RemoteException {
    }

    public void B4(ni2 listener) throws RemoteException {
        adListener = listener;
    }

    public void B2(l2_2 options) throws RemoteException {
    }

    public dk2 n5() throws RemoteException {
        return this;
    }

    /** Loads an ad: with no ad server, the ad listener hears that none was loaded. */
    public void d5(vl2 request) throws RemoteException {
        // Always reports no fill here, unlike AdMob, which requests an ad from its server.
        Log.i("Ads", "No ad server for " + unitId + ", test devices " + request.testDevices);
        if (adListener != null) {
            adListener.a.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
