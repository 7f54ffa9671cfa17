/*
 * Drives EditActivity as a user would after a crop: a 300x300 photo in one known colour is placed
 * in AppData.croppedBitmap, then frames, effects, stickers and the text tool are picked and the
 * canvas is rendered to check what shows. The done button is checked for the JPEG it writes, the
 * media-scan broadcast and the SaveActivity that follows, and a failed save is checked for its
 * toast. Stickers are handled through touch events sent to canvasLayout, with
 * EditActivity.currentSticker and stickerViewList as the shared state read back.
 */
package paresh.newyeardpmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppData;
import paresh.newyeardpmaker.R;
import paresh.newyeardpmaker.Screens;
import paresh.newyeardpmaker.TextDemo.TextActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {
    /**
     * Opaque colour the photo is filled with; a canvas pixel equal to it shows the photo uncovered
     * and unfiltered.
     */
    static final int PHOTO = 0xFF4080C0;
    EditActivity edit;

    @Before
    public void openAfterCrop() {
        // As the app runs: the splash loads the ads, a crop hands the photo on.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Set before the editor is built, because the editor takes its photo from this static
        // field.
        AppData.croppedBitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        AppData.croppedBitmap.eraseColor(PHOTO);
        edit = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /**
     * Runs one full window frame first, so pending clicks and animations have acted, then draws
     * only canvasLayout; pixel coordinates are relative to the canvas, not the window.
     */
    Bitmap canvas() {
        Screens.frame(edit);
        Bitmap bitmap = Bitmap.createBitmap(edit.canvasLayout.getWidth(), edit.canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        edit.canvasLayout.draw(new Canvas(bitmap));
        return bitmap;
    }

    static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static void pick(AdapterView<?> list, int position) {
        // A freshly built item view lets the list's item-click listener fire as a real tap would,
        // without a laid-out child; the id passed equals the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void assertColor(int expected, int actual) {
        // A margin below 8 per channel absorbs JPEG compression shifts; the actual colour in hex
        // is the failure message.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @Test
    public void photoUnderFrameZeroThenTappedFrameReplacesIt() {
        Bitmap before = canvas();
        assertEquals(PHOTO, centre(before));
        // Corner pixel (2,2) lies under the frame overlay, unlike the centre.
        int frame0 = before.getPixel(2, 2);
        assertNotEquals(PHOTO, frame0);
        assertEquals(edit.getResources().getColor(R.color.custom_main), edit.frameLabel.getCurrentTextColor());

        Screens.tap(edit, R.id.ll_fram);
        assertEquals(View.VISIBLE, edit.frameList.getVisibility());
        pick(edit.frameList, 1);
        Bitmap after = canvas();
        // Only the frame changes; the centre still shows the unchanged photo.
        assertNotEquals(frame0, after.getPixel(2, 2));
        assertEquals(PHOTO, centre(after));
        assertTrue(edit.frameAdapter.isSelected(1));
    }

    @Test
    public void effectsEachLookDifferentAndEntryZeroRestores() {
        Screens.tap(edit, R.id.ll_effect);
        assertEquals(View.VISIBLE, edit.effectList.getVisibility());
        // The effect list holds 19 entries; positions 3 and 7 are two of them.
        assertEquals(19, edit.effectList.getAdapter().getCount());
        pick(edit.effectList, 3);
        int third = centre(canvas());
        pick(edit.effectList, 7);
        int seventh = centre(canvas());
        assertNotEquals(PHOTO, third);
        assertNotEquals(third, seventh);
        pick(edit.effectList, 0);
        // Entry 0 must give back the exact photo colour, not an approximation.
        assertEquals(PHOTO, centre(canvas()));
    }

    @Test
    public void doneSavesTheCanvasAsJpegAndOpensSaveActivity() throws InterruptedException {
        pick(edit.frameList, 1);
        pick(edit.effectList, 5);
        pick(edit.stickerList, 0);
        Bitmap shown = canvas();
        // Point (w/8, w/2) lies inside the photo but away from the centred sticker, so effect 5
        // alone must change its colour.
        int w = shown.getWidth(), photo = shown.getPixel(w / 8, w / 2);
        assertNotEquals(PHOTO, photo);
        Screens.tap(edit, R.id.tv_done);
        File saved = new File(AppData.savedImagePath);
        // The JPEG goes to a folder named after the app_name string, nested under external
        // storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Pixelwave Studio/"
                + edit.getString(R.string.app_name)), saved.getParentFile());
        // The name carries eight digits, an underscore and six more, a timestamp to the second.
        assertTrue(saved.getName().matches("Pixelwave_\\d{8}_\\d{6}\\.jpeg"));
        // The media scanner is asked to index the saved file itself.
        List<Intent> broadcasts = shadowOf(edit.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(saved), broadcasts.get(broadcasts.size() - 1).getData());
        // Frame, photo with its effect and sticker are saved; the sticker's delete handle is not.
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        assertColor(shown.getPixel(2, 2), jpeg.getPixel(2, 2));
        assertColor(photo, jpeg.getPixel(w / 8, w / 2));
        // The centre is covered by the sticker added above, and the saved JPEG must keep this
        // fixed colour there.
        assertColor(0xFFFDD835, centre(jpeg));
        // On screen, (w/4-10, w/4) is covered by the selected sticker's red delete handle; below,
        // the JPEG shows the photo there instead.
        assertColor(Color.RED, shown.getPixel(w / 4 - 10, w / 4));
        assertColor(photo, jpeg.getPixel(w / 4 - 10, w / 4));

        // The Facebook SDK reports an error 500 ms after the load; SaveActivity opens then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SaveActivity save = Screens.next(edit, SaveActivity.class);
        Bitmap shownSaved = ((BitmapDrawable) save.savedImage.getDrawable()).getBitmap();
        // SaveActivity shows a bitmap as wide as the canvas.
        assertEquals(w, shownSaved.getWidth());
        // File names have one-second resolution (the wall clock's).
        Thread.sleep(1000);
        Screens.tap(edit, R.id.tv_done);
        // A second save a second later gets a new name and leaves the first file in place.
        assertNotEquals(saved.getPath(), AppData.savedImagePath);
        assertTrue(saved.exists() && new File(AppData.savedImagePath).exists());
    }

    @Test
    public void aFailedSaveIsToldAndOpensNoSaveActivity() throws Exception {
        // A file where the save folder should be keeps the JPEG from being written.
        File blocker = new File(Environment.getExternalStorageDirectory(), "Pixelwave Studio");
        // The parent must exist before createNewFile can make the blocking file; the assert proves
        // it was made.
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        Screens.tap(edit, R.id.tv_done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Could not save the picture", ShadowToast.getTextOfLatestToast());
        // Null means the failed save started no activity at all.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    void touch(int action, float x, float y) {
        // Events go through canvasLayout so its children get hit-tested as on a device; down time,
        // event time and meta state are all 0.
        edit.canvasLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    void tapAt(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    @Test
    public void stickersAreAddedDraggedSelectedDeletedAndDeselected() {
        Screens.tap(edit, R.id.ll_Sticker);
        assertEquals(View.VISIBLE, edit.stickerList.getVisibility());
        pick(edit.stickerList, 0);
        pick(edit.stickerList, 1);
        // The canvas holds two children before any sticker, plus one per sticker.
        assertEquals(4, edit.canvasLayout.getChildCount());
        View first = edit.stickerViewList.get(0), second = edit.stickerViewList.get(1);
        // The sticker added last becomes the current one.
        assertEquals(second, EditActivity.currentSticker);

        float w = canvas().getWidth();
        // The drag starts at the canvas centre, where the second sticker lies, and moves it w/3 to
        // the right.
        touch(MotionEvent.ACTION_DOWN, w / 2, w / 2);
        touch(MotionEvent.ACTION_MOVE, w / 2 + w / 3, w / 2);
        touch(MotionEvent.ACTION_UP, w / 2 + w / 3, w / 2);
        // The second sticker moved right; its delete handle now sits at its new top-left corner.
        assertColor(Color.RED, canvas().getPixel((int) (7 * w / 12) - 10, (int) (w / 4)));
        // The first sticker left edit mode when the second came, so a tap selects it.
        tapAt(w / 3, w / 2);
        assertEquals(first, EditActivity.currentSticker);
        // Its delete handle removes it.
        tapAt(w / 4, w / 4);
        // Removal takes one child from the canvas and one entry from the list.
        assertEquals(3, edit.canvasLayout.getChildCount());
        assertEquals(1, edit.stickerViewList.size());

        // A tap selects the second again; a tap on the frame takes it out of edit mode.
        tapAt(2 * w / 3, w / 2);
        assertEquals(second, EditActivity.currentSticker);
        assertColor(Color.RED, canvas().getPixel((int) (7 * w / 12) - 10, (int) (w / 4)));
        // (w/10, 9w/10) is near the bottom-left corner, on the frame and off both stickers.
        tapAt(w / 10, 9 * w / 10);
        assertNotEquals(Color.RED, canvas().getPixel((int) (7 * w / 12) - 10, (int) (w / 4)));
    }

    TextActivity openTextTool() {
        Screens.tap(edit, R.id.ll_text);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        // 1001 is the request code the editor uses to start the text tool.
        assertEquals(1001, request.requestCode);
        return Robolectric.buildActivity(TextActivity.class, request.intent).setup().get();
    }

    void returnTo(TextActivity text) {
        assertTrue(text.isFinishing());
        // Data is null, so the editor must take the text picture from the static
        // TextActivity.cacheBitmap, not from the intent.
        shadowOf(edit).receiveResult(new android.content.Intent(edit, TextActivity.class), shadowOf(text).getResultCode(), null);
    }

    @Test
    public void textToolBackThenDoneAddsTheTypedTextAsSticker() {
        // cacheBitmap is static; clearing it keeps a bitmap left by another test from becoming a
        // sticker on the back-out path.
        TextActivity.cacheBitmap = null;
        TextActivity text = openTextTool();
        // Back on the tool's dialog closes it with no text, so the editor must add no sticker.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        returnTo(text);
        assertEquals(0, edit.stickerViewList.size());
        canvas();

        text = openTextTool();
        text.editText.setText("Happy");
        // Colour entry 0 draws text in exact RED, which the scan below counts.
        pick(text.colorGridView, 0);
        text.doneImageView.performClick();
        returnTo(text);
        Bitmap shown = canvas();
        int red = 0;
        // Any exact red pixel on the middle row shows the typed text landed on the canvas as a
        // sticker.
        for (int x = 0; x < shown.getWidth(); x++) {
            red += shown.getPixel(x, shown.getHeight() / 2) == Color.RED ? 1 : 0;
        }
        assertTrue(red > 0);
    }

    @Test
    public void backTabLeavesTheEditor() {
        Screens.tap(edit, R.id.tv_back);
        assertTrue(edit.isFinishing());
    }
}
