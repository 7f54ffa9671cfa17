// Stand-in for the Appnext ad SDK (not served here): it loads no ad.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
    public final String placementId;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        Log.i("Appnext", "No ad server for " + placementId);
    }

    public boolean isAdLoaded() {
        // Always false here; Appnext reports a loaded ad.
        return false;
    }

    public void showAd() {
    }
}
