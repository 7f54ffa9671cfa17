/*
 * Font tab listener: PanelClickListener shows TextActivity.fontLayout, hides the colour panel and
 * closes the soft keyboard.
 */
package textdialog;

import android.view.View;

import paresh.newyeardpmaker.TextDemo.TextActivity;

public class FontStyleClickListener extends PanelClickListener {
    public FontStyleClickListener(TextActivity activity) {
        super(activity);
    }

    @Override
    View panel() {
        return activity.fontLayout;
    }
}
