/*
 * Shows the unpaid-fee detail screen with a fixed title and layout, leaves view setup and loading
 * empty, and opens the payment screen when tvPay is clicked.
 */
package com.soltebex.prototype.fee.activity;

import butterknife.OnClick;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

public class FeeUnPayDetailActivity extends BaseLoginTitleActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_unpay_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_un_pay_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R2.id.tvPay)
    public void onClick() {
        FeeStartPayActivity.start(this,"住院缴费支付");
    }
}
