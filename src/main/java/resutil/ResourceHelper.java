/*
 * Static helper with no state that delegates to TypedArray.getColorStateList. The caller still
 * owns the TypedArray and must recycle it after the lookup.
 */
package resutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

/**
 * Resource look-ups.
 */
public final class ResourceHelper {

    /**
     * The colour state list at index, from a colour state list resource, a colour resource or a
     * plain colour; null when absent.
     */
    public static ColorStateList getColorStateList(final Context context, final TypedArray attributes,
                                                   final int index) {
        return attributes.getColorStateList(index);
    }
}
