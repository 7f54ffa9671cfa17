// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package r2;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner view: with no ad server it loads no ad and stays empty. */
public final class AdView extends FrameLayout {
    public String unitId;

    public AdView(Context context, String unitId) {
        super(context);
        this.unitId = unitId;
    }

    public void b(e_2 request) {
        // Never loads a banner, unlike AdMob's AdView.
        Log.i("Ads", "No ad server for " + unitId);
    }
}
