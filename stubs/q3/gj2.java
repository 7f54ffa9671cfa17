// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

/** The ad client factory. */
public final class gj2 {
}
