/*
 * Shows a landscape splash ad, built from SettingSp values, then opens LoadSoActivity and
 * finishes. The ad listener, the lifecycle callbacks and a handler share the clicked and paused
 * flags. A dismissal or failed load moves on at once unless the ad was clicked. After a click, the
 * activity moves on when it resumes from whatever the click opened, or after a short check finds
 * no pause. The back key is swallowed, so toNextActivity is the only way out.
 */
package com.galtatra.nltjdbp.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.galtatra.nltjdbp.vivo.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class SplashDetailsLandscapeActivity extends Activity {

    private static final String TAG = "logcatTag";

    private SplashAdParams adParams;

    /**
     * Set by a click and never cleared; after it, dismissal and load failure stop navigating and
     * leave that to onResume or the delayed check.
     */
    public boolean clicked = false;
    /**
     * Set by onPause and cleared by each click; only the delayed click check reads it.
     */
    public boolean paused = false;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        Log.d(TAG, "SplashDetailsLandscapeActivity.onCreate() 开屏页面启动...");
    }

    protected void initView() {

        initLandscapeParams();

        VivoSplashAd vivoSplashAd = new VivoSplashAd(this, splashAdListener, adParams);
        //开始加载开屏广告
        vivoSplashAd.loadAd();
    }

    // 拦截返回键
    @Override
    public void onBackPressed() {
        // 不做任何处理
    }

    /**
     * 初始化横屏开屏相关参数
     */
    private void initLandscapeParams() {

        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        // 广告参数
        SplashAdParams.Builder builder = new SplashAdParams.Builder(positionId);
        // 设置开屏广告拉取超时时间
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));

        //设置应用的标题（必填）
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "脑力突击大比拼"));
        //设置应用的介绍（必填）
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "脑力突击大比拼"));

        //唤起详情页健全增强功能（有助于提高转化）
        //参数说明：   backurl  原生落地页媒体自定义一个Url,不需要唤端可不填，唤端则落地页不唤端显示所用
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));

        //横屏开屏广告设置
        builder.setSplashOrientation(2);

        // adParams must be built here, before initView constructs VivoSplashAd with it.
        adParams = builder.build();
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {

        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            //广告加载失败
            Log.d(TAG, "onNoAD: "+error.toString());
            next();
        }

        @Override
        public void onADPresent() {
            //广告成功展示时调用
            Log.d(TAG, "onADPresent");
        }

        @Override
        public void onADClicked() {
            //广告被点击时调用
            Log.d(TAG, "onADClicked");
            clicked = true;
            paused = false;

            // The 200 ms delay lets onPause arrive first when the click opens another app or
            // store; only when no pause came since the click does the splash leave at once.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!paused) { // 如果不是因为点击应用商店等导致的onPause
                        toNextActivity();
                    }
                }
            }, 200);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        if (clicked) {
            // 点击某个广告后返回，跳转到后续页面
            toNextActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A click clears this, so the delayed check skips navigation only for a pause after it.
        paused = true;
    }

    /**
     * Shared exit for dismissal and load failure. It is skipped after a click, because the click
     * path already navigates, so the next screen is not opened twice.
     */
    private void next() {
        if (!clicked) {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        startActivity(new Intent(SplashDetailsLandscapeActivity.this, LoadSoActivity.class));
        finish();
    }

}
