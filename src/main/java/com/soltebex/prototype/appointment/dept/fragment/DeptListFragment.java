/*
 * Shows a flat, searchable list of departments and opens a department's detail screen when one is
 * tapped. newInstance packs the department list and a date into the arguments. initView restores
 * them, attaches an AppointDeptAdapter to rcvDept, then builds the pinyin index and installs the
 * search listeners. Searching replaces the data of that same adapter rather than switching to a
 * second list.
 */
package com.soltebex.prototype.appointment.dept.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.appoint.adapter.AppointDeptAdapter;
import com.soltebex.prototype.appointment.dept.activity.DeptDetailActivity;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.model.RegisterBean;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.PinyinUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室列表 Fragment
 */
public class DeptListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String KEY_DEPTS = "depts";
    private static final String KEY_DATE = "date";

    @BindView(R.id.etSearch)
    CleanableEditText etSearch;
    @BindView(R.id.rcvDept)
    RecyclerView rcvDept;

    private AppointDeptAdapter adapter;

    /**
     * Full list from the arguments; deptNames holds the pinyin of each name at the same index.
     */
    private ArrayList<RegisterBean.DeptsBean> depts = new ArrayList<>();
    private String date = "";
    private ArrayList<RegisterBean.DeptsBean> searchResults = new ArrayList<>();
    private List<String> deptNames = new ArrayList<>();
    private List<String> deptInitials = new ArrayList<>();

    public static DeptListFragment newInstance(ArrayList<RegisterBean.DeptsBean> data, String date) {
        DeptListFragment fragment = new DeptListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DEPTS, data);
        bundle.putString(KEY_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_appoint_dept;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            depts = (ArrayList<RegisterBean.DeptsBean>) getArguments().getSerializable(KEY_DEPTS);
            date = getArguments().getString(KEY_DATE);
        }
        if (depts == null) {
            depts = new ArrayList<>();
        }

        adapter = new AppointDeptAdapter(depts);
        adapter.setOnItemClickListener(this);
        rcvDept.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvDept.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rcvDept.setAdapter(adapter);

        // The index is built after depts has its final value, because the filter reads deptNames
        // at the same positions as depts.
        buildNameIndex();
        setupSearch();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
        // The item comes from the adapter, not from depts, so while a filter is active the
        // position refers to the filtered results.
        RegisterBean.DeptsBean item = (RegisterBean.DeptsBean) adapter.getItem(position);
        // A null item is skipped without navigating.
        if (item != null) {
            String id = item.getId();
            DeptDetailActivity.start(getActivity(), id);
        }
    }

    @Override
    public void initData() {

    }

    private void buildNameIndex() {
        deptNames.clear();
        // initView has already replaced a null list with an empty one before this runs.
        if (depts != null) {
            for (int i = 0; i < depts.size(); i++) {
                deptNames.add(PinyinUtils.toPinyin(depts.get(i).getDept_name()));
                deptInitials.add(PinyinUtils.toInitials(depts.get(i).getDept_name()));
            }
        }
    }

    private void setupSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key only prompts when the box is empty; returning true
                // consumes the action, and other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String deptName = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(deptName)) {
                        ToastUtil.show("请输入科室名称");
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String deptName = s.toString();
                // Each edit rebuilds the results: a department matches when the typed text occurs
                // in its name or in its pinyin.
                searchResults.clear();
                if (!TextUtils.isEmpty(deptName)) {
                    for (int i = 0; i < depts.size(); i++) {
                        if (depts.get(i).getDept_name().contains(deptName)
                                || deptNames.get(i).contains(deptName) ) {
                            searchResults.add(depts.get(i));
                        }
                    }
                    adapter.setNewData(searchResults);
                } else {
                    // Empty text restores the full list, so clearing the box undoes the filter.
                    adapter.setNewData(depts);
                }
            }
        });
    }
}
