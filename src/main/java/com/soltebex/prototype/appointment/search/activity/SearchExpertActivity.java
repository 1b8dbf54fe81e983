/*
 * Searches for doctors while the user types. Every edit cancels the pending request and, when the
 * text is non-empty, asks ExpertApi for matching doctors. The results replace the contents of the
 * shared doctors list that backs the adapter. Tapping a row opens the doctor's detail screen.
 * Tapping the appointment button inside a row copies the doctor into an ExpertBean and opens the
 * schedule screen. Cancel hides the keyboard and closes the activity.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.appointment.R2;
import com.soltebex.prototype.appointment.appoint.activity.ScheduleActivity;
import com.soltebex.prototype.appointment.expert.adapter.ExpertAdapter;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.baselibrary.base.BaseActivity;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.ExpertApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.DoctorBean;
import com.soltebex.txutils.network.model.ExpertBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchExpertActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

  @Nullable
  @BindView(R2.id.etSearch)
  EditText etSearch;
  @BindView(R2.id.tvCancel)
  TextView tvCancel;
  @BindView(R2.id.rvExpert)
  RecyclerView rvExpert;
  private ExpertAdapter adapter;
  /**
   * The adapter is given this same list instance, so results are applied by mutating it in place
   * and notifying the adapter, never by reassigning the field.
   */
  private List<DoctorBean> doctors = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.appointment_activity_search_expert;
  }

  @Override
  public void initData() {
    adapter = new ExpertAdapter(doctors);
    adapter.setOnItemClickListener(this);
    adapter.setOnItemChildClickListener(this);
    rvExpert.setLayoutManager(new LinearLayoutManager(this));
    rvExpert.addItemDecoration(new DividerItemDecoration(this, 1));
    rvExpert.setAdapter(adapter);
    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        KeyboardUtils.hideKeyboard(etSearch, SearchExpertActivity.this);
        finish();
      }
    });
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The search key only shows a prompt when the field is blank and never starts a request,
        // because requests already run on every text change. Returning true consumes the action so
        // the keyboard does not handle it further.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
          if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            ToastUtil.show("请输入您需要查找的专家");
          }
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
        // cancel the previous search before starting a new one
        if (call != null) {
          // Cancelling the earlier request keeps a slow reply for old text from overwriting the
          // results for the newer text.
          call.cancel();
        }
        String s = editable.toString();
        // An empty field cancels the pending request but sends no new one, so the last results
        // stay on screen.
        if (s.length() <= 0) {
          return;
        }
        call = ExpertApi.loadDoctors(s, new ApiCallback<HttpResult<List<DoctorBean>>>() {
          @Override
          public void onSuccess(HttpResult<List<DoctorBean>> response) {
            // Results replace the list rather than being appended, so each reply shows only
            // matches for the text that produced it.
            doctors.clear();
            doctors.addAll(response.getData());
            adapter.notifyDataSetChanged();
          }

          @Override
          public void onFailed(TxException e) {
            // A failed request empties the list, so matches for earlier text do not stay visible.
            doctors.clear();
            adapter.notifyDataSetChanged();
          }
        });
      }
    });
  }

  @Override
  public void initListener() {
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position indexes doctors, the same list the adapter displays, so it picks the tapped
    // doctor.
    ExpertDetailActivity.start(this, String.valueOf(doctors.get(position).getExpert_id()));
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Only a tap on the tvAppoint child leads anywhere; taps on any other child view are ignored
    // after the lookup.
    DoctorBean doctor = (DoctorBean) adapter.getData().get(position);
    if (view.getId() == R.id.tvAppoint) {
      // ScheduleActivity.start takes an expert, so the id, avatar, name and title are copied from
      // the doctor into a new ExpertBean.
      ExpertBean expert = new ExpertBean();
      expert.setExpert_id(doctor.getExpert_id());
      expert.setAvatar(doctor.getAvatar());
      expert.setName(doctor.getName());
      expert.setTitle(doctor.getTitle());
      ScheduleActivity.start(this, "出诊时间", expert);
    }
  }
}
