/*
 * Colour tab listener: PanelClickListener shows TextActivity.colorLayout, hides the font panel and
 * closes the soft keyboard.
 */
package textdialog;

import android.view.View;

import paresh.newyeardpmaker.TextDemo.TextActivity;

public class ColorClickListener extends PanelClickListener {
    public ColorClickListener(TextActivity activity) {
        super(activity);
    }

    @Override
    View panel() {
        return activity.colorLayout;
    }
}
