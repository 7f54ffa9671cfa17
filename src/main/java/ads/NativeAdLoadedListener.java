/*
 * Implements f5_2.Listener by writing each native ad it receives to the log under the AdMob tag,
 * using the ad's toString.
 */
package ads;

import android.util.Log;

import q3.f5_2;

/** Logs the native ads the AdMob loader hands over. */
public class NativeAdLoadedListener implements f5_2.Listener {
    @Override
    public void onNativeAdLoaded(Object nativeAd) {
        Log.i("AdMob", "Native ad loaded: " + nativeAd);
    }
}
