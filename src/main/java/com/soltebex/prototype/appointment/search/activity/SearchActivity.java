/*
 * Search entry screen for departments and doctors, with a saved search history. While the input is
 * empty, the history from SearchHistoryDao is listed. Typing a keyword hides the history and shows
 * two hint rows echoing the keyword, and clearing the input restores the history. Tapping a hint
 * row saves a HistoryBean (type true for doctor, false for department) and opens
 * ExpertSearchActivity or DeptSearchActivity with the keyword under "search_key". A tapped history
 * entry is routed the same way by its stored type, and the delete icon clears the store and hides
 * the history section.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.search.adapter.HistoryAdapter;
import com.soltebex.prototype.appointment.search.history.SearchHistoryDao;
import com.soltebex.prototype.appointment.search.model.HistoryBean;
import com.soltebex.prototype.baselibrary.base.BaseActivity;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

@Router("search")
public class SearchActivity extends BaseActivity implements BaseTxAdapter.OnItemClickListener {

  @BindView(R.id.etSearch)
  EditText etSearch;
  @BindView(R.id.tvCancel)
  TextView tvCancel;
  @BindView(R.id.llSearchHint)
  LinearLayout llSearchHint;
  @BindView(R.id.tvSearchDept)
  TextView tvSearchDept;
  @BindView(R.id.tvSearchDoctor)
  TextView tvSearchDoctor;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.rcv_history)
  RecyclerView rcvHistory;
  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.ll_history)
  LinearLayout llHistory;
  private HistoryAdapter historyAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.appointment_activity_search;
  }

  @Override
  public void initView() {
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    ivDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Only the store is cleared and the section hidden; the adapter keeps its rows until
        // initViews reloads them.
        SearchHistoryDao.clearHistory();
        llHistory.setVisibility(View.GONE);
      }
    });

    // The adapter starts empty, and initViews fills it from the store.
    historyAdapter = new HistoryAdapter(new ArrayList<HistoryBean>());
    historyAdapter.setOnItemClickListener(this);
    rcvHistory.setLayoutManager(new LinearLayoutManager(this));
    rcvHistory.addItemDecoration(new DividerItemDecoration(this));
    rcvHistory.setAdapter(historyAdapter);

    etSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The text is trimmed, so input made only of spaces counts as empty and brings the history
        // back.
        String keyword = s.toString().trim();
        if (keyword.length() > 0) {
          tvSearchDept.setText("" + keyword);
          tvSearchDoctor.setText("" + keyword);
          // Both hint rows show the same keyword, and onClick later reads the search key back from
          // these text views.
          llSearchHint.setVisibility(View.VISIBLE);
          llHistory.setVisibility(View.GONE);
        } else {
          llSearchHint.setVisibility(View.GONE);
          // History is reloaded from the store on every change to an empty input.
          initViews();
        }
      }
    });
  }

  @Override
  public void initData() {
    initViews();
  }

  /**
   * Reloads history into the adapter and shows the section when the store holds at least one
   * entry.
   */
  private void initViews() {
    List<HistoryBean> history = SearchHistoryDao.getHistory();
    LogUtil.log("history=" + JsonUtils.toJson(history));
    // A null or empty history leaves the section as it was; for example, after the delete icon
    // hides it, the section stays hidden.
    if (history != null && history.size() > 0) {
      historyAdapter.setData(history);
      llHistory.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    HistoryBean item = historyAdapter.getItem(position);
    // The stored type decides the target: true opens the doctor search and false the department
    // search, the same flags onClick saves.
    if (item.getType()) {
      Intent intent = new Intent(this, ExpertSearchActivity.class);
      intent.putExtra("search_key", item.getSearch());
      startActivity(intent);
    } else {
      Intent intent = new Intent(this, DeptSearchActivity.class);
      intent.putExtra("search_key", item.getSearch());
      startActivity(intent);
    }
  }

  @OnClick({R.id.rlSearchDept, R.id.rlSearchDoctor})
  public void onClick(View view) {
    int id = view.getId();
    // The saved history text is the trimmed input, and the search key is the hint row's text,
    // which afterTextChanged set to that same trimmed value.
    String history = etSearch.getText()
        .toString()
        .trim();
    // The keyboard is hidden before the next screen opens.
    KeyboardUtils.hideKeyboard(etSearch, this);
    if (id == R.id.rlSearchDept) {
      SearchHistoryDao.saveHistory(new HistoryBean(history, false));
      Intent intent = new Intent(this, DeptSearchActivity.class);
      intent.putExtra("search_key", tvSearchDept.getText()
          .toString()
          .trim());
      startActivity(intent);
    } else if (id == R.id.rlSearchDoctor) {
      SearchHistoryDao.saveHistory(new HistoryBean(history, true));
      Intent intent = new Intent(this, ExpertSearchActivity.class);
      intent.putExtra("search_key", tvSearchDoctor.getText()
          .toString()
          .trim());
      startActivity(intent);
    }
  }

}
