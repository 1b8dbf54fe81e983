/*
 * Screen shell that supplies only its layout; the title is null and both setup hooks do nothing.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;

public class AppointConfirmActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_confirm;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
