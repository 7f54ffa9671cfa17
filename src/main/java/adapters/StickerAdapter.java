/*
 * Marks stickers by its own selectedPosition field, which hides the static one in FrameAdapter, so
 * sticker and frame selections never affect each other; -1 leaves every sticker unmarked.
 */
package adapters;

import android.content.Context;

/**
 * Shows each sticker; unlike frames, the selection belongs to this adapter instance.
 */
public class StickerAdapter extends FrameAdapter {
    public int selectedPosition = -1;

    public StickerAdapter(Context context, int[] images) {
        super(context, images);
    }

    @Override
    public boolean isSelected(int position) {
        return position == selectedPosition;
    }
}
