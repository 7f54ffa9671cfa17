// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

import java.util.HashSet;

/** An ad request. */
public final class vl2 {
    public final HashSet<String> testDevices;

    public vl2(yl2 builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
