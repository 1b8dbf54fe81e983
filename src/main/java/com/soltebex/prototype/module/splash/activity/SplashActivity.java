/*
 * Launch screen that configures PageTracker analytics, then either closes at once, when AppManager
 * reports an activity count above zero, or waits 1500 ms and opens the main route through
 * RouteNavigator. The wait runs through a static Handler that holds only a weak reference to the
 * activity; a message whose what is 1 triggers navigation and finish. While visible, the screen
 * runs in immersive full screen and reports resume and pause to PageTracker. initGuide builds a
 * three-page guide pager with a skip button that also leads to the main route.
 */
package com.soltebex.prototype.module.splash.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rd.PageIndicatorView;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.module.splash.adapter.PageIndicatorAdapter;
import com.soltebex.prototype.module.splash.fragment.PageIndicatorFragment;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.util.AppManager;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.analytics.PageTracker;
import com.wbtech.ums.UmsAgent;
import com.wbtech.ums.t;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    private static final String KEY_IS_FIRST_OPEN = "key_is_first_open";
    private static final int SPLASH_DELAY_MS = 1500;

    private static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {

        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any onResume, so the PageTracker onResume and onPause calls below always
        // reach a configured tracker.
        initSdk();
        setContentView(R.layout.activity_splash);

        if (AppManager.getInstance().getActivityCount() > 0) {
            finish();
        } else {
            // The handler uses the looper of the thread running onCreate, the main thread, so
            // handleMessage can finish the activity; what 1 is the only value it acts on.
            new SplashHandler(this)
                    .sendEmptyMessageDelayed(1, SPLASH_DELAY_MS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 全屏显示，隐藏状态栏和导航栏，拉出后会显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        PageTracker.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.getInstance().onPause(this);
    }

    /**
     * Initialises PageTracker with the TxSdk context and app key, applies the analytics setting
     * from the TxSdk config, and sets the POST_NOW send policy.
     */
    private void initSdk() {
        //ums初始化
        PageTracker.getInstance().init(TxSdk.getInstance().getContext(), t.a, "YOUR_UMS_APP_KEY");
        PageTracker.getInstance().applySetting(TxSdk.getInstance().getConfig().getAnalyticsSetting());
        PageTracker.getInstance().setSendPolicy(TxSdk.getInstance().getContext(), UmsAgent.SendPolicy.POST_NOW);
    }


    /**
     * Static, with a weak reference, so a pending delayed message does not keep a closed splash
     * activity reachable.
     */
    private static class SplashHandler extends Handler {
        private final WeakReference<SplashActivity> activityRef;

        SplashHandler(SplashActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been collected, in which case the message is ignored.
            final SplashActivity activity = activityRef.get();
            super.handleMessage(msg);
            if (1 == msg.what && activity != null) {
                RouteNavigator.openMain();
                activity.finish();
            }
        }
    }
    
    /**
     * Stores the first-open flag as false, then builds three guide pages, only the third showing
     * its enter button, and ties the indicator and the skip button to the pager.
     */
    private void initGuide() {
        SpUtils.put(this, KEY_IS_FIRST_OPEN, false);

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(PageIndicatorFragment.newInstance(R.drawable.guide_bg_01, false));
        fragmentList.add(PageIndicatorFragment.newInstance(R.drawable.guide_bg_02, false));
        fragmentList.add(PageIndicatorFragment.newInstance(R.drawable.guide_bg_03, true));

        ViewPager viewPager = (ViewPager) findViewById(R.id.vpGuide);
        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.pageIndicatorView);
        final TextView skipView = (TextView) findViewById(R.id.tvGuideSkip);

        viewPager.setAdapter(new PageIndicatorAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Positions 0 and 1 show skip; position 2, the last page, hides it because that
                // page has its own enter button.
                if (position < 2) {
                    skipView.setVisibility(View.VISIBLE);
                } else {
                    skipView.setVisibility(View.GONE);
                }
            }
        });
        pageIndicatorView.setViewPager(viewPager);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled first so a second tap before finish completes cannot open the main
                // route twice.
                skipView.setClickable(false);
                RouteNavigator.openMain();
                finish();
            }
        });
    }
}
