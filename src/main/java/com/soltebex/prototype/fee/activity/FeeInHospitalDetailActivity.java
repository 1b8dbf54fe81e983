/*
 * Shows the itemised in-hospital charges and their total for one day of a patient's stay. start
 * passes the patient id and the stay's start and end dates. initView reads them, sets up the list
 * and shows the start date, and initData loads that day. Tapping the date opens
 * FeeInHospitalDateActivity for a result with request code 100, and onActivityResult reloads the
 * list for the returned day. Each load replaces the whole list, shows the empty view when no items
 * come back, and writes the formatted total.
 */
package com.soltebex.prototype.fee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.baselibrary.util.PriceUtils;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.fee.adapter.FeeInHospitalDetailAdapter;
import com.soltebex.prototype.fee.api.FeeApi;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.InHospitalDetail;

import java.util.ArrayList;
import java.util.List;

public class FeeInHospitalDetailActivity extends BaseTitleActivity
{
	@BindView(R2.id.tvQuery)
	TextView tvQuery;// 查询
	@BindView(R2.id.tvFee)
	TextView tvFee;// 费用
	@BindView(R2.id.rv)
	RecyclerView rv;

	private String patientId, startDate, endDate;// 患者id, 开始日期, 结束日期
	/**
	 * This list is shared with the adapter. It is only changed in place and the adapter is then
	 * notified, so the adapter always sees the current rows.
	 */
	private List<InHospitalDetail.Detail> details = new ArrayList<>();
	private BaseQuickAdapter<InHospitalDetail.Detail, BaseViewHolder> adapter;

	public static void start(Context context, String patientId, String startDate, String endDate)
	{
		Intent intent = new Intent(context, FeeInHospitalDetailActivity.class);
		intent.putExtra("extraKey1", patientId);
		intent.putExtra("extraKey2", startDate);
		intent.putExtra("extraKey3", endDate);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fee_activity_in_detail;
	}

	@Override
	public void initView()
	{
		patientId = getIntent().getStringExtra("extraKey1");
		startDate = getIntent().getStringExtra("extraKey2");
		endDate = getIntent().getStringExtra("extraKey3");

		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.addItemDecoration(new DividerItemDecoration(this, 1));
		adapter = new FeeInHospitalDetailAdapter(details);
		rv.setAdapter(adapter);

		tvQuery.setText("" + startDate);
	}

	@Override
	public void initData()
	{
		// Start and end are both the start date, so the first load covers just that day.
		loadDetails(patientId, startDate, startDate);
	}

	@OnClick(R2.id.tvQuery)
	public void onViewClick()
	{
		FeeInHospitalDateActivity.start(this, 100, patientId, startDate, endDate);
	}

	private void loadDetails(String patientId, String startTime, String endTime)
	{
		call = FeeApi.getInHospitalDetail(patientId, startTime, endTime,
				new ApiCallback<HttpResult<InHospitalDetail>>(this, false)
		{
			@Override
			public void onSuccess(HttpResult<InHospitalDetail> result)
			{
				InHospitalDetail data = result.getData();
				String sumZje = data.getSumZje();
				List<InHospitalDetail.Detail> detail = data.getList();
				if (detail != null && detail.size() > 0)
				{
					details.clear();
					details.addAll(detail);
					adapter.notifyDataSetChanged();
				} else
				{
					details.clear();
					adapter.notifyDataSetChanged();
					// The list is cleared before the empty view is bound, so rows from the
					// previous day do not remain behind the message.
					ViewUtils.bindEmptyView(FeeInHospitalDetailActivity.this, rv, adapter, "暂无相关数据");
				}

				// The total is written even when the day has no items.
				tvFee.setText("￥" + PriceUtils.format(sumZje));
			}

			@Override
			public void onError(TxException e)
			{
				// After the screen is gone its views are unbound and there is nothing to clear.
				if (tvFee == null)
				{
					return;
				}
				details.clear();
				adapter.notifyDataSetChanged();
				// On failure the total is blanked, so the previous day's sum does not stay next to
				// the error message.
				tvFee.setText("");
				ViewUtils.bindEmptyView(FeeInHospitalDetailActivity.this, rv, adapter, e.getDetailMessage());
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 100, the one used by onViewClick, is handled here.
		if (resultCode == Activity.RESULT_OK && requestCode == 100)
		{
			// Scrolls back to the top before the new day's rows replace the old ones.
			rv.scrollTo(0, 0);
			String resultDate = data.getStringExtra("extraKResult");
			tvQuery.setText("" + resultDate);
			// The returned day is passed as both start and end time, so each reload covers a
			// single day.
			loadDetails(patientId, resultDate, resultDate);
		}
	}

	@Override
	protected String getTitleText()
	{
		return "住院记录详情";
	}
}
