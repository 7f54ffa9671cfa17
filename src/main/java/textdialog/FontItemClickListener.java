/*
 * Applies the tapped font to both the EditText and the given TextView. It stores the font in
 * TextActivity.typeface, which DoneClickListener reads when rendering, and the position in
 * selectedFontIndex.
 */
package textdialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import paresh.newyeardpmaker.TextDemo.TextActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    private final TextActivity activity;
    private final TextView textView;

    public FontItemClickListener(TextActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast means this listener works only on a list backed by a FontListAdapter;
        // getTypeface loads the font on first use.
        activity.typeface = ((FontListAdapter) parent.getAdapter()).getTypeface(position);
        activity.selectedFontIndex = position;
        activity.editText.setTypeface(activity.typeface);
        textView.setTypeface(activity.typeface);
    }
}
