/*
 * Tests StickerView alone, as a 600x600 view with no parent, laid out by hand. Touches are sent
 * through dispatchTouchEvent and the result is read by drawing the view and checking for exact
 * GREEN pixels. The view reports taps to an OperationListener that writes into a shared
 * StringBuilder, so one string holds both which callbacks fired and their order. Cover dragging,
 * scaling and turning by the corner handle, delete and edit taps, touches that fall through, and a
 * null bitmap.
 */
package stickers;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    /**
     * Each test gets a new instance, so the record starts empty.
     */
    private final StringBuilder calls = new StringBuilder();

    /** A 600x600 sticker; a 100x100 green picture starts at 150..450 on both axes. */
    private StickerView sticker(boolean green, boolean inEdit) {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = null;
        if (green) {
            // The view shows this 100-pixel bitmap 300 pixels wide, three times larger.
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
        }
        view.setBitmap(bitmap);
        view.setInEdit(inEdit);
        view.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() { calls.append("delete "); }
            // "other" would show the listener receiving a different view than the one tapped.
            public void onEdit(StickerView v) { calls.append(v == view ? "edit " : "other "); }
        });
        // EXACTLY 600 on both axes, then layout at the origin, gives the fixed 600x600 size all
        // coordinates rely on.
        int spec = View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 600, 600);
        return view;
    }

    private static boolean touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        boolean handled = view.dispatchTouchEvent(event);
        // The event goes back to the shared pool once dispatch has returned.
        event.recycle();
        return handled;
    }

    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // The down must be claimed, or the view would ignore the move and up.
        assertTrue(touch(view, ACTION_DOWN, x0, y0));
        touch(view, ACTION_MOVE, x1, y1);
        touch(view, ACTION_UP, x1, y1);
    }

    private static boolean drawnAt(View view, int x, int y) {
        Bitmap out = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(out));
        // Only exact GREEN counts, so probes stay off the picture's edges where it may be blended.
        return out.getPixel(x, y) == Color.GREEN;
    }

    @Test
    public void draggingThePictureMovesIt() {
        StickerView view = sticker(true, true);
        // x=155 lies just inside the left edge at 150, while 480 lies past the right edge at 450.
        assertTrue(drawnAt(view, 155, 300));
        assertFalse(drawnAt(view, 480, 300));
        // Moving by (50, 20) shifts the picture to 200..500 across, so 155 is left empty and 480
        // is covered.
        drag(view, 300, 300, 350, 320);
        assertFalse(drawnAt(view, 155, 300));
        assertTrue(drawnAt(view, 480, 300));
    }

    @Test
    public void draggingTheHandleScalesAndTurnsAboutTheCentre() {
        // The handle (450,450) goes straight below the centre (300,300) at 1.5 times the
        // distance: the picture grows 1.5 times and turns 45 degrees into a diamond.
        StickerView view = sticker(true, true);
        assertFalse(drawnAt(view, 300, 560));
        // The corner sits 150*sqrt(2), about 212, from the centre; the target lies about 318
        // straight below it, at y near 618.
        drag(view, 450, 450, 300, 300 + 150 * (float) Math.sqrt(2) * 1.5f);
        assertTrue(drawnAt(view, 300, 300));
        // The side grows to 450, so the diamond's half-diagonal is about 318 and its bottom tip
        // near y=618 covers (300, 560).
        assertTrue(drawnAt(view, 300, 560)); // only inside the grown diamond
        // A grown upright square would span 75..525 and cover (80, 80); for the diamond |dx|+|dy|
        // = 440 exceeds 318.
        assertFalse(drawnAt(view, 80, 80)); // inside a grown but unturned square
    }

    @Test
    public void tapsOnTheDeleteHandleAndOnAnIdleStickerReachTheListener() {
        StickerView editing = sticker(true, true);
        // A tap inside the picture of a sticker in edit mode calls nothing; a tap at the corner
        // (150, 150) calls onDeleteClick.
        drag(editing, 300, 300, 300, 300);
        drag(editing, 150, 150, 150, 150);
        // A sticker not in edit mode reports a tap by calling onEdit with itself.
        drag(sticker(true, false), 300, 300, 300, 300);
        assertEquals("delete edit ", calls.toString());
    }

    @Test
    public void touchesOffThePictureFallThroughAndANullBitmapDrawsNothing() {
        // Touches outside the picture return false whether or not the sticker is in edit mode, so
        // the parent can handle them.
        assertFalse(touch(sticker(true, true), ACTION_DOWN, 50, 50));
        assertFalse(touch(sticker(true, false), ACTION_DOWN, 50, 50));
        StickerView empty = sticker(false, true);
        // With no bitmap even the centre is not claimed.
        assertFalse(touch(empty, ACTION_DOWN, 300, 300));
        assertFalse(drawnAt(empty, 300, 300));
        assertEquals("", calls.toString());
    }
}
