/*
 * Filters a fixed list of departments, passed in through the fragment arguments, as the user
 * types. initView reads that list, shows all of it, and precomputes each department's pinyin
 * spelling at the same index. On each text change it rebuilds filteredDepts from the departments
 * whose name or spelling contains the typed text. Clearing the text shows the full list again, and
 * tapping a row opens that department's detail screen by id.
 */
package com.soltebex.prototype.appointment.search.fragment;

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

import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.dept.activity.DeptDetailActivity;
import com.soltebex.prototype.appointment.search.adapter.DeptSearchAdapter;
import com.soltebex.prototype.baselibrary.base.BaseFragment;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.model.DeptSearchBean;
import com.soltebex.txutils.util.PinyinUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.ArrayList;
import java.util.List;

public class DeptSearchFragment extends BaseFragment {

  /**
   * Bundle key that newInstance writes the list under and initView reads it back from.
   */
  private static final String groupKey = "group";

  @BindView(R2.id.etSearch)
  CleanableEditText etSearch;
  @BindView(R2.id.rv_search_dept)
  RecyclerView rvSearchDept;
  private DeptSearchAdapter adapter;
  private ArrayList<DeptSearchBean.ResultBean> depts;
  private ArrayList<DeptSearchBean.ResultBean> filteredDepts = new ArrayList<>();
  /**
   * Runs parallel to depts: index i holds the spelling of depts.get(i), and the filter loop relies
   * on that alignment.
   */
  private List<String> deptSpellings = new ArrayList<>();
  private List<String> deptInitials = new ArrayList<>();

  public DeptSearchFragment() {
    // Required empty public constructor
  }

  /**
   * Stores the list as a Serializable argument so it is restored when the fragment is recreated;
   * the empty constructor is kept for that recreation.
   */
  public static DeptSearchFragment newInstance(ArrayList<DeptSearchBean.ResultBean> group) {
    DeptSearchFragment fragment = new DeptSearchFragment();
    Bundle args = new Bundle();
    args.putSerializable(groupKey, group);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.appointment_fragment_search_dept;
  }

  @Override
  public void initView() {
    if (getArguments() != null) {
      depts = (ArrayList<DeptSearchBean.ResultBean>) getArguments().getSerializable(groupKey);
    }
    // With no arguments, or nothing under the key, an empty list is used, so the adapter and the
    // filter loop never see null.
    if (depts == null) {
      depts = new ArrayList<>();
    }
    adapter = new DeptSearchAdapter(R.layout.appointment_item_dept, depts);
    adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, int i) {
        // getItem reads from whichever list the adapter currently holds, filtered or full, so the
        // id belongs to the row that was tapped.
        DeptDetailActivity.start(getActivity(), ((DeptSearchBean.ResultBean) adapter.getItem(i)).getId());
      }
    });
    rvSearchDept.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvSearchDept.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
    rvSearchDept.setAdapter(adapter);
    // Must run after depts is settled and before any text change, because the filter reads
    // deptSpellings by each department's position.
    buildSpellings();
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.show("请输入科室名称");
          }
          // The search key only prompts when the field is blank; filtering already happens on each
          // text change, so the action is simply consumed.
          return true;
        }
        return false;
      }
    });
    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void afterTextChanged(Editable editable) {
        String s = editable.toString();
        // filteredDepts is reused on every change, so it is emptied first to drop matches from the
        // previous text.
        filteredDepts.clear();
        if (!TextUtils.isEmpty(s)) {
          // match by department name or its spelling
          for (int i = 0; i < depts.size(); i++) {
            // Both checks are plain substring tests. For example, if a department's stored
            // spelling is "abcd", typing "bc" matches it even when the displayed name does not
            // contain those letters.
            if (depts.get(i).getDept_name().contains(s) || deptSpellings.get(i).contains(s)) {
              filteredDepts.add(depts.get(i));
            }
          }
          adapter.setData(filteredDepts);
        } else {
          adapter.setData(depts);
        }
      }
    });
  }

  @Override
  public void initData() {
  }

  /**
   * Fills deptSpellings and deptInitials with one entry per department, in the same order as
   * depts.
   */
  private void buildSpellings() {
    deptSpellings.clear();
    for (int i = 0; i < depts.size(); i++) {
      deptSpellings.add(PinyinUtils.toPinyin(depts.get(i).getDept_name()));
      deptInitials.add(PinyinUtils.toInitials(depts.get(i).getDept_name()));
    }
  }
}
