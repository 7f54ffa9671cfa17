/*
 * Keyboard tab listener: returning null tells PanelClickListener to hide both panels and show the
 * soft keyboard.
 */
package textdialog;

import android.view.View;

import paresh.newyeardpmaker.TextDemo.TextActivity;

public class KeyboardClickListener extends PanelClickListener {
    public KeyboardClickListener(TextActivity activity) {
        super(activity);
    }

    @Override
    View panel() {
        return null;
    }
}
