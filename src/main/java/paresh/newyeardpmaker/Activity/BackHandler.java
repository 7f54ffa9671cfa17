/*
 * Static hook with no state of its own. It reads SplashActivity.appnextInterstitial and does
 * nothing when that field is null or its ad has not finished loading.
 */
package paresh.newyeardpmaker.Activity;

/**
 * Runs when the user backs out of a screen: shows the Appnext interstitial that SplashActivity
 * loaded, when it is ready.
 */
public class BackHandler {
    public static void handleBack() {
        if (SplashActivity.appnextInterstitial != null && SplashActivity.appnextInterstitial.isAdLoaded()) {
            SplashActivity.appnextInterstitial.showAd();
        }
    }
}
