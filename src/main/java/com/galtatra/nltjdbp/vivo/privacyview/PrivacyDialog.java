/*
 * Shows the privacy layout as a non-cancelable dialog, so neither Back nor an outside touch closes
 * it.
 */
package com.galtatra.nltjdbp.vivo.privacyview;

import android.app.Dialog;
import android.content.Context;

import com.galtatra.nltjdbp.vivo.R;

/**
 * 隐私政策弹窗：只能通过“退出”或“同意”关闭
 */
public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
    }
}
