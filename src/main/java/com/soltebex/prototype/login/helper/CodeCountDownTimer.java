/*
 * Another countdown for a label. This one leaves the view enabled; instead, each tick blocks
 * clicks and swaps to the pressed background. onFinish restores the text, clickability and normal
 * background.
 */
package com.soltebex.prototype.login.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.soltebex.prototype.login.R;

public class CodeCountDownTimer extends CountDownTimer {
    private TextView button;

    public CodeCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Clicks are blocked only from the first tick, so the view stays clickable until that tick
        // arrives.
        button.setClickable(false);
        button.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
        button.setBackgroundResource(R.drawable.login_shape_bg_code_pressed);
    }

    @Override
    public void onFinish() {
        button.setText("获取验证码");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.login_shape_bg_code_normal);
    }
}
