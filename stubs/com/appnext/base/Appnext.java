// Stand-in for the Appnext ad SDK (not served here): it loads no ad.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    /**
     * Empty, unlike Appnext's initializer.
     */
    public static void init(Context context) {
    }
}
