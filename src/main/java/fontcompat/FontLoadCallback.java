/*
 * Abstract callback for ResourceFonts.loadFont with success and failure hooks. notifyFailure
 * always posts, so onLoadFailed never runs inside the notifyFailure call itself, only later on the
 * chosen looper.
 */
package fontcompat;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the outcome of {@link ResourceFonts#loadFont}.
 */
public abstract class FontLoadCallback {

    public abstract void onLoaded(final Typeface typeface);

    public abstract void onLoadFailed(final int reason);

    /**
     * Delivers {@link #onLoadFailed} on the handler, or on the main looper when it is null.
     */
    public final void notifyFailure(final int reason, final Handler handler) {
        (handler != null ? handler : new Handler(Looper.getMainLooper())).post(() -> onLoadFailed(reason));
    }
}
