/*
 * Each page is built from the intent its predecessor started, and then the main looper is drained,
 * so pages pass in the order launcher, splash, health notice, game. Main-looper time moves only
 * through the fixed waits, which must cover each page's own timer or the next intent is still
 * missing. Screens are drawn straight into a bitmap of the decor view's laid-out size.
 */
package com.galtatra.nltjdbp.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: {@code mvn test -Dtest=LaunchApp} runs the app from its launcher intent with fresh
 * data, agrees to the privacy dialog and follows each started page to the game, printing the log
 * and writing a PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity privacy = start(launcher);
        Dialog dialog = ShadowDialog.getLatestDialog();
        shot(dialog.getWindow().getDecorView(), "1-privacy-dialog");
        // Clicking agree is what makes the launcher page start the splash, so next(privacy)
        // depends on it.
        dialog.findViewById(R.id.btn_enter).performClick();

        Activity splash = next(privacy);
        shot(splash.getWindow().getDecorView(), "2-splash");
        // Three seconds of looper time let the splash page start the health notice.
        wait(3000);
        Activity notice = next(splash);
        shot(notice.getWindow().getDecorView(), "3-health-notice");
        // The notice starts the game after 5000 ms, as LoadSoActivityTest checks.
        wait(5000);
        Activity game = next(notice);
        wait(6000);
        shot(game.getWindow().getDecorView(), "4-game");
    }

    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity consumes the intent, so each page is followed once; a null here
        // means nothing was started yet, and start then fails.
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        System.out.println("==> " + intent.getComponent().getClassName());
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, post-create, resume and visible, so the page is fully shown
        // before idle runs what it posted.
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void shot(View view, String name) throws Exception {
        wait(100);
        // createBitmap throws if the view has zero width or height, so the view must already be
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
