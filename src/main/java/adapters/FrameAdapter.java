/*
 * Feeds a Gallery-based horizontal list with one square ImageView per drawable id in images. The
 * mark comes from the static selectedPosition, so every FrameAdapter instance that keeps the
 * default isSelected shares one selection. getView reads that field while it builds each view, so
 * a changed value shows only once the list redraws its items.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import paresh.newyeardpmaker.R;

/**
 * Shows each frame as a thumbnail; the selected one is marked with the accent colour.
 */
public class FrameAdapter extends BaseAdapter {
    /**
     * Starts at 0 because it is a static int, so the first frame is marked until something assigns
     * another position.
     */
    public static int selectedPosition;
    public final Context context;
    public final int[] images;

    public FrameAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int position) {
        return images[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = new ImageView(context);
        // 64 dp in pixels, e.g. 128 on a 2.0 density screen, which with integer division gives 12
        // pixels of padding on each side.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new Gallery.LayoutParams(size, size));
        view.setPadding(size / 10, size / 10, size / 10, size / 10);
        view.setImageResource(images[position]);
        // isSelected is the hook subclasses override, and this is the only place where it changes
        // how an item looks.
        if (isSelected(position)) {
            view.setBackgroundColor(context.getResources().getColor(R.color.custom_main));
        }
        return view;
    }

    public boolean isSelected(int position) {
        return position == selectedPosition;
    }
}
