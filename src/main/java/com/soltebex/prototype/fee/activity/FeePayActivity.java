/*
 * Fee payment screen whose title bar shows a right-hand text action that opens
 * FeePayHistoryActivity. The llChangeUser layout is bound, and initData does no work.
 */
package com.soltebex.prototype.fee.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;

public class FeePayActivity extends BaseLoginTitleActivity {

    @BindView(R.id.llChangeUser)
    LinearLayout llChangeUser;

    @Override
    protected String getTitleText() {
        return getString(R.string.fee_title_fee_pay);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fee_activity_fee_pay;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        // The right-hand label uses the history screen's own title string, so it matches the
        // screen that the click opens.
        getRightTextView().setText(R.string.fee_title_fee_history);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(FeePayHistoryActivity.class);
            }
        });
    }

    @Override
    public void initData() {

    }

}
