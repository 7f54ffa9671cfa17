/*
 * Base for the three tab listeners. Each subclass names one panel through panel(), and onClick
 * sets both panels' visibility and the keyboard from that one answer. The class is
 * package-private, so only listeners in textdialog can extend it.
 */
package textdialog;

import android.view.View;

import paresh.newyeardpmaker.TextDemo.TextActivity;

/**
 * Shows one of the keyboard, the font panel and the colour panel, and hides the other two.
 */
abstract class PanelClickListener implements View.OnClickListener {
    final TextActivity activity;

    PanelClickListener(TextActivity activity) {
        this.activity = activity;
    }

    /**
     * The panel to show, or null for the keyboard.
     */
    abstract View panel();

    @Override
    public void onClick(View view) {
        View panel = panel();
        // The comparison uses reference equality, so the null answer matches neither layout and
        // both become GONE.
        for (View layout : new View[]{activity.fontLayout, activity.colorLayout}) {
            layout.setVisibility(layout == panel ? View.VISIBLE : View.GONE);
        }
        if (panel == null) {
            // Focus moves to the EditText first, because showSoftInput acts on a view that has
            // focus.
            activity.editText.requestFocus();
            activity.inputMethodManager.showSoftInput(activity.editText, 0);
        } else {
            activity.inputMethodManager.hideSoftInputFromWindow(
                    activity.editText.getWindowToken(), 0);
        }
    }
}
