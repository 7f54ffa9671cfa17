/*
 * Reuses FrameAdapter's square thumbnails by copying the entries' drawable ids at construction, so
 * later changes to the list never reach the adapter; no item ever gets the accent background.
 */
package effects;

import android.content.Context;

import java.util.ArrayList;

import adapters.FrameAdapter;

/** Shows each effect entry's drawable; no entry is marked. */
public class EffectAdapter extends FrameAdapter {
    public EffectAdapter(Context context, ArrayList<EffectItem> items) {
        super(context, items.stream().mapToInt(item -> item.imageResId).toArray());
    }

    @Override
    public boolean isSelected(int position) {
        return false;
    }
}
