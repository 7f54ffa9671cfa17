/*
 * Tests TextActivity, whose controls live in a dialog shown when the activity is created. Text is
 * set on editText, a font and colour are picked from the dialog's grids, and the done button is
 * expected to render the text into the static TextActivity.cacheBitmap, set RESULT_OK, close the
 * dialog and finish. Also checks blank input, that the panel buttons show at most one panel, and
 * that the back key closes everything.
 */
package textdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import paresh.newyeardpmaker.R;
import paresh.newyeardpmaker.TextDemo.TextActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActivityTest {
    private TextActivity activity;
    private Dialog dialog;

    @Before
    public void setUp() {
        // The field is static, so it is cleared before each test to stop a bitmap from an earlier
        // test satisfying the checks.
        TextActivity.cacheBitmap = null;
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        // The controls live in the dialog shown on creation, fetched here once for each test.
        dialog = ShadowDialog.getLatestDialog();
    }

    private void pick(int gridId, int position) {
        GridView grid = dialog.findViewById(gridId);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void doneRendersTextInPickedFontAndColour() {
        activity.editText.setText("Hello");
        pick(R.id.gvfontlist, 2);
        pick(R.id.gvcolorlist, 0);
        assertEquals(2, activity.selectedFontIndex);
        assertNotNull(activity.typeface);
        // Hue 0 at full saturation and value is pure red; pixels are compared to it exactly.
        int red = TextActivity.toHsvColor(0, 1, 1);
        dialog.findViewById(R.id.iv_done).performClick();

        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TextView entered = dialog.findViewById(R.id.txtEnteredText);
        assertEquals(activity.typeface, entered.getTypeface());
        Bitmap bitmap = TextActivity.cacheBitmap;
        // The cached bitmap is sized exactly to the measured text view.
        assertEquals(entered.getMeasuredWidth(), bitmap.getWidth());
        assertEquals(entered.getMeasuredHeight(), bitmap.getHeight());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int redPixels = 0;
        for (int pixel : pixels) {
            redPixels += pixel == red ? 1 : 0;
        }
        // Over 50 exact matches show the text is really drawn in the picked colour, not just
        // tinted at blended edges.
        assertTrue(redPixels > 50);
    }

    @Test
    public void doneWithBlankTextShowsToastAndStays() {
        // Whitespace alone counts as blank.
        activity.editText.setText("  ");
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(activity.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // A blank entry leaves the cache unset.
        assertNull(TextActivity.cacheBitmap);
    }

    @Test
    public void panelButtonsShowOnePanel() {
        dialog.findViewById(R.id.iv_fontstyle).performClick();
        assertEquals(View.VISIBLE, activity.fontLayout.getVisibility());
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
        dialog.findViewById(R.id.iv_color).performClick();
        assertEquals(View.GONE, activity.fontLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.colorLayout.getVisibility());
        // The keyboard button hides both panels.
        dialog.findViewById(R.id.iv_keyboard).performClick();
        assertEquals(View.GONE, activity.fontLayout.getVisibility());
        assertEquals(View.GONE, activity.colorLayout.getVisibility());
    }

    @Test
    public void backKeyFinishes() {
        // A down then an up, as a real key press sends them.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
