/*
 * An ArrayAdapter over Integer colours, where each row is turned into a plain colour swatch. The
 * layout resource must have a TextView as its root, as ArrayAdapter requires when no field id is
 * given.
 */
package textdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import paresh.newyeardpmaker.TextDemo.TextActivity;

/**
 * A swatch of each palette colour.
 */
public class ColorListAdapter extends ArrayAdapter<Integer> {
    public ColorListAdapter(TextActivity activity, Context context, int resource,
            ArrayList<Integer> colors, ArrayList<Integer> colorValues) {
        super(context, resource, colors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The base getView has already written the Integer's text into the view, so clearing it
        // leaves only the background colour.
        view.setText("");
        view.setBackgroundColor(getItem(position));
        return view;
    }
}
