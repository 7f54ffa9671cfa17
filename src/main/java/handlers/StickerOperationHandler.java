/*
 * Bound to one StickerView and the EditActivity that holds it. The static
 * EditActivity.currentSticker is the single sticker in edit mode, and every handler reads and
 * writes it.
 */
package handlers;

import paresh.newyeardpmaker.Activity.EditActivity;
import stickers.StickerView;

/** Deletes a sticker from the canvas, or makes a tapped sticker the one in edit mode. */
public class StickerOperationHandler implements StickerView.OperationListener {
    private final EditActivity activity;
    private final StickerView stickerView;

    public StickerOperationHandler(EditActivity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    public void onDeleteClick() {
        // Removing the view from both the layout and stickerViewList stops it from being drawn and
        // tracked, and currentSticker is cleared only when it pointed at this view.
        activity.canvasLayout.removeView(stickerView);
        activity.stickerViewList.remove(stickerView);
        if (EditActivity.currentSticker == stickerView) EditActivity.currentSticker = null;
    }

    public void onEdit(StickerView stickerView) {
        // The previous sticker leaves edit mode first, so at most one shows handles; tapping the
        // current sticker turns it off and back on, so it stays selected.
        if (EditActivity.currentSticker != null) EditActivity.currentSticker.setInEdit(false);
        EditActivity.currentSticker = stickerView;
        stickerView.setInEdit(true);
    }
}
