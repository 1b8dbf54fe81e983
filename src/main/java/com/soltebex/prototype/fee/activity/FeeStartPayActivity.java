/*
 * Payment method screen with a 20-minute countdown. The caller may pass a title, and initView
 * starts an Anticlockwise timer that shows a toast and closes the screen when it runs out. Tapping
 * a method's checkbox or its surrounding row makes that method the only one checked. Views and
 * click handlers are bound in onCreate through ButterKnife.bind, after super.onCreate.
 */
package com.soltebex.prototype.fee.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.view.Anticlockwise;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

public class FeeStartPayActivity extends BaseLoginTitleActivity {

    /**
     * Private key, so callers pass the title through start.
     */
    private static final String EXTRA_TITLE = "extra_title";
    @BindView(R.id.cmTime)
    Anticlockwise cmTime;
    @BindView(R.id.cbWeChat)
    CheckBox cbWeChat;
    @BindView(R.id.cbBank)
    CheckBox cbBank;
    @BindView(R.id.cbAli)
    CheckBox cbAli;

    /**
     * getTitleText overwrites this with the intent extra, which may be null.
     */
    private String title = "";

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FeeStartPayActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        title = getIntent().getStringExtra(EXTRA_TITLE);
        // A null or empty extra falls back to the default title; for example, start(ctx, "") shows
        // fee_title_start_pay.
        return TextUtils.isEmpty(title) ? getString(R.string.fee_title_start_pay) : title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_start_pay;
    }

    @Override
    public void initView() {
        // 20 * 60 = 1200 seconds; restart then counts down from that total.
        cmTime.setTotalSeconds(20 * 60);
        cmTime.restart();
        // When the countdown ends, a toast is shown and the activity finishes, so payment cannot
        // go on past the limit.
        cmTime.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
            @Override
            public void onTimeComplete() {
                showToast("支付时间已过期");
                FeeStartPayActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * These take a View so they can act as click handlers; they overload the lifecycle onStart and
     * onStop rather than override them.
     */
    public void onStart(View view) {
        cmTime.start();
    }

    public void onStop(View view) {
        cmTime.stop();
    }

    public void onReset(View view) {
        cmTime.setBase(SystemClock.elapsedRealtime());
    }

    /**
     * Each row id and its checkbox id go to the same branch, so tapping either one selects that
     * method.
     */
    @OnClick({R.id.cbAli, R.id.cbBank, R.id.cbWeChat, R.id.llWeChat, R.id.llBank, R.id.llAli})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbAli:
            case R.id.llAli:
                selectOnly(cbAli);
                break;
            case R.id.cbBank:
            case R.id.llBank:
                selectOnly(cbBank);
                break;
            case R.id.cbWeChat:
            case R.id.llWeChat:
                selectOnly(cbWeChat);
                break;
        }
    }

    private void selectOnly(CheckBox checkBox) {
        // All three are unchecked before the chosen one is set, so exactly one stays checked, even
        // when a tap has already toggled the tapped checkbox off.
        cbAli.setChecked(false);
        cbWeChat.setChecked(false);
        cbBank.setChecked(false);
        checkBox.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
