// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package t2;

/** Native ad options. */
public final class d_2 {
    public static final class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
