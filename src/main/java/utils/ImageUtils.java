/*
 * Static helpers: one wraps a drawable id in an EffectItem and appends it to a list, the other
 * joins three strings with no separators.
 */
package utils;

import java.util.ArrayList;

import effects.EffectItem;

public class ImageUtils {
    public static void addItem(int imageResId, ArrayList<EffectItem> items) {
        items.add(new EffectItem(imageResId));
    }

    public static String createFileName(String prefix, String timeStamp, String extension) {
        return prefix + timeStamp + extension;
    }
}
