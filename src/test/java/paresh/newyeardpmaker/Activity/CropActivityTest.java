/*
 * Runs CropActivity under Robolectric against a generated two-colour PNG written to a temporary
 * folder and passed as a file URI string under the "image_Uri" extra. Each test taps buttons
 * through Screens.tap, then reads the square crop the activity leaves in the static
 * AppData.croppedBitmap and the screen it starts next. The last test gives a URI whose file does
 * not exist and expects the screen to finish with a toast.
 */
package paresh.newyeardpmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.ads.AppData;
import paresh.newyeardpmaker.R;
import paresh.newyeardpmaker.Screens;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    /**
     * JUnit creates a fresh directory for each test and deletes it afterwards, so the fixed name
     * "picked.png" never collides between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A picture whose left half is red and right half blue, opened as CropActivity is. */
    CropActivity open(int width, int height) throws Exception {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.RED);
        // Clipping to the right half limits the second drawColor to x from width/2 up to width;
        // for 2000 wide, columns 0..999 stay red and 1000..1999 turn blue.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        File file = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the exact RED and BLUE comparisons still hold once the activity
            // decodes the file.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(file).toString());
        // setup() runs create, start and resume, so the picture is already loaded into cropView
        // when this returns.
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Test
    public void rotateThenDoneCropsSquareFittedToDisplayAndOpensEditor() throws Exception {
        CropActivity crop = open(2000, 1200);
        // Read before any tap, because the expected crop side is capped by this width.
        int displayWidth = crop.getWindowManager().getDefaultDisplay().getWidth();
        Screens.tap(crop, R.id.buttonRotateRight);
        // A right turn swaps the sides, so 2000x1200 becomes 1200 wide.
        assertEquals(1200, crop.cropView.bitmap.getWidth());
        // Turned right, the red half is on top.
        assertEquals(Color.RED, crop.cropView.bitmap.getPixel(600, 100));
        Screens.tap(crop, R.id.buttonRotateLeft);
        assertEquals(2000, crop.cropView.bitmap.getWidth());
        Screens.tap(crop, R.id.buttonRotateRight);
        Screens.tap(crop, R.id.tv_done);
        Bitmap cropped = AppData.croppedBitmap;
        assertEquals(cropped.getWidth(), cropped.getHeight());
        // After the last right turn the picture is 1200 wide and 2000 tall; the square side is the
        // shorter 1200, capped by the display, so a 480-wide display gives 480.
        assertTrue(cropped.getWidth() == Math.min(1200, displayWidth));
        // The square covers the middle rows of the 2000-row picture, where red rows 0..999 meet
        // blue rows 1000..1999, so its top must be red and its bottom blue.
        assertEquals(Color.RED, cropped.getPixel(cropped.getWidth() / 2, 2));
        assertEquals(Color.BLUE, cropped.getPixel(cropped.getWidth() / 2, cropped.getHeight() - 3));
        Screens.started(crop, EditActivity.class);
    }

    @Test
    public void tallPictureCropsItsCentreAndBackFinishes() throws Exception {
        CropActivity crop = open(100, 300);
        Screens.tap(crop, R.id.tv_done);
        // The shorter side 100 sets the square, so only the centre of the 300-row picture is kept.
        assertEquals(100, AppData.croppedBitmap.getWidth());
        assertEquals(100, AppData.croppedBitmap.getHeight());
        Screens.tap(crop, R.id.tv_back);
        assertTrue(crop.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeOpenedClosesTheCropScreen() {
        // The file is never created, so opening this URI fails during setup.
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(new File(folder.getRoot(), "deleted.png")).toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals("Could not open the picture", ShadowToast.getTextOfLatestToast());
    }
}
