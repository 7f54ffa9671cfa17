// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

/** Wraps the ad listener. */
public final class ni2 {
    public interface Listener {
        void onAdFailedToLoad(int errorCode);
    }

    public final Listener a;

    public ni2(Listener listener) {
        a = listener;
    }
}
