/*
 * A standalone page that shows the privacy policy layout; the tests reach it from the consent
 * dialog link and from the game.
 */
package com.galtatra.nltjdbp.vivo.privacyview;

import android.app.Activity;
import android.os.Bundle;

import com.galtatra.nltjdbp.vivo.R;

/**
 * 隐私政策页面
 */
public class PrivacyPolicyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
