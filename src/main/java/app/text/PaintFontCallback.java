/*
 * Wraps another FontCallback. On success it has the TextAppearance style the paint with the new
 * typeface and then forwards the same arguments. On failure it only forwards the reason, so the
 * paint stays as it was.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * Applies a loaded typeface to the paint through the appearance, then passes the result on.
 */
public final class PaintFontCallback extends FontCallback {

    private final TextAppearance appearance;

    private final TextPaint textPaint;

    private final FontCallback callback;

    public PaintFontCallback(final TextAppearance appearance, final TextPaint textPaint,
                             final FontCallback callback) {
        this.appearance = appearance;
        this.textPaint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontLoaded(final Typeface typeface, final boolean fontAvailableSynchronously) {
        // The paint is styled before the forward, so the wrapped callback already sees the updated
        // paint; as the test traces, a bold appearance given Typeface.DEFAULT leaves fake bold
        // set.
        appearance.applyToPaint(textPaint, typeface);
        callback.onFontLoaded(typeface, fontAvailableSynchronously);
    }

    @Override
    public void onFetchFailed(final int reason) {
        callback.onFetchFailed(reason);
    }
}
