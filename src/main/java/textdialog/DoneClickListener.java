/*
 * Done button handler. It copies the EditText's text, font and colour onto the given TextView,
 * sizes it by hand and draws it into a new bitmap stored in the static TextActivity.cacheBitmap.
 * It then sets RESULT_OK and closes both the dialog and the activity. Blank input stops at a toast
 * and leaves the dialog open.
 */
package textdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import paresh.newyeardpmaker.TextDemo.TextActivity;

/**
 * Renders the typed text into TextActivity.cacheBitmap and closes the editor.
 */
public class DoneClickListener implements View.OnClickListener {
    private final TextActivity activity;
    private final TextView txtEnteredText;
    private final Dialog dialog;

    public DoneClickListener(TextActivity activity, TextView txtEnteredText, Dialog dialog) {
        this.activity = activity;
        this.txtEnteredText = txtEnteredText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String text = activity.editText.getText().toString();
        // Whitespace-only input counts as empty, while accepted text keeps its leading and
        // trailing spaces.
        if (text.trim().isEmpty()) {
            Toast.makeText(activity, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        txtEnteredText.setText(text);
        // With no font picked, the view keeps whatever typeface it already had.
        if (activity.typeface != null) {
            txtEnteredText.setTypeface(activity.typeface);
        }
        txtEnteredText.setTextColor(activity.editText.getCurrentTextColor());
        // UNSPECIFIED lets the view report the natural size of its text; the 0 size is ignored in
        // this mode.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        txtEnteredText.measure(spec, spec);
        int width = txtEnteredText.getMeasuredWidth();
        int height = txtEnteredText.getMeasuredHeight();
        // An explicit measure and layout give the view its size before draw, independent of any
        // layout pass.
        txtEnteredText.layout(0, 0, width, height);
        // The bitmap matches the measured size exactly, so nothing surrounds the text beyond the
        // view's own padding.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        txtEnteredText.draw(new Canvas(bitmap));
        TextActivity.cacheBitmap = bitmap;
        // The bitmap travels through the static field, not through the result Intent; setting the
        // result before finish lets the caller see RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        dialog.dismiss();
        activity.finish();
    }
}
