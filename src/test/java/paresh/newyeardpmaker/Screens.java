/*
 * Shared helpers that drive screens as a user would. frame idles the main looper, draws the whole
 * window into a bitmap and idles again; tap clicks a view by id and then draws a frame; started
 * takes the next started intent and checks its class; next builds that activity. started consumes
 * the intent from the shadow's queue, so asking twice for one start fails.
 */
package paresh.newyeardpmaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;

/** Drives the app as a user would: taps, display frames and the next screen. */
public final class Screens {
    /** Draws one display frame of the window; the bounce animations start their actions here. */
    public static Bitmap frame(Activity activity) {
        // Runs queued work, such as layout and posted clicks, before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // The decor must already be laid out, since createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Runs the actions that animations posted while the frame was drawn.
        shadowOf(Looper.getMainLooper()).idle();
        return bitmap;
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frame(activity);
    }

    /** The intent of the screen the activity opened last, checked against the expected class. */
    public static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // If nothing started, intent is null and this line throws rather than failing the assert.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }
}
