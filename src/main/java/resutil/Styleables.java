package resutil;

/**
 * Attribute arrays for obtainStyledAttributes.
 */
public final class Styleables {

    /**
     * In the index order TextAppearance reads. Not sorted by id (android:fontFamily and the app's
     * fontFamily come before android:textAllCaps); the platform's lookup tolerates that.
     */
    public static final int[] TEXT_APPEARANCE = {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            androidx.appcompat.R.attr.fontFamily,
            android.R.attr.letterSpacing,
            android.R.attr.textAllCaps
    };
}
