/*
 * Shows one check report passed in the starting intent. start puts the CheckBean into a
 * Serializable extra, initView reads it back, and fillData writes its fields into the views,
 * replacing empty values with a placeholder text. When the extra is missing, nothing is filled and
 * the views keep what the layout gives them.
 */
package com.soltebex.prototype.report.check.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.txutils.network.model.CheckBean;
import com.soltebex.txutils_ui.BounceScrollView;

/**
 * 检查详情
 *
 */

public class CheckDetailActivity extends BaseTitleActivity {
    @BindView(R.id.tvName)
    TextView tvName;     //检查单名
    @BindView(R.id.tvDoctor)
    TextView tvDoctor;  //申请医生
    @BindView(R.id.tvPart)
    TextView tvPart;    //检查部位
    @BindView(R.id.tvResult)
    TextView tvResult;  //检查结果
    @BindView(R.id.tvReport)
    TextView tvReport;  //检查报告
    @BindView(R.id.tvTime)
    TextView tvTime;  //执行时间
    @BindView(R.id.ivEmpty)
    TextView tvEmpty; //无数据的界面
    @BindView(R.id.tvNumber)
    TextView tvNumber; //检查单号码
    @BindView(R.id.sv_check_detail)
    BounceScrollView svCheckDetail; //容器

    private static final String EXTRA_BEAN = "extra_bean";
    private CheckBean bean;

    public static void start(Context context, CheckBean bean) {
        Intent i = new Intent(context, CheckDetailActivity.class);
        // The bean travels as a Serializable extra and is read back with getSerializableExtra
        // under the same key.
        i.putExtra(EXTRA_BEAN, bean);
        context.startActivity(i);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_check_report);
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_check_detail;
    }

    @Override
    public void initView() {
        // This is null if the activity was started without the extra, and fillData then does
        // nothing.
        bean = (CheckBean) getIntent().getSerializableExtra(EXTRA_BEAN);
        fillData();
    }

    @Override
    public void initData() {

    }

    private void fillData() {
        // The scroll view is shown and the empty view hidden only when a bean is present.
        if (bean != null) {
            tvName.setText(bean.getReportName());
            // Number and time are appended, so any text already in those views stays in front of
            // the value.
            tvNumber.append(bean.getRegNo());
            // A date of at least 16 characters is cut: "yyyy-MM-dd HH:mm:ss" keeps
            // "yyyy-MM-dd HH:mm". Shorter or missing dates are shown as they are or as the default.
            String date = bean.getExecutDate();
            tvTime.append(date != null && date.length() >= 16 ? date.substring(0,16) : emptyToDefault(date));//只保留到分钟
            tvDoctor.setText(emptyToDefault(bean.getOperPartName()));
            tvPart.setText(emptyToDefault(bean.getOperPartName()));
            tvResult.setText(emptyToDefault(bean.getExamResult()));
            tvReport.setText(emptyToDefault(bean.getExamDes()));
            svCheckDetail.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }
    }

    private String emptyToDefault(String s) {
        // Null and empty strings both become the placeholder text; any other string is returned
        // unchanged.
        return TextUtils.isEmpty(s) ? "暂无结果" : s;
    }
}
