/*
 * Applies a tapped palette colour to both the activity's EditText and the given TextView.
 * DoneClickListener later copies the EditText's current colour into the rendered text, so the
 * choice carries through.
 */
package textdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import paresh.newyeardpmaker.TextDemo.TextActivity;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    private final TextActivity activity;
    private final TextView textView;

    public ColorItemClickListener(TextActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item itself is the ARGB colour, because ColorListAdapter holds Integer colours.
        int color = (Integer) parent.getItemAtPosition(position);
        activity.editText.setTextColor(color);
        textView.setTextColor(color);
    }
}
