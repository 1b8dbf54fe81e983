/*
 * Offers a query form for a medicine record number. In initData, a router launch with type 3 from
 * "homeActivity" by a logged-in user skips the form: it opens MedicineRecordActivity with an empty
 * number and finishes this screen. Otherwise, initView labels the shared report query layout for
 * medicine numbers and wires the search button. The button runs checkNumber, which stores the
 * trimmed input in number, and only opens MedicineListActivity with it when it is non-empty.
 */
package com.soltebex.prototype.report.medicine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.R;
import com.soltebex.prototype.report.R2;
import com.soltebex.txutils.TxUserManager;

/**
 * The router's from and type parameters are read back in initData as intent extras.
 */
@Router(value = "medicine/query", stringParams = "from", intParams = "type")
public class MedicineQueryActivity extends BaseTitleActivity {

    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.etNumber)
    EditText etNumber;
    @BindView(R2.id.btnSearch)
    Button btnSearch;
    private String number;
    private int type;
    private String from;

    @Override
    public void initData() {
        super.initData();
        // An absent type defaults to -1, so only an explicit 3 can trigger the redirect.
        type = getIntent().getIntExtra("type", -1);
        from = getIntent().getStringExtra("from");
        // Logged-in users coming from the home screen go straight to their records
        if (type == 3) {
            if (TxUserManager.isLogin() && "homeActivity".equals(from)) {
                // The empty number makes the record screen load all records.
                MedicineRecordActivity.start(this, "");
                MedicineQueryActivity.this.finish();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_report_query;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        tvName.setText(R.string.report_medicine_number);
        // The hint is a fixed prefix followed by the same label used for tvName.
        etNumber.setHint("请输入" + getString(R.string.report_medicine_number));

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkNumber(etNumber)) {
                    MedicineListActivity.start(MedicineQueryActivity.this, number);
                }
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.report_medicine_record);
    }

    @Override
    public void initListener() {

    }

    /**
     * Writes the trimmed text to number before validating it, and the click handler reads that
     * field afterwards. Whitespace-only input trims to empty, so it shows the toast and returns
     * false.
     */
    private boolean checkNumber(EditText editText) {
        number = editText.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            showToast(getString(R.string.common_number_cannot_be_empty));
            return false;
        }
        return true;
    }

}
