/*
 * Checks the splash page that shows a vivo splash ad: the stored position id, title and
 * description reach the ad, and dismissal, no ad and a click all end at the health-notice page.
 * Before each test the launcher page runs as a later run, so the SDKs are initialised. The
 * controller field holds the page opened last, which the click test relies on when it pauses and
 * resumes.
 */
package com.galtatra.nltjdbp.vivo;

import static com.galtatra.nltjdbp.vivo.Flow.idle;
import static com.galtatra.nltjdbp.vivo.Flow.log;
import static com.galtatra.nltjdbp.vivo.Flow.setting;
import static com.galtatra.nltjdbp.vivo.Flow.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashDetailsLandscapeActivityTest {
    private ActivityController<SplashDetailsLandscapeActivity> controller;

    @Before
    public void sdksInitialised() {
        Flow.passPrivacy();
    }

    private SplashDetailsLandscapeActivity open() {
        controller = Robolectric.buildActivity(SplashDetailsLandscapeActivity.class).setup();
        idle(0);
        return controller.get();
    }

    private static ViewGroup ad(SplashDetailsLandscapeActivity splash) {
        return (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void storedSettingsReachTheAdAndDismissLeadsToHealthNotice() {
        setting("splash_position_id", "P-7");
        setting("app_title", "标题");
        setting("app_desc", "介绍");
        SplashDetailsLandscapeActivity splash = open();
        assertTrue(log("VivoAdSDK").contains("load positionId=P-7"));
        assertTrue(((TextView) ad(splash).getChildAt(0)).getText().toString().startsWith("标题\n介绍"));
        // Back must not finish the page; the health notice then follows after 3000 ms of looper
        // time.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        idle(3000);
        assertEquals(LoadSoActivity.class, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAdLeadsToHealthNotice() {
        // An empty position id makes the ad report no ad, and the page moves on without any
        // further idling.
        setting("splash_position_id", "");
        SplashDetailsLandscapeActivity splash = open();
        assertTrue(log("logcatTag").contains("onNoAD"));
        assertEquals(LoadSoActivity.class, started(splash));
    }

    @Test
    public void clickLeavesAfter200msUnlessPausedThenOnResume() {
        SplashDetailsLandscapeActivity splash = open();
        // After a click the page leaves 200 ms later, checked as 199 ms plus 1 ms.
        ad(splash).performClick();
        idle(199);
        assertNull(started(splash));
        idle(1);
        assertEquals(LoadSoActivity.class, started(splash));

        SplashDetailsLandscapeActivity away = open();
        ad(away).performClick();
        // Pausing within those 200 ms holds the move until onResume, which then starts the notice
        // with no idling.
        controller.pause();
        idle(3000);
        assertNull(started(away));
        controller.resume();
        assertEquals(LoadSoActivity.class, started(away));

        SplashDetailsLandscapeActivity back = open();
        // A pause and resume before any click must not trigger leaving; a later click still takes
        // 200 ms.
        controller.pause().resume();
        ad(back).performClick();
        idle(200);
        assertEquals(LoadSoActivity.class, started(back));
    }
}
