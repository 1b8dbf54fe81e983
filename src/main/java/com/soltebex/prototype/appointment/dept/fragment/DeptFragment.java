/*
 * Lists departments grouped into sections and filters them as the user types. newInstance stores
 * the groups as a serializable argument, and initView restores them and shows them grouped in
 * rcvDept. initData then flattens the groups, builds matching pinyin and initials strings, and
 * wires up the search box. Non-empty text swaps the grouped list for the rcvDeptSearch result
 * list, and empty text swaps it back. initData reads groups, so initView has to restore them
 * first.
 */
package com.soltebex.prototype.appointment.dept.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.common.decoration.StickyHeaderDecoration;
import com.soltebex.prototype.appointment.dept.adapter.DeptGroupAdapter;
import com.soltebex.prototype.appointment.dept.adapter.DeptNameAdapter2;
import com.soltebex.prototype.appointment.dept.activity.DeptDetailActivity;
import com.soltebex.prototype.appointment.dept.model.GroupDept;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.model.DeptBean;
import com.soltebex.txutils.util.DensityUtils;
import com.soltebex.txutils.util.PinyinUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室 Fragment
 */
public class DeptFragment extends BaseFragment {

    /**
     * Bundle key that newInstance writes the group list under and initView reads it back from.
     */
    private static final String GROUP_KEY = "group";

    @BindView(R.id.rcvDept)
    RecyclerView rcvDept;
    @Nullable
    @BindView(R.id.etSearch11)
    CleanableEditText etSearch;
    @BindView(R.id.rcvDeptSearch)
    RecyclerView rcvDeptSearch;

    private BaseTxAdapter deptAdapter;

    private ArrayList<GroupDept> groups = new ArrayList<>();

    /**
     * Every department from all groups, in group order; namePinyins and nameInitials hold the
     * converted name at the same index, which the search loop relies on when it indexes all three
     * lists with one i.
     */
    private List<DeptBean.DeptsBean> depts = new ArrayList<>();
    private List<String> namePinyins = new ArrayList<>();
    private List<String> nameInitials = new ArrayList<>();
    private List<String> nameSpellings = new ArrayList<>();
    private List<String> nameTones = new ArrayList<>();

    /**
     * Shared by DeptNameAdapter2 and the click listener: the click handler reads the tapped
     * position from this list, so it has to stay the list the search adapter shows.
     */
    private ArrayList<DeptBean.DeptsBean> searchResults = new ArrayList<>();

    public static DeptFragment newInstance(ArrayList<GroupDept> data) {
        DeptFragment fragment = new DeptFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(GROUP_KEY, data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_fragment_dept;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // Cast back from the Serializable argument; a missing key gives null, which the next
            // check replaces with an empty list.
            groups = (ArrayList<GroupDept>) getArguments().getSerializable(GROUP_KEY);
        }
        if (groups == null) {
            groups = new ArrayList<>();
        }

        DeptGroupAdapter groupAdapter = new DeptGroupAdapter(groups);
        rcvDept.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Section headers are drawn only when there are at least two groups; the provider maps a
        // position to that group's tag.
        if (groups.size() > 1) {
            StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(getActivity(), new StickyHeaderDecoration.HeaderProvider() {
                @Override
                public String getHeader(int pos) {
                    return groups.get(pos).getTag();
                }
            });
            rcvDept.addItemDecoration(headerDecoration);
        }
        rcvDept.setAdapter(groupAdapter);
    }

    @Override
    public void initData() {
        for (GroupDept group : groups) {
            // Flattens the groups; for example, groups of 3 and 4 departments give depts of size
            // 7, indexed 0 to 6 for the name lists built next.
            depts.addAll(group.getDepts());
        }
        buildNameIndex();

        deptAdapter = new DeptNameAdapter2(searchResults);
        deptAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                DeptDetailActivity.start(getActivity(),searchResults.get(position).getId()+"");
            }
        });
        rcvDeptSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvDeptSearch.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        rcvDeptSearch.setAdapter(deptAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key only checks for an empty query and shows a prompt;
                // returning true consumes the action, and any other action returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(keyWord)) {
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
                String str = s.toString();
                // Results are rebuilt from scratch on every edit, so matches from the previous
                // text never carry over.
                searchResults.clear();
                if (!TextUtils.isEmpty(str)) {
                    // match by name, pinyin or initials
                    for (int i = 0; i < depts.size(); i++) {
                        // A department matches when the typed text occurs in its name, its pinyin
                        // or its initials; indexOf compares exact characters, so matching is
                        // case-sensitive.
                        if (depts.get(i).getDept_name().indexOf(str) >= 0
                                || namePinyins.get(i).indexOf(str) >= 0
                                || nameInitials.get(i).indexOf(str) >= 0
                                ) {
                            searchResults.add(depts.get(i));
                        }
                    }
                    deptAdapter.setData(searchResults);
                    rcvDeptSearch.setVisibility(View.VISIBLE);
                    rcvDept.setVisibility(View.GONE);
                    // While results are shown, the search box gets a 12 dp margin on every side,
                    // and the else branch sets the bottom margin to 0 above the grouped list; the
                    // cast requires the box's parent to be a LinearLayout.
                    int margin = DensityUtils.dp2px(getActivity(), 12f);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) etSearch.getLayoutParams();
                    layoutParams.setMargins(margin, margin, margin, margin);
                    etSearch.setLayoutParams(layoutParams);
                } else {
                    rcvDeptSearch.setVisibility(View.GONE);
                    rcvDept.setVisibility(View.VISIBLE);
                    int margin = DensityUtils.dp2px(getActivity(), 12f);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) etSearch.getLayoutParams();
                    layoutParams.setMargins(margin, margin, margin, 0);
                    etSearch.setLayoutParams(layoutParams);
                }
            }
        });
    }

    private void buildNameIndex() {
        // Rebuilds the index in depts order, so entry i of each list describes depts.get(i).
        namePinyins.clear();
        for (int i = 0; i < depts.size(); i++) {
            namePinyins.add(PinyinUtils.toPinyin(depts.get(i).getDept_name()));
            nameInitials.add(PinyinUtils.toInitials(depts.get(i).getDept_name()));
            nameSpellings.add(PinyinUtils.toPinyin(depts.get(i).getDept_name()));
            nameTones.add(PinyinUtils.toTonePinyin(depts.get(i).getDept_name()));
        }
    }
}
