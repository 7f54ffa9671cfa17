/*
 * Key listener for the text editor dialog. It acts only on the release of Back and returns false
 * for every other key, and for the press, so the dialog handles those as usual.
 */
package textdialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import paresh.newyeardpmaker.TextDemo.TextActivity;

/**
 * Back closes the editor and the activity together.
 */
public class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    private final TextActivity activity;
    private final Dialog dialog;

    public DialogBackKeyListener(TextActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_UP means one Back press closes things once instead of once for
        // the press and again for the release.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        dialog.dismiss();
        // The dialog window is dismissed first and the activity finished after, so the dialog does
        // not outlive its activity.
        activity.finish();
        return true;
    }
}
