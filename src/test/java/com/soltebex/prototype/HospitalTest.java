/*
 * Drives the hospital screens through routes opened by name and checks what each shows, from texts
 * and spans to the page loaded into a web view. Buttons and taps are checked by the next intent
 * they start, or by starting that next screen and reading it. The floor test uses tapPlan to turn
 * fractions of the plan image into screen touches, then follows the tapped area to its floor list
 * and a floor's plan.
 */
package com.soltebex.prototype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;
import com.soltebex.prototype.hospital.map.activity.MapActivity;
import com.soltebex.prototype.hospital.map.activity.MapAroundActivity;
import com.soltebex.prototype.hospital.navigation.activity.HospitalFloorActivity;
import com.soltebex.prototype.hospital.navigation.activity.HospitalIndoorListActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hospital intro, the user guide and the floor navigation. */
public class HospitalTest extends AppTestBase {

    @Test
    public void introShowsTheServersPageAndItsButtonsOpenMapFloorsAndAround() {
        Activity intro = open("hospital/navigation");
        assertEquals("医院介绍", intro.getTitle().toString());
        // This is the first branch's block; its length is where the second branch's name begins in
        // tv_bus.
        String lines = "本部\n公交：1路往东院方向，医院站下车\n地铁：1号线医院站2号出口\n";
        assertEquals(lines + "东院\n公交：5路东院站下车\n夜班车：N1路医院站下车\n", text(intro, R.id.tv_bus));
        // each branch name is set large where it stands, not where its name first occurs
        Spanned bus = (Spanned) ((TextView) intro.findViewById(R.id.tv_bus)).getText();
        AbsoluteSizeSpan[] spans = bus.getSpans(0, bus.length(), AbsoluteSizeSpan.class);
        assertEquals(2, spans.length);
        // spans[1] starts right after the first block, at lines.length(), and ends two characters
        // later, so it covers just the two characters of the second branch name.
        assertEquals(lines.length(), bus.getSpanStart(spans[1]));
        assertEquals(lines.length() + 2, bus.getSpanEnd(spans[1]));
        assertEquals("http://hospital.example/", text(intro, R.id.tv_website));
        assertEquals("0510-00000000", text(intro, R.id.tv_phone));
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.web_info)).getLastLoadDataWithBaseURL().data.contains("儿科门诊区"));

        click(intro, R.id.btn_map);
        assertEquals(MapActivity.class.getName(), nextIntent().getComponent().getClassName());
        click(intro, R.id.btn_floor);
        Intent floor = nextIntent();
        assertEquals(TxWebViewActivity.class.getName(), floor.getComponent().getClassName());
        assertEquals("楼层导航", floor.getStringExtra("title"));
        click(intro, R.id.btn_around);
        assertEquals(MapAroundActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void guideLoadsItsPage() {
        Activity guide = open("hospital/guide");
        assertEquals("就医指南", guide.getTitle().toString());
        assertEquals("http://demowechat.hospital.example/patient/1113/guide/index.jsp",
                shadowOf((WebView) guide.findViewById(R.id.base_web_view)).getLastLoadedUrl());
    }

    /** Taps the plan at a point given in fractions of the image, as a finger would. */
    private static void tapPlan(ImageView plan, float x, float y) {
        // Starts from the drawable's own bounds and maps them through the image matrix, so the
        // rect is where the picture sits on screen after any scaling. The fractions are measured
        // within that rect: for example, 0.5 of a 200-pixel-wide image placed at left 10 gives x
        // 110.
        RectF image = new RectF(plan.getDrawable().getBounds());
        plan.getImageMatrix().mapRect(image);
        float px = image.left + x * image.width(), py = image.top + y * image.height();
        long now = SystemClock.uptimeMillis();
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        // Advances the main looper half a second so that any handler scheduled by the down and up
        // touches runs before the caller checks for a started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void tapOnAnAreaOpensItsFloorsAndAFloorItsPlan() {
        Activity nav = open("hospital/floor");
        ImageView plan = nav.findViewById(R.id.hospitalFloorImage);
        // A tap near the top-left corner falls on no area, so nothing is started.
        tapPlan(plan, 0.10f, 0.10f);
        assertNull(nextIntent());

        tapPlan(plan, 0.40f, 0.58f);
        HospitalIndoorListActivity floors = startNext();
        assertEquals("母子门诊区", floors.getTitle().toString());
        RecyclerView rv = floors.findViewById(R.id.rv);
        // The tapped area lists five floor rows; row 1 names 产科 and opens the 2F plan, whose image
        // must have been set.
        assertEquals(5, rv.getAdapter().getItemCount());
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(texts(row).contains("产科"));
        row.performClick();
        HospitalFloorActivity floor = startNext();
        assertEquals("2F平面图", floor.getTitle().toString());
        assertNotNull(((ImageView) floor.findViewById(R.id.pvImage)).getDrawable());
    }
}
