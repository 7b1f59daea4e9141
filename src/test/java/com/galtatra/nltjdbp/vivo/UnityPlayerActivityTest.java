/*
 * Checks the game page around the Unity player: the vivo account sign-in, the calls it sends to
 * Unity, the reward, interstitial, native and banner ads the game asks for by method name, the
 * exit, the privacy page and the lifecycle calls it forwards to the player. play decides the
 * sign-in: with consent passed the account login succeeds, and without it the login is cancelled
 * and no ad loads. The helpers read the activity's content frame, treating child 0 as the player
 * and later children as ad boxes. Traffic to Unity is checked through the "Unity" log tag that
 * UnityPlayer writes.
 */
package com.galtatra.nltjdbp.vivo;

import static com.galtatra.nltjdbp.vivo.Flow.assertExits;
import static com.galtatra.nltjdbp.vivo.Flow.idle;
import static com.galtatra.nltjdbp.vivo.Flow.log;
import static com.galtatra.nltjdbp.vivo.Flow.setting;
import static com.galtatra.nltjdbp.vivo.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galtatra.nltjdbp.vivo.privacyview.PrivacyPolicyActivity;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * The line the game logs each time ADShowBanner runs; counting it shows how often the banner
     * was requested.
     */
    private static final String BANNER_CALL = "ADShowBanner() 播放横幅广告!";
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity game;

    /** Opens the game; signed in only when the privacy consent initialised the SDKs. */
    private void play(boolean consented) {
        if (consented) {
            Flow.passPrivacy();
        }
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        game = controller.get();
        idle(0);
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    private View banner() {
        // Takes the last child, which is the banner box only when nothing was added to the frame
        // after it.
        return content().getChildAt(content().getChildCount() - 1);
    }

    private List<View> natives() {
        List<View> found = new ArrayList<>();
        // Starts at 1 to skip the player; every later child is cast to ViewGroup, so a child there
        // that is not a group would throw.
        for (int i = 1; i < content().getChildCount(); i++) {
            ViewGroup box = (ViewGroup) content().getChildAt(i);
            for (int j = 0; j < box.getChildCount(); j++) {
                if (box.getChildAt(j) instanceof VivoNativeExpressView) {
                    found.add(box.getChildAt(j));
                }
            }
        }
        return found;
    }

    private static int count(String log, String line) {
        // A limit of -1 keeps trailing empty parts, so a log that ends in the line still counts:
        // "aXbX" split on X gives three parts, which is two matches.
        return log.split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }

    private static int gravity(View view) {
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void signInTellsUnityThenShowsInterstitialAndBanner() {
        play(true);
        assertTrue(log("logcatTag").contains("onVivoAccountLogin"));
        // SetAdTagToTrue must be absent at 1900 ms and present at 2000 ms, which pins that delay;
        // ChangePlatform(2) must follow it directly.
        idle(1900);
        assertFalse(log("Unity").contains("SetAdTagToTrue"));
        idle(100);
        assertTrue(log("Unity").contains("UnitySendMessage ADEMPTY.SetAdTagToTrue()\nUnitySendMessage ADEMPTY.ChangePlatform(2)"));
        assertTrue(log("logcatTag").contains("adListener.onAdShow()"));
        // At 4800 ms the frame holds only the player; by 5000 ms the banner shows at the bottom
        // centre.
        idle(2800);
        assertEquals(1, content().getChildCount());
        idle(200);
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(banner()));
    }

    @Test
    public void cancelledSignInStartsNothing() {
        play(false);
        idle(6000);
        assertTrue(log("logcatTag").contains("onVivoAccountLoginCancel"));
        // With sign-in cancelled nothing reaches Unity and no ad loads, even after six seconds.
        assertFalse(log("Unity").contains("UnitySendMessage"));
        assertFalse(log("VivoAdSDK").contains("load"));
    }

    @Test
    public void rewardSendsItsIndexAndAFailedLoadSendsFail() {
        play(true);
        // The index string comes back to Unity as the reward argument once the video completes.
        game.ADShowReward("3");
        idle(2000);
        assertTrue(log("Unity").contains("ReceiveRewardFromAndroid(3)"));
        assertEquals("恭喜您,成功获取奖励", ShadowToast.getTextOfLatestToast());

        // An empty position id makes the next load fail: Unity gets fail instead of 4, and a
        // failure toast is shown.
        setting("video_position_id", "");
        game.ADShowReward("4");
        idle(500);
        assertTrue(log("Unity").contains("ReceiveRewardFromAndroid(fail)"));
        assertFalse(log("Unity").contains("ReceiveRewardFromAndroid(4)"));
        assertEquals("广告播放失败,很遗憾,您未获取奖励", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chaPingShowsTheInterstitialFirstThenNativeAds() {
        play(true);
        // The first ChaPing call plays the interstitial video; the second plays no more video and
        // shows a native ad instead.
        game.ADShowChaPing();
        idle(0);
        assertEquals(1, count(log("VivoAdSDK"), "interstitial video plays"));
        assertTrue(natives().isEmpty());
        game.ADShowChaPing();
        idle(0);
        assertEquals(1, count(log("VivoAdSDK"), "interstitial video plays"));
        assertEquals(1, natives().size());
    }

    @Test
    public void nativeAdIsCentredClosingEmptiesItAndTheNextLoadReplacesIt() {
        play(true);
        game.ADShowNative();
        idle(0);
        View ad = natives().get(0);
        ViewGroup box = (ViewGroup) ad.getParent();
        assertEquals(Gravity.CENTER, gravity(box));
        assertEquals(View.VISIBLE, box.getVisibility());
        ((ViewGroup) ad).getChildAt(1).performClick();
        assertEquals(0, box.getChildCount());
        // Two loads in a row still leave one native view, so each load replaces the box's content
        // instead of adding to it.
        game.ADShowNative();
        game.ADShowNative();
        idle(0);
        assertEquals(1, natives().size());
    }

    @Test
    public void bannerIsHiddenUntilReadyAndComesBackAfterTheStoredTimeWhenClosed() {
        // 7 here makes a new ADShowBanner come 7000 ms after closing, checked as 6900 ms plus 100
        // ms.
        setting("banner_ad_time", 7);
        play(true);
        game.ADShowBanner();
        ViewGroup box = (ViewGroup) banner();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, gravity(box));
        // The box stays GONE until the ad loads on the next looper turn, and is then VISIBLE.
        assertEquals(View.GONE, box.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, box.getVisibility());
        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(0, box.getChildCount());
        idle(6900);
        assertEquals(1, count(log("logcatTag"), BANNER_CALL));
        idle(100);
        assertEquals(2, count(log("logcatTag"), BANNER_CALL));
    }

    @Test
    public void failedBannerRetriesAfterTheDefaultTime() {
        play(false);
        game.ADShowBanner();
        // Without sign-in the banner fails, and the repeat comes 35000 ms after the call, checked
        // as 34900 ms plus 100 ms.
        idle(34900);
        assertTrue(log("logcatTag").contains("横幅广告展示失败"));
        assertEquals(View.GONE, banner().getVisibility());
        assertEquals(1, count(log("logcatTag"), BANNER_CALL));
        idle(100);
        assertEquals(2, count(log("logcatTag"), BANNER_CALL));
    }

    @Test
    public void privacyPolicyOpensFromTheGame() {
        play(false);
        game.YinSiZhengCe();
        assertEquals(PrivacyPolicyActivity.class, started(game));
    }

    @Test
    public void backOpensTheExitDialogCancelStaysConfirmQuits() {
        play(false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // dispatchKeyEvent consumes Back and opens an exit dialog.
        assertTrue(game.dispatchKeyEvent(back));
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(exit.isShowing());
        assertFalse(game.isFinishing());

        game.dispatchKeyEvent(back);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming reaches System.exit; assertExits refuses the exit, so the test can still
        // check the Umeng kill call and that the page finished.
        assertExits(() -> {
            again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        });
        assertTrue(log("UMeng").contains("onKillProcess"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void playerFollowsLifecycleMemoryConfigurationFocusAndInput() {
        play(false);
        game.onLowMemory();
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        Configuration turned = new Configuration(game.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        controller.windowFocusChanged(false);
        game.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        game.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.pause().stop().destroy();
        // resume and pause each appear twice, only one of the two trim calls adds a lowMemory
        // line, the three key events yield two injectEvent lines, and destroy ends with quit.
        assertEquals("resume\nresume\nlowMemory\nlowMemory\nconfigurationChanged 2\nwindowFocusChanged false\n"
                + "injectEvent KeyEvent\ninjectEvent KeyEvent\ninjectEvent MotionEvent\ninjectEvent MotionEvent\n"
                + "pause\npause\nquit", log("Unity"));
        assertTrue(game.isDestroyed());
    }
}
