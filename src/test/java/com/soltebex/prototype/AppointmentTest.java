/*
 * Drives the booking, department, doctor and search screens end to end under Robolectric against
 * the stub server. Tests log in, open routes, click rows and buttons, then check visible texts,
 * toasts and the server's own objects (slot counts, booking records, follow sets). The server is
 * static and tests change its data: a booking lowers a slot's count and a cancel sets a record's
 * status, so later tests see those changes. clickRow, day and rowWith find and click list rows and
 * calendar cells by position or by shown text; startNext and settle come from AppTestBase.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.appointment.appoint.activity.AppointActivity;
import com.soltebex.prototype.appointment.appoint.activity.AppointDetailsActivity;
import com.soltebex.prototype.appointment.appoint.activity.AppointRecordActivity;
import com.soltebex.prototype.appointment.appoint.activity.SourceActivity;
import com.soltebex.prototype.appointment.dept.activity.DeptHomeSectionActivity;
import com.soltebex.prototype.appointment.dept.activity.ExpertNewsActivity;
import com.soltebex.prototype.appointment.expert.activity.ExpertDetailActivity;
import com.soltebex.prototype.appointment.expert.activity.MyDoctorsActivity;
import com.soltebex.prototype.appointment.search.history.SearchHistoryDao;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.stubserver.AppointmentEndpoints;
import com.soltebex.txutils.network.api.AppointmentApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.ScheduleBean;
import com.soltebex.txutils.network.model.SourceBean;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils_ui.datepicker.views.DatePicker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Booking, booking by date, my bookings, departments, doctor pages, my doctors, search. */
public class AppointmentTest extends AppTestBase {

