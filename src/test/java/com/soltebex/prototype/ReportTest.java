/*
 * Robolectric tests that drive the report screens end to end against the test server reached
 * through the base class. Each test opens a screen by route or from the main screen, taps views
 * and checks the rows, toasts, intents, colours and icons that come back. The private helpers find
 * a RecyclerView by id, pick an option from the action-sheet dialog on screen, and check the
 * badges and markers of rows. Several tests first query by number without a session, then log in
 * and compare what the logged-in user and their family members see.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.prototype.report.check.activity.CheckActivity;
import com.soltebex.prototype.report.examine.activity.ExamineActivity;
import com.soltebex.prototype.report.physical.activity.PhysicalDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report centre, query by number, doctor's orders, checks, lab tests, medicines, physical exams. */
public class ReportTest extends AppTestBase {

    /**
     * Logs in with the one account these tests use, so the member names 张明 and 李芳 are the ones
     * offered by the member picker.
     */
    private static void login() {
        login("13800000000", "123456");
    }

    /**
     * The generic findViewById is cast to RecyclerView where it is returned, so an id of another
     * view type fails here with a ClassCastException.
     */
    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Picks an option of the action sheet on screen. */
    private static void pick(String option) {
        // Assumes the latest dialog is the sheet that the caller's click just opened, and that
        // every child of the options container is a TextView.
        ViewGroup options = ShadowDialog.getLatestDialog().findViewById(R.id.ll_sheet_options);
        for (int i = 0; i < options.getChildCount(); i++) {
            // Matches the whole option text exactly, so a member name must be given in full.
            if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
                options.getChildAt(i).performClick();
                // Settles after the click so the reload behind the chosen filter has finished
                // before the caller counts rows.
                settle();
                return;
            }
        }
        // Fails the test at once instead of going on with the old filter when the sheet does not
        // offer the option.
        throw new AssertionError(option + " is not offered");
    }

    @Test
    public void reportCentreSendsAnUnknownUserToTheQueryByNumber() {
        MainActivity main = open("main");
        // Row 2 of the top grid on the main screen leads to the report management screen.
        row(list(main, R.id.rvMainTop), 2).performClick();
        Activity manage = startNext();
        click(manage, R.id.tvExamine);
        Activity query = startNext();
        // The title shows that the lab-test search opened, not the check search.
        assertEquals(query.getString(R.string.common_search_examine), query.getTitle().toString());

        // A number made only of spaces is refused: a toast and no started activity.
        type(query, R.id.etNumber, "  ");
        click(query, R.id.btnSearch);
        assertEquals(query.getString(R.string.common_number_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());

        // The spaces around the number do not stop the search, so the query accepts a padded
        // number.
        type(query, R.id.etNumber, " JY202403150044 ");
        click(query, R.id.btnSearch);
        ExamineActivity examine = startNext();
        // The member picker is hidden, because a query by number belongs to no session.
        assertEquals(View.GONE, examine.findViewById(R.id.tvQuery).getVisibility());
        List<String> rows = texts(list(examine, R.id.rcv_inspection));
        // Only that number's report is listed: it holds the liver-function test but not the blood
        // routine.
        assertTrue(rows.contains("肝功能"));
        assertFalse(rows.contains("血常规"));

        // With a session, the same check entry opens the check list directly instead of the query
        // screen.
        login();
        click(manage, R.id.tvCheck);
        assertTrue(startNext() instanceof CheckActivity);
    }

    @Test
    public void doctorsOrdersShowPerTabWithTheirBadges() {
        login();
        MainActivity main = open("main");
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(3);
        settle();
        main.findViewById(R.id.sivAdvice).performClick();
        Activity advice = startNext();
        ViewPager pager = advice.findViewById(R.id.vpAdvice);
        // Page 1 is shown so its fragment has a view, and page 0 stays alive as its neighbour, so
        // both lists below can be read.
        pager.setCurrentItem(1);
        settle();
        // 临时: the valid one in red, the stopped one grey; 有效: a temporary and a long-term one
        RecyclerView temporary = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rcvAdvice);
        // Two orders on the temporary tab: the valid one with the red badge comes first, the
        // stopped grey one second.
        assertEquals(2, temporary.getAdapter().getItemCount());
        assertBadge(row(temporary, 0), "临", "#ff9090");
        assertBadge(row(temporary, 1), "临", "#b5b5b5");
        RecyclerView valid = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.rcvAdvice);
        assertEquals(2, valid.getAdapter().getItemCount());
        // The long-term order is row 1 of the valid tab, and row 0 carries the drug, dose, route
        // and frequency as one text.
        assertBadge(row(valid, 1), "长", "#0de798");
        assertTrue(texts(row(valid, 0)).contains("阿莫西林胶囊 0.5g 口服 每日三次"));
    }

    /**
     * Checks the badge text and the fill colour of its GradientDrawable background; any other
     * background type fails the cast.
     */
    private static void assertBadge(View row, String text, String color) {
        TextView state = row.findViewById(R.id.tvState);
        assertEquals(text, state.getText().toString());
        // getColor gives a ColorStateList, so its default colour is compared with the parsed hex
        // value.
        assertEquals(Color.parseColor(color), ((GradientDrawable) state.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void checksOfTheUserOrAPickedMemberOrByNumberOpenTheirDetail() {
        // The type=1 query parameter opens the query screen for checks.
        Activity query = open("report/query?type=1");
        type(query, R.id.etNumber, "JC202405060012");
        click(query, R.id.btnSearch);
        CheckActivity byNumber = startNext();
        // A number with a result keeps the check list open with exactly one row.
        assertFalse(byNumber.isFinishing());
        assertEquals(1, list(byNumber, R.id.rcvCheck).getAdapter().getItemCount());

        login();
        Activity checks = open("check");
        // Without a pick, the list is for the logged-in user, whose name shows in the member
        // picker.
        assertEquals("张明", ((TextView) checks.findViewById(R.id.tvQuery)).getText().toString());
        assertEquals(2, list(checks, R.id.rcvCheck).getAdapter().getItemCount());
        click(checks, R.id.tvQuery);
        // Picking 李芳 changes both the picker label and the list, from two checks to one.
        pick("李芳");
        assertEquals("李芳", ((TextView) checks.findViewById(R.id.tvQuery)).getText().toString());
        RecyclerView rows = list(checks, R.id.rcvCheck);
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        // The detail collects its texts from the scroll view; the time label uses a full-width
        // colon.
        List<String> detail = texts(startNext().findViewById(R.id.sv_check_detail));
        assertTrue(detail.contains("甲状腺彩超"));
        assertTrue(detail.contains("执行时间：2024-04-02 09:40"));
        assertTrue(detail.contains("甲状腺结节，建议随访"));
    }

    @Test
    public void labTestItemsCarryTheirStarHighAndLowMarkers() {
        login();
        // The logged-in user has two lab tests, and row 0 opens the one with four result items.
        Activity examines = open("examine");
        RecyclerView rows = list(examines, R.id.rcv_inspection);
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        Activity detail = startNext();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.header_examine_detail).getVisibility());
        RecyclerView items = list(detail, R.id.rvExamineResult);
        // Items 0, 1 and 3 carry the up, down and star markers; item 2 has no icon.
        assertEquals(4, items.getAdapter().getItemCount());
        assertMarker(row(items, 0), R.drawable.report_ic_up, "#fdf6f4");
        assertMarker(row(items, 1), R.drawable.report_ic_down, "#f3fcf2");
        assertMarker(row(items, 3), R.drawable.report_ic_star, "#fdfbf3");
        assertNull(((ImageView) row(items, 2).findViewById(R.id.ivConsult)).getDrawable());
    }

    /**
     * Compares the resource that created the marker drawable, read through its Robolectric shadow,
     * and the row's plain colour background; the background must be a ColorDrawable.
     */
    private static void assertMarker(View row, int icon, String color) {
        ImageView marker = row.findViewById(R.id.ivConsult);
        assertEquals(icon, shadowOf(marker.getDrawable()).getCreatedFromResId());
        assertEquals(Color.parseColor(color), ((ColorDrawable) row.findViewById(R.id.ll_inspection_detail).getBackground()).getColor());
    }

    @Test
    public void medicinesByNumberAndTheFamilyFilterOfTheRecord() {
        // The medicine query needs no session, and each row text carries its label, such as 单号 or
        // 患者.
        Activity query = open("medicine/query");
        type(query, R.id.etNumber, "YP202404020016");
        click(query, R.id.btnSearch);
        List<String> sample = texts(list(startNext(), R.id.rv));
        assertTrue(sample.contains("单号：YP202404020016"));
        assertTrue(sample.contains("患者：李芳"));

        login();
        Activity record = open("medicine/record");
        RecyclerView rows = list(record, R.id.rv);
        // All family members give seven records. Picking 李芳 gives two and 张明 three, and the same
        // adapter is read again each time, so the filter reloads it in place.
        assertEquals(7, rows.getAdapter().getItemCount());
        record.findViewById(R.id.base_title_right_text).performClick();
        pick("李芳");
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("左甲状腺素钠片"));
        record.findViewById(R.id.base_title_right_text).performClick();
        pick("张明");
        assertEquals(3, rows.getAdapter().getItemCount());
        assertTrue(texts(rows).contains("布洛芬缓释胶囊"));
        record.findViewById(R.id.base_title_right_text).performClick();
        // The all-family option text comes from a string resource and brings back all seven rows.
        pick(record.getString(R.string.report_medicine_record_all_family));
        assertEquals(7, rows.getAdapter().getItemCount());
    }

    @Test
    public void physicalExamsListDetailTabsAndColouredItems() {
        // The type=2 query looks for physical exams; an unknown number opens a list that shows the
        // no-data string.
        Activity unknown = open("report/query?type=2");
        type(unknown, R.id.etNumber, "TJ000");
        click(unknown, R.id.btnSearch);
        assertEquals(unknown.getString(R.string.common_no_data),
                ((TextView) startNext().findViewById(R.id.ivEmpty)).getText().toString());

        login();
        Activity physicals = open("physical");
        RecyclerView rows = list(physicals, R.id.rcvPhysical);
        // Three exams in all: one for 李芳 and two for 张明.
        assertEquals(3, rows.getAdapter().getItemCount());
        click(physicals, R.id.tvQuery);
        pick("李芳");
        assertEquals(1, rows.getAdapter().getItemCount());
        click(physicals, R.id.tvQuery);
        pick("张明");
        assertEquals(2, rows.getAdapter().getItemCount());
        row(rows, 0).performClick();
        Activity detail = startNext();
        assertTrue(texts(detail.findViewById(R.id.llContent)).contains("体检编号：TJ20240318001"));
        ViewPager pager = detail.findViewById(R.id.vpDetail);
        // Tapping the result radio moves the pager to page 1, and swiping to page 2 checks the
        // suggestion radio, so pager and radios follow each other both ways.
        click(detail, R.id.tv_physical_result);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        settle();
        assertTrue(((RadioButton) detail.findViewById(R.id.tv_physical_suggestion)).isChecked());
        assertFalse(((RadioButton) detail.findViewById(R.id.tv_physical_result)).isChecked());
        assertTrue(texts(pager).contains("低盐低脂饮食，规律运动，三个月后复查血压"));

        // Back on page 0, the exam's report list is shown.
        pager.setCurrentItem(0);
        settle();
        row(list(detail, R.id.rcvReports), 0).performClick();
        RecyclerView items = list(startNext(), R.id.rcvResult);
        // Colours come from resources; Context.getColor(int) needs API 23 or higher.
        int normal = RuntimeEnvironment.getApplication().getColor(R.color.skyblue);
        int abnormal = RuntimeEnvironment.getApplication().getColor(R.color.tomato);
        // A normal result is drawn in skyblue and an abnormal one in tomato, and the abnormal row
        // also shows its finding.
        assertEquals(normal, ((TextView) row(items, 0).findViewById(R.id.tv_item_result)).getCurrentTextColor());
        assertEquals(abnormal, ((TextView) row(items, 1).findViewById(R.id.tv_item_result)).getCurrentTextColor());
        assertTrue(texts(row(items, 1)).contains("血压偏高"));

        // The report count is taken first. A second detail screen built from the same intent is
        // then recreated, like a configuration change, and must show the same number of reports.
        int reports = list(detail, R.id.rcvReports).getAdapter().getItemCount();
        ActivityController<PhysicalDetailActivity> turned =
                Robolectric.buildActivity(PhysicalDetailActivity.class, detail.getIntent()).setup();
        settle();
        turned.recreate();
        settle();
        assertEquals(reports, list(turned.get(), R.id.rcvReports).getAdapter().getItemCount());
    }
}
