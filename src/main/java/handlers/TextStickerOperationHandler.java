/*
 * Inherits delete and tap handling unchanged from StickerOperationHandler and only forwards its
 * constructor arguments.
 */
package handlers;

import paresh.newyeardpmaker.Activity.EditActivity;
import stickers.StickerView;

/** Text stickers are deleted and selected like image stickers. */
public class TextStickerOperationHandler extends StickerOperationHandler {
    public TextStickerOperationHandler(EditActivity activity, StickerView stickerView) {
        super(activity, stickerView);
    }
}
