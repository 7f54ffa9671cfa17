/*
 * Pairs a TextView with a typeface field and the ApplyFontCallback in use. Assigning typeface
 * changes nothing on screen until refresh copies it to the view.
 */
package texthelper;

import android.graphics.Typeface;
import android.widget.TextView;

import app.text.ApplyFontCallback;

/**
 * A text shown in a view, drawn with {@link #typeface}.
 */
public class StyledText {

    public ApplyFontCallback activeCallback;

    public Typeface typeface;

    private final TextView view;

    public StyledText(final TextView view) {
        this.view = view;
    }

    /**
     * Redraws the view with the current typeface.
     */
    public void refresh() {
        view.setTypeface(typeface);
        view.invalidate();
    }
}
