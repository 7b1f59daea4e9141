/*
 * Checks the launcher page on a first run. It shows a consent dialog at 80% of the screen width
 * with one blue clickable phrase. Agreeing stores consent, marks the first run done, initialises
 * the union and ad SDKs and starts the splash, while exiting stores the refusal and ends the
 * process. firstRun builds a fresh page before each test, so dialog is the one that page showed. A
 * later run, read from the FirstRun preferences, skips the dialog.
 */
package com.galtatra.nltjdbp.vivo.privacyview;

import static com.galtatra.nltjdbp.vivo.Flow.assertExits;
import static com.galtatra.nltjdbp.vivo.Flow.idle;
import static com.galtatra.nltjdbp.vivo.Flow.log;
import static com.galtatra.nltjdbp.vivo.Flow.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.galtatra.nltjdbp.vivo.R;
import com.galtatra.nltjdbp.vivo.SplashDetailsLandscapeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private Dialog dialog;

    @Before
    public void firstRun() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
    }

    private ClickableSpan link() {
        // The link must be the only clickable span and must cover exactly privacy_tips_key2 where
        // it first occurs in the tips text.
        Spanned tips = (Spanned) ((TextView) dialog.findViewById(R.id.tv_privacy_tips)).getText();
        String key = activity.getString(R.string.privacy_tips_key2);
        int at = tips.toString().indexOf(key);
        ClickableSpan[] links = tips.getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(at, tips.getSpanStart(links[0]));
        assertEquals(at + key.length(), tips.getSpanEnd(links[0]));
        // The colour span is looked up at the link's start offset and must be blue.
        ForegroundColorSpan colour = tips.getSpans(at, at, ForegroundColorSpan.class)[0];
        assertEquals(Color.BLUE, colour.getForegroundColor());
        return links[0];
    }

    private SharedPreferences privacy() {
        return activity.getSharedPreferences("privacy", 0);
    }

    @Test
    public void firstRunShowsTheDialogWithBlueLinkOnlyAButtonCloses() {
        assertTrue(dialog.isShowing());
        link();
        int screen = activity.getWindowManager().getDefaultDisplay().getWidth();
        // The width is the screen width times 0.8, cut to an int: a 960 px screen gives 768.
        assertEquals((int) (screen * 0.8), dialog.getWindow().getAttributes().width);
        // Back must leave the dialog open, because the dialog is not cancelable.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void keyWordsOpenThePrivacyPolicy() {
        link().onClick(dialog.findViewById(R.id.tv_privacy_tips));
        assertEquals(PrivacyPolicyActivity.class, started(activity));
        // Opening the policy keeps the dialog up, so the user comes back to it.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresConsentInitialisesSdksAndGoesToSplash() {
        dialog.findViewById(R.id.btn_enter).performClick();
        // idle(0) runs the tasks already posted to the main looper before the checks.
        idle(0);
        assertTrue(privacy().getBoolean("sp_privacy", false));
        assertFalse(activity.getSharedPreferences("FirstRun", 0).getBoolean("First", true));
        // The union SDK must be initialised with privacy passed, and onPrivacyAgreed must be
        // logged straight after.
        assertTrue(log("VivoUnionSDK").contains("initSdk appId=YOUR_VIVO_APP_ID passPrivacy=true\nonPrivacyAgreed"));
        assertTrue(log("logcatTag").contains("vivoAdSdk广告成功初始化！"));
        assertEquals(activity.getString(R.string.confirmed), ShadowToast.getTextOfLatestToast());
        assertEquals(SplashDetailsLandscapeActivity.class, started(activity));
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitStoresRefusalAndEndsTheProcess() {
        // The exit button reaches System.exit; refusing that exit lets the test go on to check the
        // stored false, the finish, and that nothing started or initialised.
        assertExits(() -> dialog.findViewById(R.id.btn_exit).performClick());
        // Reading with a default of true makes the test fail unless false was actually stored.
        assertFalse(privacy().getBoolean("sp_privacy", true));
        assertTrue(activity.isFinishing());
        assertNull(started(activity));
        assertFalse(log("VivoUnionSDK").contains("initSdk"));
    }

    @Test
    public void laterRunSkipsTheDialogAndGoesToSplash() {
        activity.getSharedPreferences("FirstRun", 0).edit().putBoolean("First", false).commit();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // assertSame shows that the later run created no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(SplashDetailsLandscapeActivity.class, started(later));
        assertTrue(later.isFinishing());
    }

    @Test
    public void setPermissionsAsksForTheMissingOnesThenGoesToSplash() {
        // INTERNET and WAKE_LOCK are granted, so only the five others should be asked for, under
        // request code 1.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WAKE_LOCK);
        activity.SetPermissions();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        String[] missing = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE};
        assertArrayEquals(missing, request.requestedPermissions);
        // An all-zero result array means every permission was granted, since PERMISSION_GRANTED is
        // 0; the page then goes to the splash.
        activity.onRequestPermissionsResult(1, missing, new int[missing.length]);
        assertEquals(SplashDetailsLandscapeActivity.class, started(activity));
    }
}
