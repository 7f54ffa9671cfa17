/*
 * Two outcomes of a font fetch: a typeface together with whether it was available at once, or an
 * integer failure reason.
 */
package app.text;

import android.graphics.Typeface;

/**
 * Receives the outcome of {@link TextAppearance#fetchFont}.
 */
public abstract class FontCallback {

    public abstract void onFontLoaded(final Typeface typeface, final boolean fontAvailableSynchronously);

    public abstract void onFetchFailed(final int reason);
}
