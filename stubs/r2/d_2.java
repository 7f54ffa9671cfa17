// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package r2;

import android.content.Context;

import q3.dk2;

/** The ad loader: a is the context, b the loader it hands requests to. */
public final class d_2 {
    public final Context a;
    public final dk2 b;

    public d_2(Context context, dk2 loader) {
        a = context;
        b = loader;
    }
}
