/*
 * Robolectric tests for medicine prices, the price query, service prices, triage by body map and
 * call numbers. Some screens load through their own clients, so the helpers settle the main looper
 * up to 250 times until a row count or state is reached. clickRow needs a view holder that is
 * already laid out, which is why some tests measure and lay out a list first. tap dispatches a
 * down and an optional up at the middle of one of ten bands on the body map.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soltebex.prototype.tools.medicineprice.activity.MedicalListActivity;
import com.soltebex.prototype.tools.serviceprice.activity.ServicePriceActivity;
import com.soltebex.prototype.tools.triage.activity.SymptomActivity;
import com.soltebex.txutils.activity.base.BaseTxTitleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medicine prices, price query, service prices, triage and call numbers. */
public class ToolsTest extends AppTestBase {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(com.soltebex.prototype.baselibrary.R.id.rv);
    }

    /** The price site and the call station are called through their own clients: waits for the rows. */
    private static RecyclerView rows(final RecyclerView rv, final int count) {
        // The loop stops early once the count matches; the assert after it reports the actual
        // count if it never did.
        waitFor(() -> rv.getAdapter().getItemCount() == count);
        assertEquals(count, rv.getAdapter().getItemCount());
        return rv;
    }

    private static void waitFor(BooleanSupplier done) {
        // The cap of 250 passes makes a condition that never holds fail the test instead of
        // hanging it.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            settle();
        }
    }

    private static void clickRow(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, which
        // ends here in a NullPointerException.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void medicinePricesByCategoryListRefreshAndDetail() {
        Activity prices = open("medical/price");
        assertTrue(screen(prices).containsAll(Arrays.asList("抗感染药", "心血管系统用药", "消化系统用药")));
        ExpandableListView groups = prices.findViewById(R.id.medicine_content);
        groups.expandGroup(1);
        groups.expandGroup(0);
        // Expanding group 0 closes group 1, so only one category is open at a time.
        assertFalse(groups.isGroupExpanded(1));
        prices.findViewById(R.id.chinese).performClick();
        // The Chinese tab replaces the groups, with 解表剂 first; the western tab brings the first
        // list back.
        assertEquals("解表剂", groups.getExpandableListAdapter().getGroup(0));
        prices.findViewById(R.id.western).performClick();
        groups.expandGroup(0);
        // 100 ms of looper time lets the expanded group's grid be laid out before its item 1 is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        GridView grid = prices.findViewById(R.id.medicine_type_item);
        grid.performItemClick(grid.getChildAt(1), 1, 1);

        // 头孢菌素类: both of its sub types, from the price site
        Activity medicines = startNext();
        // The list of the sub type holds two medicines, and the manufacturer shows on the screen.
        RecyclerView rv = rows(list(medicines), 2);
        assertEquals("头孢菌素类", medicines.getTitle().toString());
        assertTrue(screen(medicines).containsAll(Arrays.asList("头孢氨苄胶囊", "头孢呋辛酯片", "城南药业股份有限公司")));
        SwipeRefreshLayout srl = medicines.findViewById(com.soltebex.prototype.baselibrary.R.id.srl);
        ((SwipeRefreshLayout.OnRefreshListener) medicines).onRefresh();
        // The activity is its own refresh listener; after the spinner stops, the list still holds
        // two rows, not four.
        waitFor(() -> !srl.isRefreshing());
        assertEquals(2, rv.getAdapter().getItemCount());

        clickRow(rv, 1);
        Activity detail = startNext();
        assertEquals("头孢呋辛酯片", detail.getTitle().toString());
        // The detail lists 14 label and value rows, such as the Chinese and English generic names.
        assertEquals(14, list(detail).getAdapter().getItemCount());
        assertTrue(screen(detail).containsAll(Arrays.asList("中文通用名", "头孢呋辛酯", "英文通用名", "Cefuroxime Axetil")));
    }

    @Test
    public void medicineNameSearchRefusesAnEmptyName() {
        Activity prices = open("medical/price");
        EditText name = prices.findViewById(R.id.medicine_name);
        name.setText("  ");
        // A search action on a blank name is refused with a toast and starts nothing.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());

        name.setText("阿莫西林");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity found = startNext();
        assertTrue(found instanceof MedicalListActivity);
        // A real name opens the list activity titled as search results, with one row.
        rows(list(found), 1);
        assertEquals("搜索结果", found.getTitle().toString());
        assertTrue(screen(found).contains("阿莫西林胶囊"));
    }

    @Test
    public void priceQueryListsTheMedicinesOfTheName() {
        Activity query = open("medical/query");
        type(query, R.id.edtName, "阿莫西林");
        click(query, R.id.btnSearch);
        Activity result = startNext();
        // The price query lists both medicines of the name with their prices and pack size.
        assertEquals(2, list(result).getAdapter().getItemCount());
        assertTrue(screen(result).containsAll(Arrays.asList("阿莫西林胶囊", "11.04", "阿莫西林克拉维酸钾片", "32.50", "0.375g*12片")));
    }

    @Test
    public void servicePricesByTypeAndName() {
        Activity service = open("service/price");
        assertTrue(screen(service).contains("诊查费"));
        click(service, R.id.service_type);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Three service types are offered. The dialog's list is measured and laid out so clickRow
        // can find the holder at position 1.
        assertEquals(3, dialog.getItems().size());
        dialog.getRecyclerView().measure(0, 0);
        dialog.getRecyclerView().layout(0, 0, 600, 600);
        clickRow(dialog.getRecyclerView(), 1);
        assertTrue(screen(service).contains("检查费"));

        // A name search within the chosen type gives one item with its price and type.
        type(service, R.id.service_name, "彩超");
        click(service, R.id.service_search);
        Activity result = startNext();
        assertEquals(1, list(result).getAdapter().getItemCount());
        assertTrue(screen(result).containsAll(Arrays.asList("腹部彩超检查", "￥160.00", "检查费")));
    }

    @Test
    public void serviceSearchRefusesWithoutAType() {
        synchronized (server) { // the server holds the types back until search is tapped
            Activity service = Robolectric.buildActivity(ServicePriceActivity.class).setup().get();
            service.findViewById(R.id.service_search).performClick();
        }
        // Without loaded types the search is refused with a toast and starts nothing.
        assertEquals("没有选择服务类型", ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
        // Settles after the lock is released so the held type request can finish.
        settle();
    }

    /** Taps the body map at the middle of one of its ten bands, as a finger would: down, then up. */
    private static boolean tap(Activity triage, int band, boolean up) {
        View map = triage.findViewById(R.id.iv_background);
        // The middle of a band: with a height of 1000, band 2 gives 1000 × 2.5 / 10 = 250.
        float y = map.getHeight() * (band + 0.5f) / 10;
        long now = SystemClock.uptimeMillis();
        // The up is sent only when the map took the down, and the return value lets the caller see
        // a refused area.
        boolean taken = map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, map.getWidth() / 2f, y, 0));
        if (up && taken) {
            map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, map.getWidth() / 2f, y, 0));
        }
        return taken;
    }

    @Test
    public void triageFromTheBodyMapToTheDepartment() {
        Activity triage = open("triage");
        tap(triage, 2, true); // 胸部
        Activity symptoms = startNext();
        assertTrue(screen(symptoms).containsAll(Arrays.asList("胸痛", "咳嗽")));
        clickRow(list(symptoms), 0);
        Activity details = startNext();
        // Chest pain leads to two diseases, each with its recommended departments.
        assertEquals(2, list(details).getAdapter().getItemCount());
        assertTrue(screen(details).containsAll(Arrays.asList("冠心病", "推荐科室", "心血管内科", "急诊科")));

        ViewGroup tags = list(details).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tclTag);
        // Tag 1 of the first disease starts the next screen with deptId 8.
        tags.getChildAt(1).performClick();
        assertEquals("8", nextIntent().getStringExtra("deptId"));
    }

    @Test
    public void triageHeadPanelGenderBackAndRefusedArea() {
        Activity triage = open("triage");
        View head = triage.findViewById(R.id.ll_head);
        // Band 0 opens the head panel, and its eye item passes the part and gender 1.
        tap(triage, 0, true);
        assertEquals(View.VISIBLE, head.getVisibility());
        tap(triage, 0, false); // a second touch on the head keeps the panel open
        assertEquals(View.VISIBLE, head.getVisibility());
        click(triage, R.id.tv_eye);
        Intent eye = nextIntent();
        assertEquals("眼", eye.getStringExtra("extra_part"));
        assertEquals(1, eye.getIntExtra("extra_gender", -1));

        // Band 9 is refused: the down is not taken and nothing starts.
        assertFalse(tap(triage, 9, true)); // the black area is refused
        assertNull(nextIntent());

        // Switching the gender and turning to the back makes band 4 the back's area, and the
        // gender extra becomes 0.
        click(triage, R.id.iv_gender);
        click(triage, R.id.turn);
        tap(triage, 4, true); // 腰部 on the back
        Activity symptoms = startNext();
        assertTrue(symptoms instanceof SymptomActivity);
        assertTrue(screen(symptoms).contains("腰痛"));
        assertEquals(0, symptoms.getIntent().getIntExtra("extra_gender", -1));
    }

    @Test
    public void callNumbersLoadAndRefresh() {
        BaseTxTitleActivity calls = open("tools/call_number");
        RecyclerView rv = rows(calls.<RecyclerView>findViewById(R.id.rcvDoctor), 3);
        assertTrue(screen(calls).containsAll(Arrays.asList("心血管内科", "李华", "12", "08:00-12:00", "15", "——")));
        ((BaseQuickAdapter<?, ?>) rv.getAdapter()).setNewData(null);
        calls.getRightTextView().performClick();
        rows(rv, 3);
    }
}
