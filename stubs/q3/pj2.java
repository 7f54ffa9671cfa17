// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

public final class pj2 {
    public static final pj2 j = new pj2();
    public final gj2 b = new gj2();
}
