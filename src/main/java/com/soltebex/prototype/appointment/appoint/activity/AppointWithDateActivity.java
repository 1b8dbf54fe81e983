/*
 * Lets the user pick an appointment day on a single-selection calendar, and opens AppointActivity
 * only for days inside the bookable range returned by the schedule service. initView shows the
 * current month and installs the pick listener. initData fetches start_time and end_time, stores
 * them in fields, and marks the days of that range on the calendar. Picks made before the range
 * has loaded are ignored, because the listener returns while either bound is empty.
 */
package com.soltebex.prototype.appointment.appoint.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.appointment.R;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.txutils.db.cache.DateCache;
import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.api.ScheduleApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleRangeBean;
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

@Router("appointment/date")
public class AppointWithDateActivity extends BaseTitleActivity {

    /**
     * Bounds and picks are parsed with the yyyy-MM-dd pattern; a string that fails to parse raises
     * ParseException, which is caught and the step is skipped.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private DatePicker datePicker;
    /**
     * Starts as today's date and is replaced by every pick made after the range has loaded.
     */
    private String selectedDate;
    private String startTime;
    private String endTime;
    private List<String> decorDates = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.appointment_title_appoint_date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.appointment_activity_appoint_with_date;
    }


    @Override
    public void initView() {
        selectedDate = dateFormat.format(new Date());
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        Calendar c = Calendar.getInstance();
        PrettyLogger.debug(c.get(Calendar.YEAR) + "", new Object[0]);
        // Calendar.MONTH is zero-based, so one is added; for example, January gives 0 and is
        // passed as 1.
        datePicker.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    return;
                }
                // The pick is cached and stored before the range check, so an out-of-range day is
                // still saved even though nothing is opened.
                DateCache.save(date);
                selectedDate = date;
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    // Both bounds are inclusive and compared at day precision. Picking exactly
                    // start_time or end_time opens AppointActivity, while the day before
                    // start_time does not.
                    if (format.parse(selectedDate).getTime() >= format.parse(startTime).getTime()
                            && format.parse(selectedDate).getTime() <= format.parse(endTime).getTime()) {
                        AppointActivity.start(AppointWithDateActivity.this, selectedDate);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        datePicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                super.drawDecorBG(canvas, rect, paint);
            }
        });
    }

    @Override
    public void initData() {
        call = ScheduleApi.getScheduleRange(new ApiCallback<HttpResult<ScheduleRangeBean>>() {
            @Override
            public void onFailed(TxException e) {

            }

            @Override
            public void onSuccess(HttpResult<ScheduleRangeBean> result) {
                try {
                    ScheduleRangeBean data = result.getData();
                    if (data != null) {
                        startTime = data.getStart_time();
                        endTime = data.getEnd_time();
                        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                            // Builds the marked list as start, then the dates DateUtils returns
                            // between the bounds, then end, and hands it to DPCManager.
                            // notifyDecorChange then redraws the calendar so the marks appear.
                            List<String> dateList = DateUtils.getDatesBetween(dateFormat.parse(startTime), dateFormat.parse(endTime));
                            decorDates.add(startTime);
                            decorDates.addAll(dateList);
                            decorDates.add(endTime);
                            DPCManager.getInstance().setDecorBG(decorDates);
                            datePicker.notifyDecorChange();
                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
