/*
 * Tests the fee screens: balance and payment, outpatient bills and records, and in-hospital stays
 * with their daily costs. Every test runs logged in through @Before, and clicks are followed by
 * startNext to open the screen the app asked for. page switches a ViewPager and finds the current
 * page's list. pick opens the family picker through tvQuery and clicks a name, and views and day
 * search whole view trees, including hidden views. The date picker is driven by hand: the test
 * takes the recorded for-result intent, builds the picker, reads its result and feeds it back with
 * receiveResult.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.soltebex.prototype.fee.activity.FeeCostDetailActivity;
import com.soltebex.prototype.fee.activity.FeeDetailActivity;
import com.soltebex.prototype.fee.activity.FeeInHospitalDateActivity;
import com.soltebex.prototype.fee.activity.FeeInHospitalDetailActivity;
import com.soltebex.prototype.fee.activity.FeeOutPatientDetailActivity;
import com.soltebex.prototype.fee.activity.FeePayActivity;
import com.soltebex.prototype.fee.activity.FeeStartPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and payment, outpatient fees, outpatient records, in-hospital costs. */
public class FeeTest extends AppTestBase {

    @Before
    public void certifiedUser() {
        // JUnit runs the superclass @Before methods first, so this login follows the logout in
        // AppTestBase.
        login("13800000000", "123456");
    }

