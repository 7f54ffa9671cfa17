/*
 * One drawable id, fixed at construction, which EffectAdapter copies into its thumbnail array.
 */
package effects;

/** One entry of the effect list, shown with its drawable. */
public class EffectItem {
    public final int imageResId;

    public EffectItem(int imageResId) {
        this.imageResId = imageResId;
    }
}
