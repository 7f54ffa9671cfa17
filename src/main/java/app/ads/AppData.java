/*
 * Static fields that screens use to hand data on to each other. The bitmaps and the path stay null
 * until some screen sets them, and then live as long as the process.
 */
package app.ads;

import android.graphics.Bitmap;

import paresh.newyeardpmaker.R;

/**
 * What the screens hand on to each other: the crop, the saved picture and the art lists.
 */
public class AppData {
    public static Bitmap croppedBitmap;
    public static Bitmap savedBitmap;
    public static String savedImagePath;
    public static int[] frameResIds = {R.drawable.frame_1, R.drawable.frame_2};
    public static int[] stickerResIds = {R.drawable.sticker_1, R.drawable.sticker_2};
}
