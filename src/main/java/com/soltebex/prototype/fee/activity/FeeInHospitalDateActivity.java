/*
 * Lets the user pick one day of a hospital stay on a calendar and returns that day to the caller.
 * start launches the screen for a result with the patient id and the stay's start and end dates.
 * initView opens the calendar on the start month, highlights the days from start to end and
 * listens for picks. A picked or confirmed date inside the range is sent back under extraKResult
 * with RESULT_OK and the screen closes; a date outside the range is ignored.
 */
package com.soltebex.prototype.fee.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.fee.R;
import com.soltebex.prototype.fee.R2;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.txutils_ui.datepicker.bizs.calendars.DPCManager;
import com.soltebex.txutils_ui.datepicker.bizs.decors.DPDecor;
import com.soltebex.txutils_ui.datepicker.cons.DPMode;
import com.soltebex.txutils_ui.datepicker.views.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FeeInHospitalDateActivity extends BaseTitleActivity
{
	@BindView(R2.id.datePicker)
	DatePicker datePicker;
	@BindView(R2.id.tvFee)
	TextView tvFee;

	private String patientId, startDate, endDate, selectedDate;// 患者id, 开始日期, 结束日期, 选中日期
	/**
	 * Dates passed in, compared and returned all use this yyyy-MM-dd pattern, so callers must send
	 * that form.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private List<String> decorDates = new ArrayList<>();

	public static void start(Activity activity, int requestCode, String patientId, String startDate, String endDate)
	{
		Intent intent = new Intent(activity, FeeInHospitalDateActivity.class);
		intent.putExtra("extraKey1", patientId);
		intent.putExtra("extraKey2", startDate);
		intent.putExtra("extraKey3", endDate);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.fee_activity_in_detail_with_date;
	}

	@Override
	public void initView()
	{
		patientId = getIntent().getStringExtra("extraKey1");
		startDate = getIntent().getStringExtra("extraKey2");
		endDate = getIntent().getStringExtra("extraKey3");
		selectedDate = dateFormat.format(new Date());
		// A missing start or end date falls back to today; if both are missing, the range is today
		// only.
		if (TextUtils.isEmpty(startDate)) startDate = selectedDate;
		if (TextUtils.isEmpty(endDate)) endDate = selectedDate;

		Calendar calendar = Calendar.getInstance();
		try
		{
			Date start = dateFormat.parse(startDate);
			calendar.setTime(start);
		} catch (Exception e)
		{
			// If the start date cannot be parsed, the calendar stays on the current month.
			e.printStackTrace();
		}
		// Calendar months are zero-based, so one is added before the month is handed to the
		// picker.
		datePicker.setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
		datePicker.setMode(DPMode.SINGLE);

		datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener()
		{
			@Override
			public void onDatePicked(String date)
			{
				LogUtil.d(date);

				selectedDate = date;
				try
				{
					// Both bounds are inclusive, so picking the start or end day itself is
					// accepted.
					if (dateFormat.parse(selectedDate).getTime() >= dateFormat.parse(startDate).getTime()
							&& dateFormat.parse(selectedDate).getTime() <= dateFormat.parse(endDate).getTime())
					{

						setResult(Activity.RESULT_OK, new Intent().putExtra("extraKResult", selectedDate));
						finish();
					}
				} catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		datePicker.setDPDecor(new DPDecor()
		{
			@Override
			public void drawDecorBG(Canvas canvas, Rect rect, Paint paint)
			{
				super.drawDecorBG(canvas, rect, paint);

			}
		});
		try
		{
			List<String> dates = DateUtils.getDatesBetween(dateFormat.parse(startDate), dateFormat.parse(endDate));
			// The start and end days are added around the days between them before the list goes
			// to the shared DPCManager as highlighted backgrounds.
			decorDates.add(startDate);
			decorDates.addAll(dates);
			decorDates.add(endDate);
			DPCManager.getInstance().setDecorBG(decorDates);
			datePicker.notifyDecorChange();
		} catch (ParseException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void initData()
	{
		// The selection is reset to the range start, so tapping the detail view without picking a
		// day returns the start day.
		selectedDate = startDate;
	}

	@OnClick(R2.id.tvDetail)
	public void onViewClick()
	{
		try
		{
			// Same inclusive range check as the calendar listener; a selection outside the range
			// leaves the screen open.
			if (dateFormat.parse(selectedDate).getTime() >= dateFormat.parse(startDate).getTime()
					&& dateFormat.parse(selectedDate).getTime() <= dateFormat.parse(endDate).getTime())
			{

				setResult(Activity.RESULT_OK, new Intent().putExtra("extraKResult", selectedDate));
				finish();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected String getTitleText()
	{
		return "选日期查询";
	}
}