    /**
     * Clicks a list row (or a view in it) and starts the screen it asks for. The server answers
     * after the screen's first frame, as a server afar does (the slot pager makes its pages then).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T clickRow(RecyclerView rv, int position, int childId) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null and
        // this throws; callers only use positions 0 and 1.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Lets the click's network calls finish so any screen it asks for has been recorded before
        // nextIntent reads it.
        settle();
        Intent intent = nextIntent();
        // Null means the click opened nothing; aFullSlotCannotBeBooked relies on this.
        if (intent == null) {
            return null;
        }
        T screen;
        // Setup runs inside synchronized (server), so any server work that takes the same lock
        // waits until onCreate to onResume have returned.
        synchronized (server) {
            try {
                screen = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        // Delivers the replies held back during setup, so the returned screen already shows its
        // data.
        settle();
        return screen;
    }

    private static String tomorrow() {
        // LocalDate.toString gives the yyyy-MM-dd form, which is compared directly with the
        // schedule's day texts and the date extra.
        return LocalDate.now().plusDays(1).toString();
    }

    @Test
    public void bookFromTheHomeShortcutThroughTheConfirmScreen() throws Exception {
        // Uses the stub's existing account rather than a new user, so the confirm screen has the
        // account's patients to list.
        login("13800000000", "123456");
        open("main").findViewById(R.id.tvAppointment).performClick();
        AppointActivity appoint = startNext();
        assertTrue(texts(appoint.findViewById(R.id.tlAppointBranch)).contains("东院"));
        ((TextView) appoint.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入科室名称", ShadowToast.getTextOfLatestToast());
        // Typing alone triggers the department search; the settle below lets the filtered list
        // arrive.
        type(appoint, R.id.etSearch, "xinxue");
        RecyclerView depts = appoint.findViewById(R.id.rcvDept);
        settle();
        // A list's toString of exactly one element gives "[name]", so this checks that one
        // department is left.
        assertEquals("[心血管内科]", texts(depts).toString());

        Activity experts = clickRow(depts, 0, 0);
        RecyclerView doctors = experts.findViewById(R.id.rcvExperts);
        assertTrue(texts(doctors).contains("王建国"));
        // Clicks the booking button inside the first doctor's row, not the row itself.
        Activity schedule = clickRow(doctors, 0, R.id.tvAppoint);
        RecyclerView days = schedule.findViewById(R.id.rcvSchedule);
        assertEquals(tomorrow(), texts(days).get(0));
        // Clicks the morning half (llAm) of the first day, which opens that morning's slot list.
        Activity sources = clickRow(days, 0, R.id.llAm);
        RecyclerView slots = sources.findViewById(R.id.rcvSource);
        assertTrue(texts(slots).toString(), texts(slots).contains("时间：08:00-09:00"));

        // Keeps the server's live slot object so its left_num can be read again after booking.
        AppointmentEndpoints.Slot slot = server.appointment.slot("5001", "08:00");
        int left = slot.left_num;
        AppointDetailsActivity confirm = clickRow(slots, 0, 0);
        List<String> shown = texts(confirm.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("张明", "总院", "王建国", "心血管内科",
                tomorrow() + " 08:00-09:00", "¥ 20")));

        // Opens the patient sheet; picking option index 1 switches the patient, which the saved
        // record's name confirms at the end.
        click(confirm, R.id.appointment_sectiond_userlay);
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_options);
        options.getChildAt(1).performClick();
        click(confirm, R.id.appointment_sectiond_confirm);
        // The confirm button shows a dialog, and the booking is only sent once its positive button
        // is pressed.
        confirm();
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // A successful booking lowers the server's count by exactly one, for example from 5 to 4.
        assertEquals(left - 1, slot.left_num);
        // New bookings are appended, so the last record is the one just made.
        AppointmentEndpoints.Record booked = server.appointment.records.get(server.appointment.records.size() - 1);
        assertEquals("李芳", booked.patient_name);
    }

    @Test
    public void aFullSlotCannotBeBooked() {
        login("13800000000", "123456");
        Activity experts = clickRow((RecyclerView) open("appointment").findViewById(R.id.rcvDept), 0, 0);
        // The second doctor's (position 1) morning slots are expected to be full.
        Activity schedule = clickRow((RecyclerView) experts.findViewById(R.id.rcvExperts), 1, R.id.tvAppoint);
        SourceActivity sources = clickRow((RecyclerView) schedule.findViewById(R.id.rcvSchedule), 0, R.id.llAm);
        // Fragment index 1 of the slot screen holds the list that still shows full slots; clicking
        // one opens nothing and only toasts.
        RecyclerView all = sources.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rcvSource);
        assertNull(clickRow(all, 0, 0));
        assertEquals("没有可预约号源!", ShadowToast.getTextOfLatestToast());

        // a list loaded before the last slot went: the server refuses
        int records = server.appointment.records.size();
        // Builds the confirm screen directly from a hand-made schedule and a slot that claims one
        // place left. The app therefore lets the booking through, and the server must refuse it
        // without adding a record.
        RouteNavigator.openAppointmentDetail("", "5001",
                JsonUtils.fromJson("{\"id\":\"5001\",\"date\":\"" + tomorrow() + "\"}", ScheduleBean.DetailBean.class),
                JsonUtils.fromJson("{\"start_time\":\"09:00\",\"end_time\":\"10:00\",\"left_num\":\"1\"}", SourceBean.class));
        // Picks up the screen openAppointmentDetail asked for.
        Activity confirm = startNext();
        click(confirm, R.id.appointment_sectiond_confirm);
        confirm();
        assertEquals("该时段号源已约满", ShadowToast.getTextOfLatestToast());
        assertEquals(records, server.appointment.records.size());
    }

    /** The day cell of a date, moving the calendar to its month first. */
    private static View day(DatePicker picker, LocalDate date) {
        // Only one forward click on the header's third child is made, so only dates in the current
        // or next month can be reached.
        if (date.getMonthValue() != LocalDate.now().getMonthValue()) {
            ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        }
        // Day cells sit in rows from index 2 on; the first cell whose text equals the day number
        // is returned.
        for (int r = 2; r < picker.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) picker.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                if (String.valueOf(date.getDayOfMonth()).equals(((TextView) row.getChildAt(c)).getText().toString())) {
                    return row.getChildAt(c);
                }
            }
        }
        throw new AssertionError("no cell for " + date);
    }

    @Test
    public void aDayInTheRangeOpensTheBookingForThatDay() {
        DatePicker picker = open("appointment/date").findViewById(R.id.datePicker);
        // Ten days ahead lies outside the bookable range: the cell is not activated and clicking
        // it opens no screen.
        View outside = day(picker, LocalDate.now().plusDays(10));
        assertFalse(outside.isActivated());
        outside.performClick();
        assertNull(startNext());

        // A fresh picker, since the first one's calendar may have moved to another month.
        picker = open("appointment/date").findViewById(R.id.datePicker);
        View inside = day(picker, LocalDate.now().plusDays(1));
        assertTrue(inside.isActivated());
        inside.performClick();
        AppointActivity appoint = startNext();
        // The picked day reaches the booking screen as the date extra, in the same yyyy-MM-dd
        // form.
        assertEquals(tomorrow(), appoint.getIntent().getStringExtra("date"));
    }

    /** The row of a list that shows a text. */
    private static View rowWith(RecyclerView rv, String text) {
        // Only rows currently attached to the RecyclerView are searched; rows scrolled off screen
        // are not found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + texts(rv));
    }

    @Test
    public void myBookingsByBranchAndCancelling() {
        // Record index 2 belongs to the logged-in account and index 3 to another one, as the
        // failing cancel below shows.
        AppointmentEndpoints.Record mine = server.appointment.records.get(2), others = server.appointment.records.get(3);
        login("13800000000", "123456");
        // Cancelling another account's record through the API must fail with a toast and leave its
        // status at 1.
        AppointmentApi.cancel(others.register_id, new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
            }
        });
        settle();
        assertEquals("预约记录不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, others.register_status);

        MainActivity main = open("main");
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        click(main, R.id.sivAppintmentRecord);
        assertTrue(startNext() instanceof AppointRecordActivity);
        // The entry's screen type is checked above; this opens the record screen directly with the
        // record's id as pid.
        Activity record = open("appointment/record?pid=" + mine.register_id);
        assertTrue(texts(record.findViewById(R.id.tlRecord)).containsAll(Arrays.asList("总院", "东院")));
        RecyclerView rows = record.findViewById(R.id.rcvRecords);
        // The row for that slot time shows a disabled state view, so it offers no cancel.
        assertFalse(rowWith(rows, "2024-05-21 08:00 - 09:00").findViewById(R.id.tvState).isEnabled());
        View row = rowWith(rows, "赵磊");
        assertEquals("取消", ((TextView) row.findViewById(R.id.tvState)).getText().toString());
        // Cancel flow: the state button asks for confirmation, then the row shows its cancelled
        // text and the server's status becomes 0.
        row.findViewById(R.id.tvState).performClick();
        confirm();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(rowWith(rows, "赵磊")).contains("已取消"));
        assertEquals(0, mine.register_status);

        // A fresh certified user has no bookings: both branch tabs still show, but the list holds
        // only the no-data text.
        newCertifiedUser("林晓雨", "35020319940715082X");
        record = open("appointment/record");
        assertTrue(texts(record.findViewById(R.id.tlRecord)).containsAll(Arrays.asList("总院", "东院")));
        assertEquals(Arrays.asList(record.getString(R.string.common_no_data)), texts(record.findViewById(R.id.rcvRecords)));
    }

    @Test
    public void departmentHomePageAndNews() {
        // The "dept" route opens the department section screen.
        assertTrue(open("dept") instanceof DeptHomeSectionActivity);
        Activity home = open("dept_home");
        assertTrue(texts(home.findViewById(R.id.tlDeptBranch)).contains("东院"));
        assertTrue(texts(home.findViewById(R.id.rcvDept)).contains("骨科"));
        ((TextView) home.findViewById(R.id.etSearch11)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入科室名称", ShadowToast.getTextOfLatestToast());
        // Typing fills rcvDeptSearch once the search reply arrives during settle.
        type(home, R.id.etSearch11, "xxg");
        settle();
        Activity dept = clickRow((RecyclerView) home.findViewById(R.id.rcvDeptSearch), 0, 0);
        List<String> page = texts(dept.findViewById(android.R.id.content));
        // The department page combines its doctors with the science and hospital-news sections.
        assertTrue(page.toString(), page.containsAll(Arrays.asList("心血管内科", "王建国", "李静", "健康科普", "医院新闻")));

        click(dept, R.id.tvExpertsAll);
        assertTrue(texts(startNext().findViewById(R.id.rcvExperts)).contains("李静"));
        // Clicks the news tab view inside the first news row, which opens the news list.
        Activity news = clickRow((RecyclerView) dept.findViewById(R.id.rcvNews), 0, R.id.tbvNews);
        RecyclerView rows = news.findViewById(R.id.rv);
        // The first load brings 20 items; scrolling to the last row triggers the next page, giving
        // 40.
        assertEquals(20, ((BaseQuickAdapter) rows.getAdapter()).getData().size());
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
        assertEquals(40, ((BaseQuickAdapter) rows.getAdapter()).getData().size());

        rows.scrollToPosition(0);
        settle();
        // Clicking a news item passes the whole item to the next screen as JSON in the news_json
        // extra.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlContainer).performClick();
        assertTrue(startNext().getIntent().getStringExtra("news_json").contains("儿童发热什么时候需要就医"));
    }

    @Test
    public void doctorPageFollowingAndBooking() {
        // While logged out, the follow area only shows the login-first toast.
        ExpertDetailActivity page = open("doctor/detail?expert_id=2001");
        click(page, R.id.appointment_linearlayout);
        assertEquals(page.getString(R.string.login_first), ShadowToast.getTextOfLatestToast());

        login("13800000000", "123456");
        page = open("doctor/detail?expert_id=2001");
        // A second page opened before following, so its follow state is stale when it is clicked.
        ExpertDetailActivity stale = open("doctor/detail?expert_id=2001");
        List<String> shown = texts(page.findViewById(android.R.id.content));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("王建国", "主任医师  教授", "周一上午、周三下午", "医院新闻", "五一假期门诊安排")));
        click(page, R.id.appointment_linearlayout);
        assertTrue(((CheckBox) page.findViewById(R.id.cbLove)).isChecked());
        // The follow lands in the server's follow set for the account.
        assertTrue(server.appointment.follows.get(10001).contains("2001"));
        // On the stale page the first click only shows the already-followed toast; the second
        // click removes the follow on the server.
        click(stale, R.id.appointment_linearlayout);
        assertEquals(page.getString(R.string.appointment_expert_already_attention), ShadowToast.getTextOfLatestToast());
        click(stale, R.id.appointment_linearlayout);
        assertFalse(server.appointment.follows.get(10001).contains("2001"));

        click(page, R.id.ll_expert_news_more);
        assertTrue(startNext() instanceof ExpertNewsActivity);
        // tvRegister opens a screen whose tvName shows the doctor.
        click(page, R.id.tvRegister);
        assertEquals("王建国", ((TextView) startNext().findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void myDoctorsUnfollowAndReloadAfterAFollow() {
        login("13800000000", "123456");
        MainActivity main = open("main");
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        click(main, R.id.sivDoctor);
        MyDoctorsActivity mine = startNext();
        RecyclerView rows = mine.findViewById(R.id.rv);
        // A long press asks for confirmation, then removes the doctor from both the list and the
        // server's follow set.
        rowWith(rows, "赵磊").performLongClick();
        confirm();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(rows).contains("赵磊"));
        assertFalse(server.appointment.follows.get(10001).contains("2003"));

        // Following another doctor makes the already open list reload without being reopened.
        click(open("doctor/detail?expert_id=2002"), R.id.appointment_linearlayout);
        assertTrue(texts(rows).contains("李静"));
    }

    @Test
    public void searchHistoryDepartmentsAndDoctors() {
        MainActivity main = open("main");
        // The title's right icon on the first main fragment opens search.
        main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.base_title_right_icon).performClick();
        Activity search = startNext();
        // The same query is entered twice with spaces around it; the history checked below holds
        // it once, trimmed.
        for (int i = 0; i < 2; i++) {
            type(search, R.id.etSearch, " 内科 ");
            click(search, R.id.rlSearchDept);
        }
        // Starts the screen the last of the two clicks asked for.
        Activity depts = startNext();
        assertTrue(texts(depts.findViewById(R.id.tlBranch)).containsAll(Arrays.asList("总院", "东院")));
        assertTrue(texts(depts.findViewById(R.id.rv_search_dept)).contains("心血管内科"));
        ((TextView) depts.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入科室名称", ShadowToast.getTextOfLatestToast());
        // Types into the search screen, not the department results screen.
        type(search, R.id.etSearch, "王");
        click(search, R.id.rlSearchDoctor);
        assertTrue(texts(startNext().findViewById(R.id.rv)).contains("王建国"));

        search = open("search");
        // History keeps one entry per query and kind, here one department and one doctor entry.
        assertEquals("[科室：内科, 专家：王]", texts(search.findViewById(R.id.rcv_history)).toString());
        // Delete clears the stored history completely.
        search.findViewById(R.id.iv_delete).performClick();
        assertEquals(0, SearchHistoryDao.getHistory().size());

        // The appointment screen's right title text opens the live doctor search.
        open("appointment").findViewById(R.id.base_title_right_text).performClick();
        Activity live = startNext();
        ((TextView) live.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入您需要查找的专家", ShadowToast.getTextOfLatestToast());
        // Results appear as the text is typed; the single row shows name, title and booking
        // button.
        type(live, R.id.etSearch, "赵");
        settle();
        assertEquals("[赵磊, 主任医师, 预约]", texts(live.findViewById(R.id.rvExpert)).toString());
    }
}
