/*
 * Entry screen for medicine prices, with two ways in. Typing a term and pressing the keyboard's
 * search action opens MedicalListActivity by that term. Picking a type from the expandable grid
 * opens it by ServiceType. initView parses the western and chinese type groups once from two XML
 * files into insertion-ordered maps and shows the western set first. The radio group then swaps in
 * a new MedicalTypeAdapter for the chosen set.
 */
package com.soltebex.prototype.tools.medicineprice.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.tools.R;
import com.soltebex.prototype.tools.util.ExpandableListHelper;
import com.soltebex.prototype.tools.util.XmlParser;
import com.soltebex.prototype.tools.medicineprice.adapter.MedicalTypeAdapter;
import com.soltebex.prototype.tools.serviceprice.model.ServiceType;
import com.soltebex.txutils.util.ToastUtil;

import java.util.LinkedHashMap;
import java.util.List;

@Router("medical/price")
public class MedicalPriceActivity extends BaseTitleActivity implements ExpandableListView.OnGroupExpandListener,
        RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private EditText searchEdit;
    private MedicalTypeAdapter adapter;
    private ExpandableListView medicineList;
    private LinkedHashMap<String, List<ServiceType>> westernTypes;
    private LinkedHashMap<String, List<ServiceType>> chineseTypes;

    @Override
    protected String getTitleText() {
        return getString(R.string.tools_medical_price);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tools_medical_price;
    }

    @Override
    public void initView() {
        // Both maps keep their file order, which becomes the order of the groups on screen. They
        // are reused on every radio switch without reading the files again.
        westernTypes = XmlParser.parseKeyedLists(this, ServiceType.class, "medicine_western.xml");
        chineseTypes = XmlParser.parseKeyedLists(this, ServiceType.class, "medicine_chinese.xml");
        searchEdit = (EditText) findViewById(R.id.medicine_name);
        searchEdit.setOnEditorActionListener(this);
        ((RadioGroup) findViewById(R.id.medicine_type)).setOnCheckedChangeListener(this);
        medicineList = (ExpandableListView) findViewById(R.id.medicine_content);
        medicineList.setOnGroupExpandListener(this);
        // With the built-in indicator removed, the only expand marker is the arrow that
        // MedicalTypeAdapter draws in each group row.
        medicineList.setGroupIndicator(null);
        adapter = new MedicalTypeAdapter(this, westernTypes);
        medicineList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                ToastUtil.show("请输入药品名称");
            } else {
                MedicalListActivity.startByCpm(this, searchEdit.getText().toString().trim());
            }
        }
        // Returns false in every case, so the action is never reported as consumed. An empty or
        // whitespace-only entry only shows a toast.
        return false;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.western) {
            adapter = new MedicalTypeAdapter(this, westernTypes);
        } else if (checkedId == R.id.chinese) {
            adapter = new MedicalTypeAdapter(this, chineseTypes);
        }
        // A checked id that matches neither button sets the existing adapter again.
        medicineList.setAdapter(adapter);
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        ExpandableListHelper.collapseOtherGroups(medicineList, groupPosition);
    }
}
