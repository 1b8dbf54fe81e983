/*
 * Lists the departments for a given date and lets the user filter them by typing part of a Chinese
 * name or its pinyin. newInstance stores the list and date in the arguments. initView reads them
 * back, builds the adapter, precomputes one pinyin string per department at the same index, and
 * then installs the search listeners. Each text change rebuilds filteredDepts from depts and swaps
 * it into the adapter. Tapping a row opens the expert list for that department and the stored
 * date.
 */
package com.soltebex.prototype.appointment.appoint.fragment;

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
import com.soltebex.prototype.appointment.appoint.activity.AppointExpertListActivity;
import com.soltebex.prototype.appointment.appoint.adapter.AppointDeptAdapter;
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
 * 描述:预约首页-科室
 */

public class AppointDeptFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    private static final String KEY_DEPTS = "depts";
    private static final String KEY_DATE = "date";

    @BindView(R.id.etSearch)
    CleanableEditText etSearch;
    @BindView(R.id.rcvDept)
    RecyclerView rcvDept;

    /**
     * Stays empty when arguments are missing; it is passed on to AppointExpertListActivity when a
     * row is tapped.
     */
    private String date = "";
    private ArrayList<RegisterBean.DeptsBean> depts = new ArrayList<>();
    /**
     * Reused on every keystroke: it is cleared, refilled and handed to the adapter again.
     */
    private ArrayList<RegisterBean.DeptsBean> filteredDepts = new ArrayList<>();
    /**
     * Index-aligned with depts, so deptPinyins.get(i) is the pinyin of
     * depts.get(i).getDept_name(); afterTextChanged relies on this pairing.
     */
    private List<String> deptPinyins = new ArrayList<>();
    private List<String> deptInitials = new ArrayList<>();

    private AppointDeptAdapter deptAdapter;

    public static AppointDeptFragment newInstance(ArrayList<RegisterBean.DeptsBean> depts, String date) {
        AppointDeptFragment fragment = new AppointDeptFragment();
        Bundle args = new Bundle();
        // The list travels as a Serializable, so DeptsBean must be Serializable for the arguments
        // to be saved with the fragment state.
        args.putSerializable(KEY_DEPTS, depts);
        args.putString(KEY_DATE, date);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_appoint_dept;
    }

    @Override
    public void initView() {
        // If the arguments or the list are missing, depts ends up as an empty list, so the adapter
        // and the search never see null.
        if (getArguments() != null) {
            depts = (ArrayList<RegisterBean.DeptsBean>)
                    getArguments().getSerializable(KEY_DEPTS);
            date = getArguments().getString(KEY_DATE);
        }
        if (depts == null) {
            depts = new ArrayList<>();
        }

        deptAdapter = new AppointDeptAdapter(depts);
        deptAdapter.setOnItemClickListener(this);
        rcvDept.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvDept.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rcvDept.setAdapter(deptAdapter);

        // Must run after depts is read, because the pinyin lists are built from it, and before
        // setupSearch, whose filter indexes into them.
        buildPinyinLists();
        setupSearch();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hides the keyboard before leaving so it does not stay open over the next screen.
        KeyboardUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
        // getItem reads the adapter's current data, so while a filter is active the position maps
        // to the filtered department, not to depts.
        RegisterBean.DeptsBean dept = (RegisterBean.DeptsBean) adapter.getItem(position);
        if (dept != null) {
            final String deptId = dept.getDept_id();
            final String deptName = dept.getDept_name();
            AppointExpertListActivity.start(getActivity(), deptId, deptName, date);
        }
    }

    private void buildPinyinLists() {
        //拼音
        deptPinyins.clear();
        if (depts != null) {
            for (int i = 0; i < depts.size(); i++) {
                deptPinyins.add(PinyinUtils.toPinyin(depts.get(i).getDept_name()));
                deptInitials.add(PinyinUtils.toInitials(depts.get(i).getDept_name()));
            }
        }
    }

    private void setupSearch() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search key only warns when the box is blank, because filtering already
                    // happens in afterTextChanged; returning true consumes the action so the
                    // editor does nothing further.
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        ToastUtil.show("请输入科室名称");
                    }
                    handled = true;
                }
                return handled;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A department matches when the raw keyword, untrimmed and case-sensitive, is a
                // substring of its name or of its pinyin string. For example, typing "ke" keeps
                // every department whose pinyin contains "ke".
                String keyWord = editable.toString();
                filteredDepts.clear();
                if (!TextUtils.isEmpty(keyWord)) {
                    for (int i = 0; i < depts.size(); i++) {
                        if (depts.get(i).getDept_name().contains(keyWord)
                                || deptPinyins.get(i).contains(keyWord)
                                ) {
                            filteredDepts.add(depts.get(i));
                        }
                    }
                    deptAdapter.setNewData(filteredDepts);
                } else {
                    // Clearing the box restores the full department list.
                    deptAdapter.setNewData(depts);
                }

            }
        });
    }
}
