/*
 * Lets the user type a number and opens the triage station screen for it. The button click trims
 * the input and shows a toast and stops when nothing is left; otherwise it hands the trimmed text
 * to TriageStationActivity.start.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;

/**
 * 分诊查询
 */
public class TriageQueryActivity extends BaseTitleActivity {

    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    private String number;

    @Override
    protected String getTitleText() {
        return getString(R.string.common_search_examine);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_triage_query;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty and is rejected
                // below.
                number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    showToast(getString(R.string.common_number_cannot_be_empty));
                    return;
                }
                // start opens the station screen in fixed-number mode, where the patient picker is
                // hidden and the login and certification flags are turned off.
                TriageStationActivity.start(TriageQueryActivity.this, number);
            }
        });
    }

    @Override
    public void initData() {

    }
}
