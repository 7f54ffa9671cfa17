// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

import android.content.Context;

/** Builds the native ad loader for an ad unit. */
public final class mj2 {
    public final String unitId;

    public mj2(gj2 factory, Context context, String unitId, na adapterCreator) {
        this.unitId = unitId;
    }

    public dk2 b(Context context, boolean unused) {
        return new dk2(unitId);
    }
}
