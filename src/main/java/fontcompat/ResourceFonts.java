/*
 * Bridges to ResourcesCompat.getFont through an anonymous ResourcesCompat.FontCallback. That
 * callback forwards a retrieved typeface to FontLoadCallback.onLoaded and a failure to
 * onLoadFailed. Delivery follows whichever handler the caller passed in.
 */
package fontcompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads font resources through androidx.core.
 */
public final class ResourceFonts {

    /**
     * Loads the font resource {@code id} as {@link Typeface#NORMAL} and reports on the handler (the
     * main looper when null); value, style and isRequestFromLayoutInflator are not used. An unknown
     * id throws Resources.NotFoundException.
     */
    public static void loadFont(final Context context, final int id, final TypedValue value,
                                final int style, final FontLoadCallback callback,
                                final Handler handler, final boolean isRequestFromLayoutInflator) {
        ResourcesCompat.getFont(context, id, new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(final Typeface typeface) {
                callback.onLoaded(typeface);
            }

            @Override
            public void onFontRetrievalFailed(final int reason) {
                // The reason code is forwarded as given, with no mapping, so callers compare it
                // against the androidx failure constants.
                callback.onLoadFailed(reason);
            }
        }, handler);
    }
}
