/*
 * Applies a typeface to the styled text behind a target whether the font fetch succeeded or
 * failed, then refreshes the text only when its typeface actually changed.
 */
package app.text;

import android.graphics.Typeface;

public final class ApplyFontCallback extends FontCallback {

    public final Target target;

    public final Typeface typeface;

    /**
     * Set through the text's active callback; once true, applyFont ignores any font delivered
     * later.
     */
    public boolean cancelled;

    public ApplyFontCallback(final Target target, final Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    @Override
    public void onFetchFailed(final int reason) {
        // A failed fetch still applies the typeface given at construction, as a fallback.
        applyFont(typeface);
    }

    @Override
    public void onFontLoaded(final Typeface typeface, final boolean fontAvailableSynchronously) {
        applyFont(typeface);
    }

    public final void applyFont(final Typeface typeface) {
        if (!cancelled) {
            final texthelper.StyledText text = ((texthelper.FontTarget) target).text;
            if (text.activeCallback != null) {
                text.activeCallback.cancelled = true;
            }
            boolean update = false;
            if (text.typeface != typeface) {
                text.typeface = typeface;
                update = true;
            }
            if (update) {
                text.refresh();
            }
        }
    }

    //<editor-fold desc="Interface Inner Classes">
    public interface Target {

    }
    //</editor-fold>
}
