/*
 * Image view whose measured height is taken from its width spec, so it lays out square.
 */
package paresh.newyeardpmaker.Utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomSquareImageView extends AppCompatImageView {

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the size super measured, so the image's own proportions no longer set the
        // height.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
