/*
 * Opens the shared web view screen on a fixed guide page by setting the inherited title and url
 * fields after the parent's initData has run.
 */
package com.soltebex.prototype.hospital.navigation.activity;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;

@Router("hospital/guide")
public class HospitalUserGuideActivity extends TxWebViewActivity {
    @Override
    public void initData() {
        super.initData();
        title = "就医指南";
        url = "http://demowechat.hospital.example/patient/1113/guide/index.jsp";
    }
}
