// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

/** Wraps the native ad options. */
public final class l2_2 {
    public final t2.d_2 options;

    public l2_2(t2.d_2 options) {
        this.options = options;
    }
}
