/*
 * Fee balance screen opened through the router path fee/balance. It gives its base activity a
 * title and a layout, and its one action opens the payment screen.
 */
package com.soltebex.prototype.fee.activity;

import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;

/**
 * 缴费余额界面
 */
@Router("fee/balance")
public class FeeBalanceActivity extends BaseCertTitleActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_fee_balance);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_balance;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }


    /**
     * Attached to tvPay by FeeBalanceActivity_ViewBinding, which debounces repeated taps before
     * calling this.
     */
    @OnClick(R.id.tvPay)
    public void onClick() {
        openActivity(FeePayActivity.class);
    }
}
