/*
 * Handles clicks in the effect list by setting or clearing the colour filter on EditActivity's
 * BigPhotoImage. effect is static and builds a new filter on every click, so nothing is cached
 * between clicks.
 */
package handlers;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.AdapterView;

import paresh.newyeardpmaker.Activity.EditActivity;

/**
 * Entry 0 shows the photo as it is; entry i tints a grey copy with the hue i * 20 degrees. The
 * filter is on the photo view, so canvasLayout draws it and it is saved.
 */
public class EffectItemClickListener implements AdapterView.OnItemClickListener {
    public final EditActivity activity;

    public EffectItemClickListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.BigPhotoImage.setColorFilter(position == 0 ? null : effect(position));
    }

    public static ColorMatrixColorFilter effect(int position) {
        // Saturation 0.6 and value 1 give a light tint. Position 3 gives hue 60, about (255, 255,
        // 102), so grey levels keep full red and green and scale blue to 40%.
        int tint = Color.HSVToColor(new float[]{position * 20, 0.6f, 1});
        ColorMatrix matrix = new ColorMatrix();
        // Greying first makes the output depend on brightness only, so the photo's own colours
        // don't mix with the tint.
        matrix.setSaturation(0);
        ColorMatrix scale = new ColorMatrix();
        scale.setScale(Color.red(tint) / 255f, Color.green(tint) / 255f, Color.blue(tint) / 255f, 1);
        // postConcat applies the scale after the greying; the reverse order would tint the
        // channels and then average the tint away.
        matrix.postConcat(scale);
        return new ColorMatrixColorFilter(matrix);
    }
}
