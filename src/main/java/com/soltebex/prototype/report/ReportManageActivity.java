/*
 * Entry screen for report lookup with physical, examine and check options. Each tap goes through
 * onClick to one open method. When the stored user has both a name and a card number, that method
 * opens the report screen directly. Otherwise it opens ReportQueryActivity with the matching type
 * so that a number can be typed in.
 */
package com.soltebex.prototype.report;

import android.text.TextUtils;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import butterknife.OnClick;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.check.activity.CheckActivity;
import com.soltebex.prototype.report.examine.activity.ExamineActivity;
import com.soltebex.prototype.report.physical.activity.PhysicalActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.model.TxUser;

/**
 * describe:报告查询管理入口
 */
@Router("report/manage")
public class ReportManageActivity extends BaseTitleActivity {

    @Override
    protected String getTitleText() {
        return getString(R.string.report_examine_query);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_report_manage;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * The annotation names R2 ids, but the comparisons use R.id because those are the ids the
     * views carry at runtime.
     */
    @OnClick({R2.id.tvPhysical, R2.id.tvExamine, R2.id.tvCheck})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvPhysical) {
            openPhysicalReport();
        } else if (id == R.id.tvExamine) {
            openExamineReport();
        } else if (id == R.id.tvCheck) {
            openCheckReport();
        }
    }

    private void openPhysicalReport() {
        if (hasUserInfo()) {
            openActivity(PhysicalActivity.class);
        } else {
            ReportQueryActivity.start(this, ReportQueryActivity.TYPE_PHYSICAL);
        }
    }

    private void openExamineReport() {
        if (hasUserInfo()) {
            openActivity(ExamineActivity.class);
        } else {
            ReportQueryActivity.start(this, ReportQueryActivity.TYPE_EXAMINE);
        }
    }

    private void openCheckReport() {
        if (hasUserInfo()) {
            openActivity(CheckActivity.class);
        } else {
            ReportQueryActivity.start(this, ReportQueryActivity.TYPE_CHECK);
        }
    }

    /**
     * Returns false when there is no user, or when the name or card number is empty; for example,
     * a name with an empty card number sends the user to the query screen.
     */
    private boolean hasUserInfo() {
        TxUser user = TxUserManager.getUser();
        return null != user
                && !TextUtils.isEmpty(user.getName())
                && !TextUtils.isEmpty(user.getCard_number());
    }
}
