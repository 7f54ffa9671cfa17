/*
 * A Gallery subclass whose only change is an unselected alpha of 1, so items away from the
 * selected one are drawn fully opaque instead of dimmed.
 */
package paresh.newyeardpmaker.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal, scrollable list of an adapter's views with item clicks. Items take
 * Gallery.LayoutParams.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUnselectedAlpha(1f);
    }
}
