/*
 * A BaseAdapter over font file names in the assets fonts folder. Each row is a centred, white, 24
 * sp Abc sample drawn in that font. typefaces runs in step with fontFiles as a lazily filled
 * cache, shared by getView and FontItemClickListener, so each file is read at most once per
 * adapter.
 */
package textdialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import paresh.newyeardpmaker.TextDemo.TextActivity;

/**
 * A sample of each font, drawn in that font.
 */
public class FontListAdapter extends BaseAdapter {
    private final TextActivity activity;
    private final String[] fontFiles;
    private final Typeface[] typefaces;

    public FontListAdapter(TextActivity activity, String[] fontFiles) {
        this.activity = activity;
        this.fontFiles = fontFiles;
        this.typefaces = new Typeface[fontFiles.length];
    }

    /**
     * The font at position, read from the assets once.
     */
    public Typeface getTypeface(int position) {
        // A null slot means not loaded yet; if createFromAsset throws for a missing file, the slot
        // stays null and the next call tries again.
        if (typefaces[position] == null) {
            typefaces[position] = Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontFiles[position]);
        }
        return typefaces[position];
    }

    @Override
    public int getCount() {
        return fontFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return fontFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and every property is set again each time, so no earlier row's
        // font carries over.
        TextView textView = convertView != null ? (TextView) convertView : new TextView(activity);
        textView.setText("Abc");
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(24);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(getTypeface(position));
        return textView;
    }
}
