/*
 * Lists the dates of a patient's hospital stay. The patient id and two range values arrive through
 * the intent. initView sets up the list with an adapter over the dates list. initData asks FeeApi
 * for the stay times and replaces the list with the returned map entries, showing an empty view
 * with a message when none come back or the request fails.
 */
package com.soltebex.prototype.fee.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.prototype.fee.adapter.FeeInHospitalTimeAdapter;
import com.soltebex.prototype.fee.api.FeeApi;
import com.soltebex.prototype.fee.model.InHospitalTime;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class FeeInHospitalDetailTimeActivity extends BaseTitleActivity
{
	@BindView(R2.id.rvList)
	RecyclerView rvList;

	/**
	 * Shared with the adapter and filled in place, so the adapter's change notifications stay
	 * valid.
	 */
	private List<InHospitalTime.DateBean> dates = new ArrayList<>();
	private FeeInHospitalTimeAdapter adapter;

	@Override
	public int getLayoutId()
	{
		return R.layout.fee_activity_in_list_time;
	}

	@Override
	public void initView()
	{
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.addItemDecoration(new DividerItemDecoration(this, 1));
		adapter = new FeeInHospitalTimeAdapter(dates);
		rvList.setAdapter(adapter);
	}

	@Override
	public void initData()
	{
		String patientId = getIntent().getStringExtra("extraKey1");
		String startId = getIntent().getStringExtra("extraKey2");
		String endId = getIntent().getStringExtra("extraKey3");
		call = FeeApi.getInHospitalTime(patientId, startId, endId, new ApiCallback<HttpResult<InHospitalTime>>()
		{
			@Override
			public void onSuccess(HttpResult<InHospitalTime> result)
			{
				List<InHospitalTime.DateBean> timeList = result.getData().getMap();
				if (timeList != null && timeList.size() > 0)
				{
					dates.clear();
					dates.addAll(timeList);
					adapter.notifyDataSetChanged();
				} else
				{
					dates.clear();
					adapter.notifyDataSetChanged();
					// The list is cleared before the empty view is bound, so no old entries show
					// behind the message.
					ViewUtils.bindEmptyView(FeeInHospitalDetailTimeActivity.this, rvList, adapter, "没有相关数据");
				}
			}

			@Override
			public void onError(TxException e)
			{
				// Unlike the empty-result path, the error path leaves any existing rows in the
				// list.
				ViewUtils.bindEmptyView(FeeInHospitalDetailTimeActivity.this, rvList, adapter, "加载失败，请稍后重试");
			}
		});

	}

	@Override
	protected String getTitleText()
	{
		return "住院时间";
	}
}
