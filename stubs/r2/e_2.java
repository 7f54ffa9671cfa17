// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package r2;

/** An ad request and its builder. */
public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
