// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

import android.content.Context;

/** Turns an ad request into what the loader takes. */
public final class vi2 {
    public static vl2 a(Context context, vl2 request) {
        return request;
    }
}
