/*
 * Hosts the Unity player as the activity's content view and wraps it with vivo account login, ads
 * and analytics. onCreate builds the player, schedules analytics setup two seconds later and
 * starts login. A successful login leads, after further delays, to setup messages sent to the
 * Unity object ADEMPTY and to the first banner and interstitial. Banner, reward, interstitial and
 * native ads each go through a load call whose listener shows the ad once it is ready, with view
 * work run on the UI thread and delays posted to one static main-thread handler. Reward results
 * return to Unity through UnitySendMessage, while lifecycle, memory, focus, configuration and
 * input events are forwarded to the player.
 */
package com.galtatra.nltjdbp.vivo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galtatra.nltjdbp.vivo.privacyview.PrivacyPolicyActivity;
import com.galtatra.nltjdbp.vivo.util.SettingSp;
import com.galtatra.nltjdbp.vivo.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity
{
    public static final String TAG = "logcatTag";
    protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code

   
    /**
     * Static, so every instance of this activity shares it; all delayed steps (analytics init,
     * post-login work, banner retries, reward toasts) are posted here, which is why onDestroy can
     * cancel them with a single call.
     */
    public static final Handler MainHandler = new Handler(Looper.getMainLooper());
    /**
     * Container for the banner ad view; ShowBanner detaches it and sets it to null before building
     * a fresh one on each call.
     */
    private LinearLayout bannerAdLayout;
    /**
     * Created once and reused for every banner rebuild: 900 by 142 px, bottom-centred, with a
     * negative bottom margin of 30 px that shifts the banner 30 px lower.
     */
    FrameLayout.LayoutParams layout_banner;
    /**
     * Set to this in onCreate; lambdas and listeners use it for runOnUiThread, addContentView and
     * showAd, so it is null until onCreate runs.
     */
    public UnityPlayerActivity act;
    /**
     * Replaced on each ShowRewardVideo call; the reward listener shows only this latest instance
     * once it reports ready.
     */
    public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Set when a native ad arrives in nativeAdListener.onAdReady and destroyed by DestroyNativeAd.
     */
    private VivoNativeExpressView nativeExpressView;

    /**
     * Milliseconds between a successful login and the post-login setup in DelayTODO.
     */
    private int delayTODO = 2000;
    /**
     * Further wait before the first banner, so together with the 2000 ms above it appears about
     * 5000 ms after login.
     */
    private int delay_banner = 3000;

    /**
     * Channel name passed to the analytics init in onCreate.
     */
    public static String QuDao = "Vivo";

    /**
     * Banner refresh period in seconds, read from the stored setting banner_ad_time, or 35 if
     * unset; it also sets the retry wait after a banner fails or closes, so 35 s gives 35000 ms.
     */
    private int refreshInterval=SettingSp.getInstance().getInt("banner_ad_time", 35);

    /**
     * Last reward key passed to ADShowReward; it is sent back to Unity on reward verification, so
     * overlapping requests report only the most recent key.
     */
    private String rewardIndex = "";

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "UnityPlayerActivity.onCreate() 游戏主界面进入....");
        // Window features must be requested before any content is set, so this call comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The intent's unity extra passes through the overridable hook and is written back to the
        // intent before the player is constructed.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        act = this;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Analytics setup is deferred 2000 ms on the shared handler rather than done inline; page
        // tracking is switched to manual mode, which matches the onPause and onResume reports
        // below.
        MainHandler.postDelayed(() -> {
            UMConfigure.init(act, "YOUR_UMENG_APPKEY", QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);//应用key 渠道名称
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            UMConfigure.setProcessEvent(true);       //支持多进程统计方式
        }, 2000);
        // Login starts at once; all post-login ad and Unity work waits for the success callback.
        vivoLogin();
    }


    //vivo登陆
    public void vivoLogin() {
        Log.d(TAG, "vivoLogin() 账户登录方法调用...");
        // Only a successful login continues the flow; logout and cancel are just logged, so the
        // setup messages and ads are not started in those cases.
        VivoAccountCallback callback = new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                Log.d(TAG, "vivoLogin.onVivoAccountLogin() viov账户登录成功!");
                Log.d(TAG, "s="+userName+" |s1="+openId);
                DelayTODO();
            }

            @Override
            public void onVivoAccountLogout(int code) {
                //退出登录
                Log.d(TAG, "vivoLogin.onVivoAccountLogout() 登录出去: " + code);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                //登录取消
                Log.d(TAG, "vivoLogin.onVivoAccountLoginCancel() 登录取消");
            }
        };
        // The callback is registered before login is requested, so it is in place when login
        // reports back.
        VivoUnionSDK.registerAccountCallback(this,callback);
        VivoUnionSDK.login(this);
    }

    /**
     * Runs once per successful login callback: after delayTODO ms it tells Unity that ads are
     * enabled and which platform to use, schedules the banner, and makes an ADShowChaPing call,
     * which shows an interstitial if the switch is still false.
     */
    private void DelayTODO() {
        Log.d(TAG, "DelayTODO() 进入游戏主界面需要做的事情....");
       MainHandler.postDelayed(() -> {
            SetAdTagToTrue();
            ChangePlatform();
            delayShowBannerAd();
            ADShowChaPing();
        }, delayTODO);
    }

    
    private void SetAdTagToTrue() {
        Log.d(TAG, "设置游戏Tag标签=true!");
        // Goes to the GameObject ADEMPTY with an empty argument, so that object must exist in the
        // loaded Unity scene to receive it.
        UnityPlayer.UnitySendMessage("ADEMPTY", "SetAdTagToTrue","");
    }

   
    private void ChangePlatform() {
        // "2" selects the vivo platform on the Unity side
        Log.d(TAG, "plateform = platformName.VIVO;");
        UnityPlayer.UnitySendMessage("ADEMPTY", "ChangePlatform","2");
    }

    
    private void delayShowBannerAd() {
        Log.d(TAG, "delayShowBannerAd() 延迟展示横幅广告方法调用...");
        // The handler runs on the main looper, so runOnUiThread here runs ShowBanner directly on
        // that thread.
        MainHandler.postDelayed(
                () -> act.runOnUiThread(this::ShowBanner)
                , delay_banner);
    }

    //Quit button for vivo
    public void ADShowQuit() {
        // Records the kill with analytics before finishing; System.exit then ends the process, so
        // onDestroy's cleanup may not get to run.
        Log.d(TAG, "ADShowQuit()退出游戏..");
        MobclickAgent.onKillProcess(this.getApplication());
        finish();
        System.exit(0);
    }

   
    public void YinSiZhengCe() {
        Log.d(TAG, "YinSiZhengCe() 展示隐私政策");
        // Opens the privacy screen on top of the game, which keeps this activity on the back
        // stack.
        Intent it = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(it);
    }

    
    public void ADShowBanner() {
        Log.d(TAG, "ADShowBanner() 播放横幅广告!");
        // Entry point for callers off the UI thread; ShowBanner adds views, so the call is moved
        // onto the UI thread here.
        act.runOnUiThread(this::ShowBanner);
    }

    
    /**
     * Each call rebuilds the banner from scratch: the old ad is destroyed and its container
     * detached, and a new container and ad are created and attached. Must run on the UI thread,
     * because it adds views.
     */
    public void ShowBanner() {
        // Drops the previous container; the cast on its parent relies on that container having
        // been attached by the earlier call.
        if(bannerAdLayout != null){
            bannerAdLayout.removeAllViews();
            ((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);
            bannerAdLayout =null;
        }
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        // The SDK refreshes the banner every refreshInterval seconds by itself; the retries below
        // run only after a failure or a close.
        builder.setRefreshIntervalSeconds(refreshInterval);
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        // Kept in the field so the ad created below uses the params built by this call.
        adParams = builder.build();
        if(vivoBannerAd!=null)
        {
            vivoBannerAd.destroy();
            vivoBannerAd = null;
        }
        // Always true at this point, because the block above set any previous container to null.
        if (bannerAdLayout == null)
        {
            bannerAdLayout = new LinearLayout(act);
            bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        if(layout_banner == null)
        {
            layout_banner = new FrameLayout.LayoutParams(900,142);
            layout_banner.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            layout_banner.bottomMargin = -30;
        }
        // Attached while hidden; onAdReady makes it visible, so a failed load leaves no blank
        // strip on screen.
        act.addContentView(bannerAdLayout,layout_banner);
        this.bannerAdLayout.setVisibility(View.GONE);
        // Always null here after the destroy above, so each call creates a new ad.
        if(this.vivoBannerAd == null)
        {
            this.vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
                @Override
                public void onAdShow() {
                    Log.d(TAG, "ShowBanner.onAdShow() 横幅广告展示成功 ");
                }
                
                @Override
                public void onAdFailed(com.vivo.mobilead.model.VivoAdError error) {
                    Log.e(TAG, String.format("ShowBanner.onAdFailed() 横幅广告展示失败 ，错误消息:%s , 错误码:%d", error.getErrorMsg(), error.getErrorCode()));
                    // Retries the whole rebuild after refreshInterval seconds; with the default of
                    // 35 the next attempt comes 35000 ms later, and each further failure schedules
                    // one more attempt.
                    MainHandler.postDelayed(()->
                    {
                        ADShowBanner();
                    }, refreshInterval*1000);
                }

                
                @Override
                public void onAdReady() {
                    Log.d(TAG, "ShowBanner.onAdReady() 横幅广告准备");
                    bannerAdLayout.setVisibility(View.VISIBLE);
                }

                
                @Override
                public void onAdClick() {
                    Log.d(TAG, "ShowBanner.onAdClick() 横幅广告点击 ");
                }

                
                @Override
                public void onAdClosed() {
                    Log.d(TAG, "ShowBanner.onAdClick() 横幅广告关闭 ");
                    // The same delayed rebuild after the user closes the banner, so it returns
                    // after refreshInterval seconds.
                    MainHandler.postDelayed(()->
                    {
                        ADShowBanner();
                    }, refreshInterval*1000);
                }
            });
        }
        // If no view is returned yet, the container stays empty and hidden.
        View adView = vivoBannerAd.getAdView();
        if (adView != null)
        {
           bannerAdLayout.addView(adView);
        }

    }

    /**
     * Shows a toast only, since the result has already been sent to Unity; success waits 2000 ms
     * and failure 500 ms before showing.
     */
    private void DelayShowRewardText(boolean bFlag) {
        if (bFlag) {
            MainHandler.postDelayed(
                    () -> {
                        Toast.makeText(getApplicationContext(), "恭喜您,成功获取奖励", Toast.LENGTH_LONG).show();
                    }, 2000);
        } else {
            MainHandler.postDelayed(
                    () -> {
                        Toast.makeText(getApplicationContext(), "广告播放失败,很遗憾,您未获取奖励", Toast.LENGTH_LONG).show();
                    }, 500);
        }
    }

    
    public void ADShowReward(String rd) {
        Log.d(TAG, "ADShowReward() 播放激励广告!");
        // Stored before the UI-thread hop so that onRewardVerify can echo it back to Unity.
        rewardIndex = rd;
        act.runOnUiThread(this::ShowRewardVideo);
    }

    
    public void ShowRewardVideo() {
        // The position id comes from the stored setting video_position_id, with the constant as
        // its default.
        String posId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(posId);
        AdParams adParams = builder.build();
        // A new ad object is made per request; the listeners are shared fields, so they act on
        // whichever instance was created last.
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, RewardadListener);
        vivoRewardVideoAd.setMediaListener(mediaRewardListener);
        // Only loads the ad; showing it happens in RewardadListener.onAdReady.
        vivoRewardVideoAd.loadAd();
    }

    /**
     * Per-instance switch: false until the first ADShowChaPing call, then true for the rest of the
     * activity's life.
     */
    private boolean isChangedToShowNative = false;
    //showings between cha ping[video ad] and native ads
    public void ADShowChaPing() {

        // The first call shows an interstitial video; every later call on this instance shows a
        // native ad instead.
        if(!isChangedToShowNative) {
            Log.d(TAG, "ADShowChaPing() 播放插屏广告！");
            isChangedToShowNative = true;
            act.runOnUiThread(() -> {
                ShowChapingVideoAd();
            });
        }
        else {
            ADShowNative();
        }

    }

    /**
     * Fallback interstitial position id, used when interstitial_video_position_id is not stored.
     */
    private String defaultChapingVideoId = "YOUR_INTERSTITIAL_VIDEO_POSITION_ID";


    /**
     * This initializer reads defaultChapingVideoId as its fallback, so defaultChapingVideoId must
     * stay declared above it. Otherwise the forward reference would not compile.
     */
    private String chapingVideoId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", defaultChapingVideoId);

    /**
     * 加载插屏视频广告
     */
    private void ShowChapingVideoAd() {
        AdParams.Builder builder = new AdParams.Builder(chapingVideoId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        builder.setSplashOrientation(2);
        // Stored in a field because loadVideoAd builds the ad from it.
        videoAdParams = builder.build();
        loadVideoAd();
    }

    private void loadVideoAd() {
        // A fresh interstitial object each time; adListener shows it once it reports ready.
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, adListener);
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * 销毁原生广告
     */
    private void DestroyNativeAd() {
        // The layout is detached only when an express view exists; loadNativeAd detaches it again
        // by itself to cover the other case.
        if(null != nativeExpressView) {
            nativeExpressView.destroy();

            if(null!=nativeAdLayout)
            {
                nativeAdLayout.removeAllViews();
                ViewGroup parent = (ViewGroup) nativeAdLayout.getParent();
                if (null != parent)
                {
                    parent.removeView(nativeAdLayout);
                }
            }
        }
    }

    /**
     * Moves the call onto the UI thread because loadNativeAd adds views.
     */
    public void ADShowNative() {
        Log.d(TAG, "ADShowNative() 播放原生广告！");
        act.runOnUiThread(this::loadNativeAd);
    }

    public void loadNativeAd() {
        // Tears down the previous native ad before the next one is built.
        DestroyNativeAd();

        if (nativeAdLayout == null)
        {
            nativeAdLayout = new LinearLayout(act);
            nativeAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        }
        if(layout_native == null)
        {
            layout_native = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            layout_native.gravity = Gravity.CENTER;
        }
        //删除
        ViewGroup parent = (ViewGroup) nativeAdLayout.getParent();
        // addContentView throws if the container still has a parent, so it is detached here even
        // when DestroyNativeAd skipped it because no express view existed.
        if (null != parent)
        {
            parent.removeView(nativeAdLayout);
        }
        // Centred and wrap-content, and kept hidden until nativeAdListener.onAdReady fills and
        // shows it.
        act.addContentView(nativeAdLayout, layout_native);
        this.nativeAdLayout.setVisibility(View.GONE);
        Utils.hideSoftInput(this);
        AdParams.Builder builder = new AdParams.Builder(positionId);

        builder.setVideoPolicy(1);
        //需要的广告宽度和高度
        builder.setNativeExpressWidth(360);
        // Requests a 360 by 200 express ad; the result arrives in nativeAdListener.
        builder.setNativeExpressHegiht(200);
        nativeAdLoader = new UnifiedVivoNativeExpressAd(this, builder.build(), nativeAdListener);
        nativeAdLoader.loadAd();
    }

    /**
     * Interstitial params built by ShowChapingVideoAd and read by loadVideoAd.
     */
    private AdParams videoAdParams;
    /**
     * Native ad position id used by loadNativeAd.
     */
    private String positionId = "YOUR_NATIVE_POSITION_ID";
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private UnifiedVivoNativeExpressAd nativeAdLoader;
    /**
     * Native container, created once, then detached and reattached on each loadNativeAd call.
     */
    private LinearLayout nativeAdLayout;
    FrameLayout.LayoutParams layout_native;

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Updates the stored intent so that later getIntent calls return the new one.
        setIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        // Pending banner retries and other tasks die with the activity, and so do its ads. The
        // player is shut down before the activity's own teardown.
        MainHandler.removeCallbacksAndMessages(null);
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        DestroyNativeAd();
        mUnityPlayer.quit();
        super.onDestroy();
    }

    
    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        // The player is paused in onPause and again in onStop, and resumed in onStart and again in
        // onResume.
        mUnityPlayer.pause();
    }

    
    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
        mUnityPlayer.resume();
    }

    
    @Override
    protected void onStart()
    {
        super.onStart();
        mUnityPlayer.resume();
    }

    
    @Override
    protected void onStop()
    {
        super.onStop();
        mUnityPlayer.pause();
    }

    /**
     * Identity hook that returns the extra unchanged, null included; subclasses can override it to
     * adjust the player's command line before onCreate builds the player.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) { return cmdLine; }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded; milder trim levels are ignored here.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Multi-key events go straight to the player; everything else takes normal dispatch, which
        // reaches onKeyDown and onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key-up is handed to the player, Back included.
        return mUnityPlayer.injectEvent(event);
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back is consumed and handed to the SDK exit call; confirming quits through ADShowQuit,
        // and cancelling does nothing. Other keys return false and are not passed to the player
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this,new VivoExitCallback() {
                @Override
                public void onExitConfirm() {
                    ADShowQuit();
                }

                @Override
                public void onExitCancel() {
                    //按了取消
                }
            });
            return true;
        }
        return false;
    }

    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    
    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    //rewardadListener
    private UnifiedVivoRewardVideoAdListener RewardadListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "RewardadListener.onAdReady() 激励广告加载成功 ");
            // Shows the instance stored by ShowRewardVideo as soon as it has loaded, so the video
            // starts without any further call.
            if (vivoRewardVideoAd != null){
                vivoRewardVideoAd.showAd(act);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {

            Log.e(TAG, String.format("Reward.onAdFailed() 激励广告展示失败 ，错误消息:%s , 错误码:%d", vivoAdError.getMsg(), vivoAdError.getCode()));
            // Unity receives the literal fail instead of a reward key; mediaRewardListener sends
            // the same on a video error.
            UnityPlayer.UnitySendMessage("ADEMPTY", "ReceiveRewardFromAndroid","fail");
            DelayShowRewardText(false);
        }

        
        @Override
        public void onAdClick() {
            Log.d(TAG, "RewardadListener.onAdClick()  激励广告被点击 ");
        }

        
        @Override
        public void onAdShow() {
            Log.d(TAG, "RewardadListener.onAdShow()  激励广告显示 ");
        }

        
        @Override
        public void onAdClose() {
            Log.d(TAG, "RewardadListener.onAdClose()  激励广告关闭 ");
        }

        
        @Override
        public void onRewardVerify() {
            Log.d(TAG, "RewardadListener.onRewardVerify()  激励广告奖励回调 ");
            // The argument is the reward key from the most recent ADShowReward call.
            UnityPlayer.UnitySendMessage("ADEMPTY", "ReceiveRewardFromAndroid", rewardIndex);
            DelayShowRewardText(true);
        }
    };

    //mediaRewardListener
    private MediaListener mediaRewardListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.d(TAG, "mediaRewardListener.onVideoStart() 激励视频启动 ");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "mediaRewardListener.onVideoPause()  激励视频暂停 ");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "mediaRewardListener.onVideoPlay()  激励视频播放");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, String.format("mediaRewardListener.onVideoError() 激励视频异常 ，错误消息:%s , 错误码:%d", vivoAdError.getMsg(), vivoAdError.getCode()));
            // Sends the same failure report as RewardadListener.onAdFailed, this time for errors
            // during playback.
            UnityPlayer.UnitySendMessage("ADEMPTY", "ReceiveRewardFromAndroid","fail");
            DelayShowRewardText(false);
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "mediaRewardListener.onVideoCompletion() 激励视频完成");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "mediaRewardListener.onVideoCached() 激励视频缓存 ");
        }
    };

    //adListener
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {

        @Override
        public void onAdReady() {
            Log.d(TAG, "adListener.onAdReady() 插屏广告准备 ");
            // Shows the interstitial that loadVideoAd created last; failures below are only
            // logged, with no retry.
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, String.format("adListener.onAdFailed() 插屏广告异常 ，错误消息:%s , 错误码=%d ", vivoAdError.getMsg(), vivoAdError.getCode()));
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "adListener.onAdClick() 插屏广告点击 ");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "adListener.onAdShow() 插屏广告显示 ");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "adListener.onAdClose() 插屏广告关闭 ");
        }
    };

    /**
     * Playback events for the interstitial video; each is only logged, and an error triggers no
     * retry.
     */
    private MediaListener mediaListener = new MediaListener() {

        @Override
        public void onVideoStart() {
            Log.d(TAG, "mediaListener.onVideoStart() 插屏广告启动 ");
        }

        @Override
        public void onVideoPause() {
            Log.d(TAG, "mediaListener.onVideoPause() 插屏广告暂停 ");
        }

        @Override
        public void onVideoPlay() {
            Log.d(TAG, "mediaListener.onVideoPlay() 插屏广告播放 ");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, String.format("mediaListener.onVideoError() 插屏广告异常，错误消息:%s  , 错误码=%d ", vivoAdError.getMsg(), vivoAdError.getCode()));
        }

        @Override
        public void onVideoCompletion() {
            Log.d(TAG, "mediaListener.onVideoCompletion() 插屏广告完成 ");
        }

        @Override
        public void onVideoCached() {
            Log.d(TAG, "mediaListener.onVideoCached() 插屏广告缓存 ");
        }
    };

    //nativeListener
    private UnifiedVivoNativeExpressAdListener nativeAdListener = new UnifiedVivoNativeExpressAdListener() {

        @Override
        public void onAdReady(VivoNativeExpressView view) {
            Log.d(TAG, "expressListener.onAdReady()  原生广告准备完毕，成功获取到原生广告对象 ");
            if (view != null) {
                // Kept so that DestroyNativeAd can free it before the next load.
                nativeExpressView = view;
                nativeExpressView.setMediaListener(new MediaListener() {

                    @Override
                    public void onVideoStart() {
                        Log.d(TAG, "expressListener.onAdReady()  原生广告准备 ");
                    }

                    @Override
                    public void onVideoPause() {
                        Log.d(TAG, "expressListener.onVideoPause()  原生广告暂停 ");
                    }

                    @Override
                    public void onVideoPlay() {
                        Log.d(TAG, "expressListener.onVideoPlay()  原生广告播放 ");
                    }

                    @Override
                    public void onVideoError(VivoAdError vivoAdError) {
                        Log.e(TAG, String.format("expressListener.onVideoError()  原生广告异常 , 错误消息:%s , 错误码=%d ", vivoAdError.getMsg(), vivoAdError.getCode()));
                    }

                    @Override
                    public void onVideoCompletion() {
                        Log.d(TAG, "expressListener.onVideoCompletion()  原生广告完成 ");
                    }

                    @Override
                    public void onVideoCached() {
                        Log.d(TAG, "expressListener.onVideoCached()  原生广告缓存 ");
                    }
                });

                // The container holds only this ad: old children are removed before the ad is
                // added and shown.
                if (null != nativeAdLayout) {
                    nativeAdLayout.removeAllViews();
                    nativeAdLayout.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT));
                    nativeAdLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, String.format("expressListener.onAdFailed()  原生广告失败 , 错误消息:%s  ,  错误码=%d ", vivoAdError.getMsg(), vivoAdError.getCode()));
        }

        @Override
        public void onAdClick(VivoNativeExpressView view) {
            Log.d(TAG, "expressListener.onAdClick()  原生广告点击");
        }

        @Override
        public void onAdShow(VivoNativeExpressView view) {
            Log.d(TAG, "expressListener.onAdShow()  原生广告显示 ");
        }

        @Override
        public void onAdClose(VivoNativeExpressView view) {
            Log.d(TAG, "expressListener.onAdClose()  原生广告关闭 ");
            // Clears the ad but leaves the empty container attached; the next loadNativeAd call
            // detaches and reuses it.
            nativeAdLayout.removeAllViews();
        }


    };

    /**
     * Banner params, rebuilt by every ShowBanner call.
     */
    private BannerAdParams adParams;
    /**
     * Current banner ad; each ShowBanner call destroys and replaces it, and onDestroy destroys it.
     */
    private VivoBannerAd vivoBannerAd;

}
