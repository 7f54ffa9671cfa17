/*
 * Reads text styling from a style resource once, then applies size, typeface, colors and shadow to
 * a TextPaint. A typeface resolved synchronously from the font name or generic family is applied
 * at once, and fetchFont may later replace it with an asynchronously loaded font resource.
 * resolvedTypeface and fontResolved persist across calls, so once a fetch ends, later fetches
 * answer synchronously.
 */
package app.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import fontcompat.FontLoadCallback;
import fontcompat.ResourceFonts;
import resutil.ResourceHelper;
import resutil.Styleables;

/**
 * Represents a text appearance, which can be applied to a text paint using {@link
 * #applyToPaint(TextPaint, Typeface)}.
 *
 */
public class TextAppearance {

    public final ColorStateList textColor;

    public final ColorStateList shadowColor;

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public final int textStyle;

    public final int fontFamily;

    public final int fontId;

    public final String fontName;

    public final float textSize;

    /**
     * Null until resolveTypeface runs; replaced by the styled loaded font when a resource font
     * arrives.
     */
    public Typeface resolvedTypeface;

    /**
     * True once no further loading will happen: there is no font resource, or a load has ended
     * either way.
     */
    public boolean fontResolved = false;

    public TextAppearance(final Context context, final int id) {
        // Attribute indices refer to positions in the text appearance attribute set.
        final TypedArray appearance = context.obtainStyledAttributes(id, Styleables.TEXT_APPEARANCE);
        textSize = appearance.getDimension(0, 0.0f);
        textColor = ResourceHelper.getColorStateList(context, appearance, 3);
        ResourceHelper.getColorStateList(context, appearance,
                4);
        ResourceHelper.getColorStateList(context, appearance,
                5);
        textStyle = appearance.getInt(2, 0);
        fontFamily = appearance.getInt(1, 1);
        final int font;
        // The value at index 12 takes precedence over index 10 when both are present; fontId and
        // fontName both come from the chosen index.
        if (appearance.hasValue(12)) {
            font = 12;
        } else {
            font = 10;
        }
        fontId = appearance.getResourceId(font, 0);
        fontName = appearance.getString(font);
        appearance.getBoolean(14, false);
        shadowColor = ResourceHelper.getColorStateList(context, appearance,
                6);
        shadowDx = appearance.getFloat(7, 0.0f);
        shadowDy = appearance.getFloat(8, 0.0f);
        shadowRadius = appearance.getFloat(9, 0.0f);
        appearance.recycle();
    }

    /**
     * Calls back synchronously with fontAvailableSynchronously true when there is no font resource
     * or an earlier fetch has finished; otherwise the callback runs from the resource loader's
     * success or failure path.
     */
    public void fetchFont(final Context context, final FontCallback callback) {
        resolveTypeface();
        if (fontId == 0) {
            fontResolved = true;
        }
        if (fontResolved) {
            callback.onFontLoaded(resolvedTypeface, true);
            return;
        }
        try {
            final FontLoadCallback resourceCallback = new FontLoadCallback() {
                @Override
                public void onLoadFailed(final int reason) {
                    fontResolved = true;
                    callback.onFetchFailed(reason);
                }

                @Override
                public void onLoaded(final Typeface typeface) {
                    // Applies textStyle to the loaded font before caching it, so later synchronous
                    // callbacks get the styled typeface.
                    resolvedTypeface = Typeface.create(typeface, textStyle);
                    fontResolved = true;
                    callback.onFontLoaded(resolvedTypeface, false);
                }
            };
            if (!context.isRestricted()) {
                ResourceFonts.loadFont(context, fontId, new TypedValue(), Typeface.NORMAL,
                        resourceCallback, null, false);
            } else {
                // A restricted context skips loading and reports a security-violation failure
                // through the same callback as a failed load.
                resourceCallback.notifyFailure(FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            }
        } catch (final Resources.NotFoundException e) {
            fontResolved = true;
            callback.onFetchFailed(FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (final Exception e) {
            Log.d(
                    "TextAppearance",
                    "Error loading font " + fontName,
                    e
            );
            fontResolved = true;
            callback.onFetchFailed(FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public void applyToText(final Context context,
                            final TextPaint textPaint, final FontCallback callback) {
        // The paint gets the fallback typeface immediately; PaintFontCallback is handed any font
        // fetchFont produces.
        resolveTypeface();
        applyToPaint(textPaint, resolvedTypeface);
        fetchFont(
                context,
                new PaintFontCallback(this, textPaint, callback)
        );
        // Colors follow the paint's drawableState and fall back to the list's default color; with
        // no textColor the text is black, and with no shadowColor the shadow color is 0.
        textPaint
                .setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy,
                shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0);
    }

    /**
     * Keeps any typeface already resolved. Otherwise it tries the named font, then maps fontFamily
     * 1, 2 and 3 to sans serif, serif and monospace, with any other value using the default, and
     * applies textStyle to the chosen family.
     */
    public final void resolveTypeface() {
        if (resolvedTypeface == null) {
            if (fontName != null) {
                resolvedTypeface = Typeface.create(fontName, textStyle);
            }
        }
        if (resolvedTypeface == null) {
            switch (fontFamily) {
                case 1:
                    resolvedTypeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    resolvedTypeface = Typeface.SERIF;
                    break;
                case 3:
                    resolvedTypeface = Typeface.MONOSPACE;
                    break;
                default:
                    resolvedTypeface = Typeface.DEFAULT;
            }
            resolvedTypeface = Typeface.create(resolvedTypeface, this.textStyle);
        }
    }

    public void applyToPaint(final TextPaint textPaint, final Typeface typeface) {
        textPaint.setTypeface(typeface);
        // Style bits requested but missing from the typeface are simulated. Example: textStyle
        // BOLD_ITALIC (3) on a BOLD typeface (1) gives fake = 2, so there is no fake bold but a
        // -0.25 skew for italic.
        final int fake = textStyle & ~typeface.getStyle();
        textPaint.setFakeBoldText((fake & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((fake & Typeface.ITALIC) != 0 ? -0.25f : 0);
        textPaint.setTextSize(textSize);
    }
}
