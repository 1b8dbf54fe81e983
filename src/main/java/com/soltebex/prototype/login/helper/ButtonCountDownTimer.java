/*
 * Counts down on a label: the constructor disables it, each tick shows the remaining whole
 * seconds, and onFinish re-enables it with the request text.
 */
package com.soltebex.prototype.login.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

public class ButtonCountDownTimer extends CountDownTimer {
    private TextView button;

    public ButtonCountDownTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59,980 ms shows 59.
        button.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
