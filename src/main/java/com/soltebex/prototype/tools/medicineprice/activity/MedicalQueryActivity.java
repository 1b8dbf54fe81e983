/*
 * Search form that opens MedicalQueryListActivity with the trimmed text from edtName, and lets the
 * user hide the note banner with its clear button. The three views are injected by
 * MedicalQueryActivity_ViewBinding, which also routes the clear button's clicks to onClick.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.tools.R;

@Router("medical/query")
public class MedicalQueryActivity extends BaseTitleActivity {


    /**
     * These fields are package-visible because the binding class assigns them directly. initView
     * dereferences btnSearch, so binding must already have run.
     */
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.title_note)
    RelativeLayout titleNote;

    @Override
    public int getLayoutId() {
        return R.layout.tools_medical_price_query;
    }

    @Override
    public void initView() {
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = edtName.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // An empty keyword is sent as a single space rather than an empty string.
                    keyword = " ";
                }

                MedicalQueryListActivity.start(MedicalQueryActivity.this, keyword);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tools_medical_price);
    }

    @OnClick(R.id.title_note_clear)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.title_note_clear) {
            titleNote.setVisibility(View.GONE);

        }
    }
}
