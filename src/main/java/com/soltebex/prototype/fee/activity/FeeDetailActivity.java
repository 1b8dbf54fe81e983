/*
 * Fee detail screen that only gives its base activity a title string and a layout. initView and
 * loadData are empty, so what it shows comes from the layout alone.
 */
package com.soltebex.prototype.fee.activity;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

/**
 * 费用明细界面
 */

public class FeeDetailActivity extends BaseLoginTitleActivity {
    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_menzhen_fee_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_detail;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }
}
