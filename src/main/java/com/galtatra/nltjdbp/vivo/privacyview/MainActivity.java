/*
 * Gates the first launch behind a privacy dialog, then starts the vivo union and ad SDKs and opens
 * the landscape splash. A "First" flag in the FirstRun preferences picks the path. On the first
 * run the dialog appears, and its enter button, or a permission result, leads to
 * NextToSplashActivity. On later runs that method runs straight away. NextToSplashActivity clears
 * the flag, sets the static isPassPrivacy that initsdk reads, starts both SDKs and finishes. The
 * exit button stores the refusal and ends the process without clearing the flag, so the dialog
 * returns on the next launch.
 */
package com.galtatra.nltjdbp.vivo.privacyview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.galtatra.nltjdbp.vivo.R;
import com.galtatra.nltjdbp.vivo.SplashDetailsLandscapeActivity;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Assigned in checkFirstRun and written in NextToSplashActivity, so checkFirstRun must run
     * before any path reaches that write.
     */
    private SharedPreferences sharedPreferences;
    private final String SP_PRIVACY = "sp_privacy";
    private final String SP_VERSION_CODE = "sp_version_code";
    private boolean isCheckPrivacy = false;
    /**
     * Static and public, so it outlives this activity; NextToSplashActivity sets it to true before
     * initsdk hands it to VivoConfigInfo.
     */
    public static Boolean isPassPrivacy = false;
    private long versionCode;
    /**
     * Stays 0 if the package lookup in check fails, and that 0 is what either dialog button then
     * stores under SP_VERSION_CODE.
     */
    private long currentVersionCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("logcatTag", "MainActivity.onCreate() ");
        checkFirstRun();
        super.onCreate(savedInstanceState);
    }

    private void checkFirstRun() {
        sharedPreferences = getSharedPreferences("FirstRun", MODE_PRIVATE);
        // A missing key counts as a first run, so a fresh install or cleared app data shows the
        // privacy dialog.
        boolean isFirstRun = sharedPreferences.getBoolean("First", true);
        if (isFirstRun) {
            //调起隐私政策 回调true后跳转
            check();
        } else {
            //初始化广告sdk，和联运sdk，并直接到开屏页
            NextToSplashActivity();
        }

    }
    public void SetPermissions() {
        List<String> permissionList = new ArrayList<String>();
        Log.d("logcatTag", "SetPermissions() 动态申请权限方法执行...");
        // Runtime permissions exist only from API 23; below that they are granted at install, so
        // nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] array = {
                    Manifest.permission.ACCESS_COARSE_LOCATION, // 粗略定位，精度10米-1公里
                    Manifest.permission.ACCESS_FINE_LOCATION, // 精准定位，精度50米内
                    Manifest.permission.READ_PHONE_STATE, // 电话状态，包括手机号码、IMEI以及正在通话的状态和号码
                    Manifest.permission.ACCESS_NETWORK_STATE, // 网络状态，是否在使用wifi/移动网络
                    Manifest.permission.ACCESS_WIFI_STATE, // wifi状态，是否打开和过滤器信息
                    Manifest.permission.WAKE_LOCK, // 电源控制，使CPU在按住电源按钮和屏幕关闭后保持运行
                    Manifest.permission.INTERNET, // 联网
            };

            //-----没有的权限都加到list中，用于下一步统一申请
            for (String permission : array) {
                // Only permissions not yet granted are collected. When all are held the list stays
                // empty, so no request is made and onRequestPermissionsResult is not called.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            if (!permissionList.isEmpty()) {
                ActivityCompat.requestPermissions(MainActivity.this, permissionList.toArray(new String[permissionList.size()]), 1);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        //-----处理所有权限申请回调信息-----
        for (int i = 0; i < permissions.length; i++) {
            int grantResult = grantResults[i];
        }
        // The splash is opened whatever the user chose for each permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限申请后直接到开屏页
        NextToSplashActivity();
    }
    private void check() {
        Log.d("logcatTag", "MainActivity.check()");
        try {
            // PackageInfo.versionCode is an int; it widens into the long field.
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("logcatTag", "MainActivity.check() 获取版本号失败", e);
        }
        showPrivacy();
    }

    private void showPrivacy() {
        Log.d("logcatTag", "MainActivity.showPrivacy() 弹出隐私政策");
        final PrivacyDialog dialog = new PrivacyDialog(this);
        TextView tvPrivacyTips = dialog.findViewById(R.id.tv_privacy_tips);
        TextView btnExit = dialog.findViewById(R.id.btn_exit);
        TextView btnEnter = dialog.findViewById(R.id.btn_enter);
        dialog.show();
        //对协议内容中的隐私政策文字设置颜色和点击打开隐私政策页面
        String content = getResources().getString(R.string.privacy_tips);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // privacy_tips must contain privacy_tips_key2; otherwise indexOf returns -1 and setSpan
        // throws for the negative start.
        int index2 = content.indexOf(key2);
        SpannableString spannableString = new SpannableString(content);
        // The span covers exactly the key text: a 4-character key found at index 10 spans [10,
        // 14). Tapping it opens PrivacyPolicyActivity while the dialog stays showing.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MainActivity.this, PrivacyPolicyActivity.class);
                startActivity(it);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // 设置前景色为蓝色
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), index2, index2 + key2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight color means tapping the link shows no background flash.
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod routes taps on the TextView to the ClickableSpan; without it the link
        // would be colored but not respond.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(spannableString);

        // 弹窗宽度为屏幕宽度的80%
        Display d = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A 1080-pixel-wide display gives an 864-pixel-wide dialog; the height is left as the
        // dialog sets it.
        lp.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);

        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The version code and a false SP_PRIVACY are stored before exiting. System.exit
                // then stops the whole process, not just this activity.
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                //退出游戏
                SPUtil.put(MainActivity.this, SP_PRIVACY, false);
                finish();
                System.exit(0);
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Acceptance is stored before NextToSplashActivity, which finishes this activity.
                SPUtil.put(MainActivity.this, SP_VERSION_CODE, currentVersionCode);
                //已同意隐私政策
                SPUtil.put(MainActivity.this, SP_PRIVACY, true);
                NextToSplashActivity();
            }
        });
    }
    // 初始化vivo,初始化SDK需要隐私政策同意
    public void initsdk(){
        // 调用联运初始化
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // isPassPrivacy is read here, so it must already be true; NextToSplashActivity sets it
        // just before calling initsdk.
        configInfo.setPassPrivacy(isPassPrivacy);
        VivoUnionSDK.initSdk(MainActivity.this, "YOUR_VIVO_APP_ID", false, configInfo);
        /**
        * vivo联运SDK 初始化成功后，开发者需要调用onPrivacyAgreed方法将是否隐私合规上报给联运SDK后台管理系统。
         */
        onPrivacyAgreed(MainActivity.this);

        // The ad SDK starts after the union SDK and its privacy report, within the same call.
        InitVivoAdSdk();
    }
    /**
     * vivo联运SDK 初始化成功后，开发者需要调用onPrivacyAgreed方法将是否隐私合规上报给联运SDK后台管理系统。
     *
     * @param context         Context
     */
    void onPrivacyAgreed(Context context) {
        // Passes this activity to the union SDK rather than the context parameter.
        VivoUnionSDK.onPrivacyAgreed(this);
    }


    //初始化广告
    private void InitVivoAdSdk() {
        //vivo初始化配置内容
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId("YOUR_MEDIA_ID")
                .setDebug(false)
                .setCustomController(new VCustomController() {

                    // 自定义控制类
                    // 是否允许sdk获取手机状态信息
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }

                    // 是否允许获取wifi状态信息
                    @Override
                    public boolean isCanUseWifiState() {
                        return true;
                    }

                    // 是否允许获取应用列表
                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }

                    // 是否允许获取设备支持的位置源
                    @Override
                    public boolean isCanUseLocation() {
                        // Location is the one data source refused, and getLocation supplies none
                        // either, so this controller gives the ad SDK no position.
                        return false;
                    }

                    // 提供位置信息
                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    // 是否允许获取存储卡信息
                    @Override
                    public boolean isCanUseWriteExternal() {
                        return true;
                    }

                    // 是否允许使用sdk获取Imsi
                    @Override
                    public boolean isCanUseImsi() {
                        return true;
                    }

                    // 是否允许为开发者提供个性化广告
                    @Override
                    public boolean isCanPersonalRecommend() {
                        return true;
                    }

                    // 提供Imei
                    @Override
                    public String getImei() {
                        // Returning null means the app itself hands the SDK no IMEI.
                        return null;
                    }
                })
                .build();


        // Both outcomes are only logged; NextToSplashActivity starts the splash as soon as initsdk
        // returns, without waiting on this callback.
        VInitCallback callback = new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("logcatTag", "vivoAdSdk广告成功初始化！");
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.e("logcatTag", "vivoAdSdk广告初始化失败！ failed: " + adError.getMsg());
            }
        };
        // Uses the application object rather than this activity, which finishes right afterward.
        VivoAdManager.getInstance().init(getApplication(), adConfig, callback);
    }


    private void NextToSplashActivity(){
        //设置不是第一次进入
        sharedPreferences.edit().putBoolean("First", false).apply();
        //同意隐私政策
        isPassPrivacy = true;
        Toast.makeText(this, getString(R.string.confirmed), Toast.LENGTH_SHORT).show();

        //初始化vivo sdk
        initsdk();

        Intent intent = new Intent(MainActivity.this, SplashDetailsLandscapeActivity.class);
        startActivity(intent);
        finish();
    }
}
