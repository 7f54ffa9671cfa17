/*
 * Implements ni2.Listener by logging each failure's integer error code under the AdMob tag.
 */
package app.ads;

import android.util.Log;

import q3.ni2;

/** Logs what the AdMob loader reports. */
public class AdMobLogListener implements ni2.Listener {
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("AdMob", "Ad failed to load: " + errorCode);
    }
}
