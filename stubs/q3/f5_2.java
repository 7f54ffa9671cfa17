// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

/** Wraps the listener for loaded native ads. */
public final class f5_2 {
    public interface Listener {
        void onNativeAdLoaded(Object nativeAd);
    }

    public final Listener a;

    public f5_2(Listener listener) {
        a = listener;
    }
}