    private static void assertShows(Activity activity, String... expected) {
        // containsAll ignores order and extra texts, so only the listed texts must appear
        // somewhere on screen.
        List<String> shown = screen(activity);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(expected)));
    }

    /** The list of the pager's page at index, made the current page. */
    private static RecyclerView page(FragmentActivity activity, int pager, int index, int list) {
        ((ViewPager) activity.findViewById(pager)).setCurrentItem(index);
        // Lets the new page's fragment load its data before its list is read.
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // ViewPager's support adapters mark only the current page's fragment as menu-visible,
            // and a fragment without a view is skipped.
            if (f.isMenuVisible() && f.getView() != null) {
                return (RecyclerView) f.getView().findViewById(list);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /** Picks a name in the family picker that the screen's tvQuery opens. */
    private static void pick(Activity activity, String name) {
        click(activity, R.id.tvQuery);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Searches the dialog's whole tree, hidden views included, and clicks the first TextView
        // whose text equals the name.
        for (View v : views(sheet.getWindow().getDecorView())) {
            if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
                v.performClick();
                // Lets the reload for the picked member finish before the screen is checked.
                settle();
                return;
            }
        }
        throw new AssertionError(name + " not in the picker");
    }

    /**
     * Pre-order walk, root first, hidden views included, unlike texts, which skips invisible ones.
     */
    private static List<View> views(View root) {
        List<View> out = new java.util.ArrayList<>();
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void balanceLeadsToTheHistoryItsBillsAndPayment() {
        Activity balance = open("fee/balance");
        assertShows(balance, "缴费余额");
        click(balance, R.id.tvPay);
        FeePayActivity pay = startNext();
        // The pay screen's right title text opens the payment history pager.
        pay.getRightTextView().performClick();
        FragmentActivity history = startNext();
        assertShows(history, "已缴费", "待缴费", "已扣费", "张三", "4532.0元", "住院号:75349");

        // Page 2 of the history pager, row 0, opens the cost details.
        row(page(history, R.id.vpFee, 2, R.id.rcvFeeHistory), 0).performClick();
        FeeCostDetailActivity costs = startNext();
        assertShows(costs, "利培酮", "10mg*6", "13.6", "68", "血常规");

        row(page(history, R.id.vpFee, 1, R.id.rcvFeeHistory), 0).performClick();
        Activity unpaid = startNext();
        assertShows(unpaid, "待缴费详情");
        click(unpaid, R.id.tvPay);
        // The unpaid bill's pay button leads to the screen listing the payment methods.
        assertShows(startNext(), "住院缴费支付", "微信支付", "银行卡支付", "支付宝支付");
    }

    @Test
    public void outpatientFeesExpandPayWithOneMethodAndTheCountdownCloses() {
        FragmentActivity fees = open("fee/outpatient");
        assertShows(fees, "门诊缴费", "未缴费", "已缴费");
        // Page 1 rows open a detail screen; page 0 rows expand in place, as tested next.
        row(page(fees, R.id.vpMenZhen, 1, R.id.rcvUnpay), 0).performClick();
        assertTrue(startNext() instanceof FeeDetailActivity);

        View bill = row(page(fees, R.id.vpMenZhen, 0, R.id.rcvUnpay), 0);
        View details = bill.findViewById(R.id.ll_unpay_details);
        // Each tap on the header toggles the details between VISIBLE and GONE.
        bill.findViewById(R.id.ll_unpay_detail).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());
        bill.findViewById(R.id.ll_unpay_detail).performClick();
        assertEquals(View.GONE, details.getVisibility());

        bill.findViewById(R.id.tvPay).performClick();
        FeeStartPayActivity pay = startNext();
        assertShows(pay, "支付");
        // Choosing bank and then Alipay leaves only the Alipay box checked, so the three options
        // are exclusive.
        click(pay, R.id.llBank);
        click(pay, R.id.cbAli);
        assertFalse(((CheckBox) pay.findViewById(R.id.cbBank)).isChecked());
        assertFalse(((CheckBox) pay.findViewById(R.id.cbWeChat)).isChecked());
        assertTrue(((CheckBox) pay.findViewById(R.id.cbAli)).isChecked());

        // Robolectric's window manager leaves windows hidden; it shows the pay screen as Android would
        pay.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // After 19 minutes the screen is still open; after 2 more, 21 in all, it has finished with
        // the expiry toast, so the countdown ends between those marks.
        shadowOf(pay.getMainLooper()).idleFor(Duration.ofMinutes(19));
        assertFalse(pay.isFinishing());
        shadowOf(pay.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(pay.isFinishing());
        assertEquals("支付时间已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outpatientRecordsFollowThePickedMemberAndOpenAVisit() {
        Activity records = open("fee/outpatient_record");
        assertShows(records, "张明", "王建国", "心血管内科", "2024-03-12 09:30", "刘敏", "皮肤科");

        // Picking another member reloads the list, and the first member's doctor no longer shows.
        pick(records, "李芳");
        assertShows(records, "李芳", "陈静", "妇科");
        assertFalse(screen(records).contains("王建国"));

        pick(records, "张小宝");
        // A member without visits shows the no-data text.
        assertShows(records, "张小宝", "没有相关数据");

        // Switches back to the first member before opening that member's first visit.
        pick(records, "张明");
        row((RecyclerView) records.findViewById(R.id.rcvCheck), 0).performClick();
        FeeOutPatientDetailActivity visit = startNext();
        assertShows(visit, "硝苯地平控释片", "32.50", "阿司匹林肠溶片", "西药费", "80.80", "MZ20240312001");
    }

    @Test
    public void stayOpensItsDailyCostsAndTheDatePickerKeepsToTheStay() {
        Activity stays = open("fee/in_hospital");
        assertShows(stays, "张明", "住院号：ZY240108", "冠状动脉粥样硬化性心脏病", "赵立新", "心内科一病区", "2024-01-08", "2024-01-11");
        row((RecyclerView) stays.findViewById(R.id.rcvCheck), 0).performClick();
        FeeInHospitalDetailActivity detail = startNext();
        assertShows(detail, "2024-01-08", "￥152.00", "床位费", "阿托伐他汀钙片", "57.00");
        // A cost item from another day of the stay is not shown on the first day.
        assertFalse(screen(detail).contains("冠状动脉造影"));

        click(detail, R.id.tvQuery);
        // Robolectric records the for-result request; the picker is built from it by hand so its
        // result can be routed back to this screen.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        FeeInHospitalDateActivity dates = Robolectric.buildActivity(FeeInHospitalDateActivity.class, asked.intent).setup().get();
        assertShows(dates, "2024年1月");
        // The stay's last day is selectable and the day after it is not.
        assertTrue(day(dates, "11").isActivated());
        assertFalse(day(dates, "12").isActivated());
        // A day outside the stay leaves the picker open; a day inside finishes it with the
        // yyyy-MM-dd date in the extraKResult extra.
        day(dates, "20").performClick();
        assertFalse(dates.isFinishing());
        day(dates, "9").performClick();
        assertTrue(dates.isFinishing());
        Intent picked = shadowOf(dates).getResultIntent();
        assertEquals("2024-01-09", picked.getStringExtra("extraKResult"));

        // Feeding the result back reloads the detail for the picked day: that day's costs show and
        // the earlier day's item is gone.
        shadowOf(detail).receiveResult(asked.intent, Activity.RESULT_OK, picked);
        settle();
        assertShows(detail, "2024-01-09", "￥3260.00", "冠状动脉造影");
        assertFalse(screen(detail).contains("阿托伐他汀钙片"));
    }

    /** The picker's cell of a day of the shown month. */
    private static View day(Activity dates, String day) {
        // The loop keeps the last match, so if a day number shows in two clickable cells, the
        // later one in tree order is used.
        View found = null;
        for (View v : views(dates.findViewById(R.id.datePicker))) {
            if (v instanceof TextView && v.isClickable() && day.equals(((TextView) v).getText().toString())) {
                found = v;
            }
        }
        if (found == null) throw new AssertionError("no day " + day);
        return found;
    }
}
