/*
 * Static ad helpers. One adds an AdView banner to a given layout and then calls b with an e_2
 * request on it. The other opens or closes a progress dialog around the Facebook interstitial
 * flow. The dialog lives in the static adProgress, so at most one is open at a time across all
 * activities.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.LinearLayout;

import paresh.newyeardpmaker.Activity.SplashActivity;
import r2.AdView;
import r2.e_2;

public class AdsHelper {
    public static ProgressDialog adProgress;

    public static void loadAdmobBanner(Activity activity, LinearLayout container) {
        AdView banner = new AdView(activity, "YOUR_ADMOB_BANNER_UNIT_ID");
        container.addView(banner);
        banner.b(new e_2(new e_2.a_2()));
    }

    /**
     * true starts the Facebook interstitial flow with a progress dialog and tells whether there is
     * an interstitial to load; false ends the flow and dismisses the dialog.
     */
    public static boolean showFacebookInterstitial(Activity activity, boolean start) {
        // Any earlier dialog is closed first, on both start and end calls, so repeated starts
        // never stack dialogs and an end call with nothing open is harmless.
        if (adProgress != null) {
            adProgress.dismiss();
            adProgress = null;
        }
        if (!start || SplashActivity.facebookInterstitial == null) {
            return false;
        }
        adProgress = ProgressDialog.show(activity, null, "Loading ad...");
        return true;
    }
}
