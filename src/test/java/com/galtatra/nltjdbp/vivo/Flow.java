package com.galtatra.nltjdbp.vivo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.galtatra.nltjdbp.vivo.privacyview.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.time.Duration;
import java.util.stream.Collectors;

/** What the tests share: the clock, the stored settings, the log and the started pages. */
public final class Flow {
    public static void idle(long millis) {
        // Runs main-looper tasks due within this much fake time; 0 runs only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void setting(String key, Object value) {
        // Writes the same "setting" file SettingSp reads, and commit makes it visible at once.
        // Integers go in as ints; anything else must be a String or the cast throws.
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting", Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value).commit();
        } else {
            editor.putString(key, (String) value).commit();
        }
    }

    /** A later run of the launcher page, which initialises the union and ad SDKs with privacy passed. */
    public static void passPrivacy() {
        // Marks the first run done so the launcher page skips the dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("FirstRun", Context.MODE_PRIVATE).edit()
                .putBoolean("First", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        // Drops the splash start this leaves behind, so tests see only their own starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    public static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    /** The page this activity started last, or null. */
    public static Class<?> started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the step, which must reach System.exit; the exit is refused so the test goes on. */
    public static void assertExits(Runnable step) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // All other permissions are allowed so the rest of the test keeps running.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            step.run();
            // fail's AssertionError is not a SecurityException, so it is not caught below.
            fail("System.exit was not reached");
        } catch (SecurityException expected) {
            // the process would end here
        } finally {
            // Restored even when the step throws, so later tests can exit normally.
            System.setSecurityManager(before);
        }
    }
}
