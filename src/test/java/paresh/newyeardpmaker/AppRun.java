/*
 * Launches the app as the home screen would: it asks the package manager for the launch intent,
 * builds whatever activity that names, saves a PNG of its window, advances the main looper three
 * seconds, then builds and captures the activity the first one started. Images go under target/,
 * named with a numbered prefix and the activity's local class name, and each path is printed.
 * Nothing is asserted, so it fails only on an exception, such as no activity having been started.
 */
package paresh.newyeardpmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host: the manifest's launcher activity, then 3 s, and a PNG of each screen
 * under target/. Run: mvn test -Dtest=AppRun (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest by name, so a renamed launcher needs no change here;
        // asSubclass throws if it is not an Activity.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        shoot(splash, "1-" + splash.getLocalClassName());
        // Three seconds covers the splash delay; if nothing starts, getNextStartedActivity returns
        // null and the next build throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println(splash.getLocalClassName() + " finishing: " + splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        shoot(main, "2-" + main.getLocalClassName());
    }

    static void shoot(Activity activity, String name) throws Exception {
        // The path is relative to the working directory, so target/ must already exist, as it does
        // during a Maven run.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            Screens.frame(activity).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: target/" + name + ".png");
    }
}
