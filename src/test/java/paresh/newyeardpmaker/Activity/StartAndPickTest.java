/*
 * Checks the first two screens. The splash shows the version and, when the paused main looper's
 * clock passes three seconds, opens MainActivity and finishes. MainActivity's pick button sends
 * ACTION_PICK, and a returned URI is forwarded to CropActivity as the "image_Uri" string extra.
 * Gallery results are faked with receiveResult, so no real picker runs.
 */
package paresh.newyeardpmaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paresh.newyeardpmaker.R;
import paresh.newyeardpmaker.Screens;

@RunWith(RobolectricTestRunner.class)
public class StartAndPickTest {
    @Test
    public void splashShowsVersionThenOpensMainAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Version :1.4", ((TextView) splash.findViewById(R.id.versionName)).getText().toString());
        // The clock moves only through idleFor; at 2900 ms nothing has started, and the next 200
        // ms passes the 3000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Screens.started(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pickedImageOpensCropWithItsUriAndCancelStays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A cancelled pick must start nothing and leave MainActivity open.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        // Any content URI will do; it must reach CropActivity unchanged as a string.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), Screens.started(main, CropActivity.class).getStringExtra("image_Uri"));
    }
}
