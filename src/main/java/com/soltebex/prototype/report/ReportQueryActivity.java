/*
 * Asks for a report number and opens the report screen that matches a type code. The type comes
 * from start() or from the router's "type" int parameter and is read in preCreate. Both initView
 * and getTitleText switch on it, to choose the label, hint and title. The search button trims the
 * input, rejects empty text with a toast, and passes the number to the examine, check, physical or
 * medicine screen.
 */
package com.soltebex.prototype.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.report.check.activity.CheckActivity;
import com.soltebex.prototype.report.examine.activity.ExamineActivity;
import com.soltebex.prototype.report.medicine.activity.MedicineRecordActivity;
import com.soltebex.prototype.report.physical.activity.PhysicalDetailActivity;

/**
 * describe:报告查询
 */
@Router(value = "report/query", stringParams = "from", intParams = "type")
public class ReportQueryActivity extends BaseTitleActivity {
    /**
     * ReportManageActivity passes these values through start(), and router links pass them as the
     * "type" int parameter.
     */
    public static final int TYPE_EXAMINE = 0;
    public static final int TYPE_CHECK = 1;
    public static final int TYPE_PHYSICAL = 2;
    public static final int TYPE_MEDICINE = 3;
    private int type;
    private String from;
    @BindView(R2.id.tvName)
    TextView tvName;
    @BindView(R2.id.etNumber)
    EditText etNumber;
    @BindView(R2.id.btnSearch)
    Button btnSearch;
    private String number;


    /**
     * Stores the type under "type", the same key the router annotation declares and preCreate
     * reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ReportQueryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        super.preCreate(savedInstanceState);
        // Defaults to -1 when no type is given; both switches then take their default branch.
        type = getIntent().getIntExtra("type", -1);
        from = getIntent().getStringExtra("from");
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_activity_report_query;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        // An unknown type leaves the label and hint as the layout defines them.
        switch (type) {
            case TYPE_EXAMINE:
                tvName.setText(R.string.report_examine_number);
                etNumber.setHint("请输入" + getString(R.string.report_examine_number));
                break;

            case TYPE_CHECK:
                tvName.setText(R.string.report_check_number);
                etNumber.setHint("请输入" + getString(R.string.report_check_number));
                break;

            case TYPE_PHYSICAL:
                tvName.setText(R.string.report_physical_number);
                etNumber.setHint("请输入" + getString(R.string.report_physical_number));
                break;
            case TYPE_MEDICINE:
                tvName.setText(R.string.report_medicine_number);
                etNumber.setHint("请输入" + getString(R.string.report_medicine_number));
            default:
                break;
        }
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Input is trimmed, so "  123 " becomes "123", and input made only of spaces
                // counts as empty.
                number = etNumber.getText().toString().trim();
                if (TextUtils.isEmpty(number)) {
                    showToast(getString(R.string.common_number_cannot_be_empty));
                    return;
                }
                // With an unknown type, a valid number opens nothing.
                switch (type) {
                    case TYPE_EXAMINE:
                        ExamineActivity.start(ReportQueryActivity.this, number);
                        break;

                    case TYPE_CHECK:
                        CheckActivity.start(ReportQueryActivity.this, number);
                        break;

                    case TYPE_PHYSICAL:
                        PhysicalDetailActivity.start(ReportQueryActivity.this, number);
                        break;
                    case TYPE_MEDICINE:
                        MedicineRecordActivity.start(ReportQueryActivity.this, number);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Falls back to the general report query title for an unknown or missing type.
     */
    @Override
    protected String getTitleText() {
        String title;
        switch (type) {
            case TYPE_EXAMINE:
                title = getString(R.string.common_search_examine);
                break;

            case TYPE_CHECK:
                title = getString(R.string.common_search_check);
                break;

            case TYPE_PHYSICAL:
                title = getString(R.string.common_search_physical);
                break;
            case TYPE_MEDICINE:
                title = getString(R.string.report_medicine_record);
                break;
            default:
                title = getString(R.string.report_examine_report_query);
                break;
        }
        return title;
    }


}
