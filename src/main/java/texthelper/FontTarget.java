/*
 * Ties an ApplyFontCallback to the StyledText whose typeface it updates; the reference is final
 * and set once.
 */
package texthelper;

import app.text.ApplyFontCallback;

/**
 * The target of an {@link ApplyFontCallback}: the text its font goes to.
 */
public class FontTarget implements ApplyFontCallback.Target {

    public final StyledText text;

    public FontTarget(final StyledText text) {
        this.text = text;
    }
}
