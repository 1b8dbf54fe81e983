/*
 * Paid-fee detail screen that supplies only its title and layout; initView and initData do no
 * work.
 */
package com.soltebex.prototype.fee.activity;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

public class FeePayedDetailActivity extends BaseLoginTitleActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_payed_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_payed_detail;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
