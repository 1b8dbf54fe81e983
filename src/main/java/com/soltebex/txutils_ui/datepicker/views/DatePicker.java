/*
 * Builds the whole view in code: a title row, a weekday row and six rows of seven DayView cells.
 * refresh is the one place that maps the shown year and month onto the cells. It sets text, colour
 * and the selected and activated flags that DayView.onDraw reads. Every setter that changes what
 * is shown calls it.
 */
package com.soltebex.txutils_ui.datepicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.datepicker.bizs.calendars.DPCManager;
import com.soltebex.txutils_ui.datepicker.bizs.decors.DPDecor;
import com.soltebex.txutils_ui.datepicker.bizs.themes.DPBaseTheme;
import com.soltebex.txutils_ui.datepicker.bizs.themes.DPTheme;
import com.soltebex.txutils_ui.datepicker.cons.DPMode;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月历日期选择器：标题栏（上月 / 年月 / 下月）、星期栏和 6x7 的日期格。
 * 每个日期格是一个显示日号的 TextView，点击即选中该日，并以 "yyyy-MM-dd" 回调 OnDatePickedListener；
 * DPCManager 标记的日期先画 DPDecor 背景（该格 isActivated() 为 true）。
 */
public class DatePicker extends LinearLayout {

    /**
     * Sunday-first weekday labels. Indexes 0 and 6 are the weekend columns, matching the column
     * test in refresh.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final DPTheme theme = new DPBaseTheme();
    private final TextView tvTitle;
    private final LinearLayout[] rows = new LinearLayout[6];
    /**
     * Cells are indexed row by row, so cell i sits in column i % 7.
     */
    private final DayView[] cells = new DayView[42];

    private int year, month;// month 为 1-12
    /**
     * Holds a full date, so it survives month navigation and is highlighted again when its month
     * comes back.
     */
    private String selected;// 选中日期 yyyy-MM-dd
    private DPMode mode = DPMode.SINGLE;
    private DPDecor decor = new DPDecor();
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(theme.colorBG());
        // 40dp converted to pixels. Every title, weekday and day row uses this height.
        int cellHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        LinearLayout title = new LinearLayout(context);
        title.setBackgroundColor(theme.colorTitleBG());
        TextView prev = newText(context, "<", theme.colorG());
        tvTitle = newText(context, "", theme.colorG());
        TextView next = newText(context, ">", theme.colorG());
        title.addView(prev, new LayoutParams(0, cellHeight, 1));
        title.addView(tvTitle, new LayoutParams(0, cellHeight, 5));
        title.addView(next, new LayoutParams(0, cellHeight, 1));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both arrows wrap across the year boundary. Back from January goes to December of
                // the previous year, and forward from December goes to January of the next year.
                setDate(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
            }
        });
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        LinearLayout week = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            week.addView(newText(context, WEEK[i], i == 0 || i == 6 ? theme.colorWeekend() : theme.colorG()),
                    new LayoutParams(0, cellHeight, 1));
        }
        addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));

        OnClickListener pick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // day is 0 for blank cells, but refresh makes those cells unclickable, so this
                // only fires for real days.
                onDayClick(((DayView) v).day);
            }
        };
        for (int r = 0; r < 6; r++) {
            rows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                DayView cell = new DayView(context);
                cell.setOnClickListener(pick);
                cells[r * 7 + c] = cell;
                rows[r].addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        }

        Calendar now = Calendar.getInstance();
        // This runs last, after setOnClickListener has made every cell clickable, so refresh can
        // switch the blank cells off. Calendar months are 0-based, hence the +1.
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /**
     * 显示某年某月
     *
     * @param month 1-12
     */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        refresh();
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        refresh();
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    /** DPCManager 的标记改变后重画 */
    public void notifyDecorChange() {
        refresh();
    }

    private void onDayClick(int day) {
        // Any other mode, including null from setMode, makes clicks do nothing.
        if (mode != DPMode.SINGLE) return;
        selected = format(year, month, day);
        refresh();
        if (onDatePickedListener != null) {
            onDatePickedListener.onDatePicked(selected);
        }
    }

    private void refresh() {
        tvTitle.setText(year + "年" + month + "月");
        // today is captured before clear reuses the same Calendar for the first day of the shown
        // month.
        Calendar c = Calendar.getInstance();
        String today = format(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        c.clear();
        c.set(year, month - 1, 1);
        // Offset of the first day from Sunday. A month starting on Wednesday gives 4 - 1 = 3, so
        // cells 0 to 2 stay blank and cell 3 shows 1.
        int first = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;// 每周从周日开始
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            DayView cell = cells[i];
            // Cells outside the month get a day below 1 or above days. They are blanked, their day
            // is reset to 0, and clicks are disabled.
            int day = i - first + 1;
            boolean inMonth = day >= 1 && day <= days;
            cell.day = inMonth ? day : 0;
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setClickable(inMonth);
            // Reads the global DPCManager on every refresh. Changes there appear only at the next
            // refresh, such as the one notifyDecorChange triggers.
            cell.setActivated(inMonth && DPCManager.getInstance().isDecorBG(year, month, day));
            String date = format(year, month, day);
            cell.setSelected(inMonth && date.equals(selected));
            int weekday = i % 7;
            // Colour precedence is selected first, then today, then the weekend columns, then the
            // normal date colour.
            cell.setTextColor(cell.isSelected() ? theme.colorTitle() : date.equals(today) ? theme.colorToday()
                    : weekday == 0 || weekday == 6 ? theme.colorWeekend() : theme.colorG());
            cell.invalidate();
        }
        for (int r = 0; r < rows.length; r++) {
            // A row stays visible only if its first cell's day is within the month. With first 3
            // and 31 days, row 4 starts at day 26 and shows, while row 5 would start at 33 and is
            // hidden.
            rows[r].setVisibility(r * 7 - first + 1 <= days ? VISIBLE : GONE);
        }
    }

    private static String format(int year, int month, int day) {
        // Locale.US keeps ASCII digits, so these strings compare reliably with selected and today
        // and reach the listener in a fixed form.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    private static TextView newText(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(color);
        tv.setText(text);
        return tv;
    }

    /** 日期格：先画标记背景和选中圆，再画日号 */
    private class DayView extends TextView {

        int day;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Rect rect = new Rect();

        DayView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            rect.set(0, 0, getWidth(), getHeight());
            if (isActivated() && decor != null) {
                paint.setColor(theme.colorHoliday());
                canvas.save();
                // Clipping to the cell keeps a custom DPDecor from painting into neighbouring
                // cells. save and restore undo the clip before the selection circle is drawn.
                canvas.clipRect(rect);
                decor.drawDecorBG(canvas, rect, paint);
                canvas.restore();
            }
            if (isSelected()) {
                paint.setColor(theme.colorBGCircle());
                // The selection circle has a radius of 0.35 of the shorter side. It is drawn after
                // the decoration, so it covers the middle of the default 0.4 circle.
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), Math.min(rect.width(), rect.height()) * 0.35f, paint);
            }
            // The day number is drawn last, so it sits above both circles.
            super.onDraw(canvas);
        }
    }

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }
}
