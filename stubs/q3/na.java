// Stand-in for the AdMob SDK (under the obfuscated name the app calls): no ad server is reached.
package q3;

/** The mediation adapter creator. */
public final class na {
}
