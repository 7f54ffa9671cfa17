// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

import java.util.HashSet;

/** Ad request builder; d holds the test device ids. */
public final class yl2 {
    public final HashSet<String> d = new HashSet<>();
}
