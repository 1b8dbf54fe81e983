/*
 * Inflates the hospital wrap layout and, while setting up data, calls openActivity with the
 * hospital navigation activity class. It adds no listeners.
 */
package com.soltebex.prototype.hospital.common.activity;

import com.soltebex.prototype.hospital.R;
import com.soltebex.prototype.hospital.navigation.activity.HospitalNavigationActivity;
import com.soltebex.txutils.activity.base.BaseTxActivity;

public class WrapActivity extends BaseTxActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hospital_activity_wrap;
    }

    @Override
    public void initData() {
        openActivity(HospitalNavigationActivity.class);
    }

    @Override
    public void initListener() {

    }
}
