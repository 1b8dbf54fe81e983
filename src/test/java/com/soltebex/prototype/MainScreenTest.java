/*
 * Opens the main screen and checks its four tabs, the state stored at login and the step counter
 * service it starts. The tab helper moves the pager and returns the fragment view for that page,
 * so tab indexes match fragment indexes in the support fragment manager. Tests that need logged-in
 * content log in first and then open a fresh main screen.
 */
package com.soltebex.prototype;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.basepedo.db.StepStorage;
import com.base.basepedo.service.StepService;
import com.daimajia.slider.library.SliderLayout;
import com.soltebex.prototype.baselibrary.base.TxWebViewActivity;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.login.activity.LoginActivity;
import com.soltebex.prototype.module.home.activity.MainActivity;
import com.soltebex.txutils.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its four tabs and the step counter. */
public class MainScreenTest extends AppTestBase {

    /**
     * Reads a text view under any view root rather than an activity, for use inside a tab's
     * fragment view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Moves the pager to a tab and gives back that tab's view. */
    private static View tab(MainActivity main, int index) {
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(index);
        // Lets the page change, and any fragment it creates, settle before the fragment's view is
        // read.
        settle();
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void tabsFollowThePagerAndBackTwiceLeaves() {
        MainActivity main = open("main");
        ViewPager pager = main.findViewById(R.id.vp_content);
        ViewGroup tabs = main.findViewById(R.id.tab);
        assertEquals(4, tabs.getChildCount());
        // Tab clicks move the pager and pager moves select the matching tab, so the link works
        // both ways.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back only shows the exit hint and leaves the screen open; a second back
        // finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(main.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInUsersFamilyIsStoredWithTheFirstPid() {
        login("13800000000", "123456");
        open("main");
        List<?> families = FamilyDao.queryFamilies();
        assertEquals(3, families.size());
        // The pid saved as current_pid must be the first stored family's, kept as a string; the
        // empty default makes this fail if nothing was stored.
        assertEquals(String.valueOf(FamilyDao.queryFamilies().get(0).getPid()),
                SpUtils.get(RuntimeEnvironment.getApplication(), "current_pid", ""));
    }

    @Test
    public void homeTabShowsBannerGridAndNewsAndRefreshes() {
        MainActivity main = open("main");
        SliderLayout slider = main.findViewById(R.id.slider);
        assertFalse(slider.getCurrentSlider().getDescription().isEmpty());
        RecyclerView grid = main.findViewById(R.id.rvMainTop);
        assertEquals(8, grid.getAdapter().getItemCount());
        RecyclerView news = main.findViewById(R.id.rvNews);
        assertEquals(6, news.getAdapter().getItemCount());

        SwipeRefreshLayout srl = main.findViewById(R.id.srl);
        // Marks the layout refreshing and calls the home fragment's refresh directly, as a pull
        // would. After settling, the spinner must be off and the news list still six rows, so a
        // refresh replaces the news rather than adding to it.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        settle();
        assertFalse(srl.isRefreshing());
        assertEquals(6, news.getAdapter().getItemCount());

        // the second entry of the configured grid is the floor guide web page
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextIntent();
        assertEquals(TxWebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messagesTabShowsTheLoginHintOrTheMessageTypes() {
        MainActivity main = open("main");
        View hint = tab(main, 1).findViewById(R.id.tv_login_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        Intent next = nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        login("13800000000", "123456");
        // Logs in and opens a fresh main screen; now the messages tab lists three types and hides
        // the hint.
        View messages = tab(open("main"), 1);
        RecyclerView types = messages.findViewById(R.id.rv);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals(View.GONE, messages.findViewById(R.id.tv_login_hint).getVisibility());
        assertTrue(texts(types).contains("系统消息"));
    }

    @Test
    public void servicesTabShowsTheConfiguredEntries() {
        RecyclerView services = tab(open("main"), 2).findViewById(R.id.rcvService);
        assertEquals(14, services.getAdapter().getItemCount());
        assertTrue(texts(services).contains("预约挂号"));
        // Row 1 of the services list opens a web page screen.
        services.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextIntent();
        assertEquals(TxWebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void meTabSendsALoggedOutUserToLoginAndShowsALoggedInOne() {
        MainActivity main = open("main");
        View me = tab(main, 3);
        assertEquals(main.getString(R.string.login_common_login), text(me, R.id.tvName));
        me.findViewById(R.id.llInfo).performClick();
        Intent next = nextIntent();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        login("13800000000", "123456");
        // The name shown for the logged-in user is the nick name the server holds for that phone.
        assertEquals(server.users.byName("13800000000").nick_name, text(tab(open("main"), 3), R.id.tvName));
    }

    @Test
    public void stepCounterKeepsTodaysSteps() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // The step counter sensor is added before the main screen opens, and the check below
        // expects that screen to start the step service.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        open("main");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        assertEquals(StepService.class.getName(), started.getComponent().getClassName());
        // Builds the started service from its own intent and runs onStartCommand with flags 0 and
        // start id 1, so it is listening before the sensor events arrive.
        Robolectric.buildService(StepService.class, started).create().startCommand(0, 1);
        Sensor counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        for (float total : new float[]{100, 103, 110}) {
            // Counter totals of 100, 103 and 110 are sent in order. Today's steps come to 10,
            // which is 110 minus the first total of 100, so the first reading serves as the
            // starting point.
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        }
        assertEquals("10", StepStorage.getTodayStep().getStep());
    }
}
