/*
 * Shows a department introduction as HTML in a WebView, titled with the department name. Both
 * values arrive as intent extras written by start.
 */
package com.soltebex.prototype.appointment.dept.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;

/**
 * 科室简介（html）
 */
public class DeptIntroActivity extends BaseTitleActivity {

    WebView wvDeptIntro;

    public static void start(Context context, String deptName, String intro) {
        context.startActivity(new Intent(context, DeptIntroActivity.class)
                .putExtra("dept_name", deptName).putExtra("intro", intro));
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_dept_intro;
    }

    @Override
    protected String getTitleText() {
        return getStringParam("dept_name");
    }

    @Override
    public void initData() {
        // With a null base URL, the WebView renders the intro string itself as a utf-8 HTML
        // document.
        wvDeptIntro.loadDataWithBaseURL(null, getStringParam("intro"), "text/html", "utf-8", null);
    }
}
