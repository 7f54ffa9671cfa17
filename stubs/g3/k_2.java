// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package g3;

import android.util.Log;

public final class k_2 {
    /** Null check: throws with the message, else returns the argument. */
    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void Y1(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void U1(String message, Throwable e) {
        Log.e("Ads", message, e);
    }
}
