/*
 * Shows layout aaa for five seconds, then starts UnityPlayerActivity and finishes itself;
 * onDestroy cancels the delayed start if the notice closes first.
 */
package com.galtatra.nltjdbp.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * 显示启动图5秒后调启游戏原启动界面
 */
public class LoadSoActivity extends Activity {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d("logcatTag", "LoadSoActivity.onCreate() 健康公告页面启动...");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aaa);
        // 5秒后跳转
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Finishing after the start keeps this notice off the back stack, so Back from the
                // game does not return here.
                Intent intent = new Intent(LoadSoActivity.this, UnityPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 5000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the notice early cancels the pending start of the game.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
