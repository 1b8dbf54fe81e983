/*
 * Hosts the four main pages in a ViewPager paired with a bottom CommonTabLayout, and listeners on
 * each side keep the two in step. initView builds the page fragments and tab entries from parallel
 * arrays of titles and icons, so index i in every array belongs to the same tab. After the pager
 * is set up, a logged-in user triggers a permission request and a family-list fetch, and the first
 * family's pid is saved to preferences. An EventBus ResultEvent can switch pages by index, and two
 * back presses within two seconds exit the app.
 */
package com.soltebex.prototype.module.home.activity;

import android.annotation.TargetApi;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.base.basepedo.activity.BaseStepActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mzule.activityrouter.annotation.Router;
import com.jaeger.library.StatusBarUtil;
import com.soltebex.prototype.R;
import com.soltebex.prototype.baselibrary.db.FamilyDao;
import com.soltebex.prototype.login.event.ResultEvent;
import com.soltebex.prototype.module.home.adapter.MyPagerAdapter;
import com.soltebex.prototype.module.home.fragment.HomeFragment;
import com.soltebex.prototype.module.home.fragment.MessageFragment;
import com.soltebex.prototype.module.home.fragment.PersonalFragment;
import com.soltebex.prototype.module.home.fragment.ServiceFragment;
import com.soltebex.txutils.TxInitializer;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.tab.TabEntity;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.permissions.PermissionsManager;
import com.soltebex.txutils.permissions.PermissionsResultAction;
import com.soltebex.txutils.util.AppManager;
import com.soltebex.txutils.util.SpUtils;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面。
 * 四个tab页
 */
@Router("main")
public class MainActivity extends BaseStepActivity {

    /**
     * Page fragments in tab order. MyPagerAdapter keeps a reference to this same list, so its
     * order must match tabTitles and both icon arrays.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Titles set the tab count, because initView loops over this array. selectedIcons and
     * unselectedIcons need at least as many entries, or that loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] tabTitles = {"首页", "消息", "服务", "我"};
    private ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
    private int[] selectedIcons = {
            R.drawable.tabbar_home_selected,
            R.drawable.tabbar_message_selected,
            R.drawable.tabbar_service_selected,
            R.drawable.tabbar_me_selected,
    };
    private int[] unselectedIcons = {
            R.drawable.tabbar_home,
            R.drawable.tabbar_message,
            R.drawable.tabbar_service,
            R.drawable.tabbar_me,
    };

    @BindView(R.id.vp_content)
    ViewPager viewPager;
    @BindView(R.id.tab)
    CommonTabLayout tabLayout;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the difference on
     * the first press is always over 2000 and the toast shows.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void beforeInitView() {
        // Starts the step service from BaseStepActivity before the status bar is made translucent
        // and before the base class runs its own setup.
        initStepService();

        // 开启沉浸式
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Registers this activity so changeCurrentPage receives ResultEvent posts.
        registerEventBus();
        fragments.add(HomeFragment.newInstance());
        fragments.add(MessageFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(PersonalFragment.newInstance());

        // Builds one tab entry per title, pairing it with the selected and unselected icon at the
        // same index.
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new TabEntity(tabTitles[i], selectedIcons[i], unselectedIcons[i]));
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // A limit of length minus one (3 for four tabs) keeps every page alive offscreen, so
        // switching tabs does not rebuild fragment views.
        viewPager.setOffscreenPageLimit(tabTitles.length - 1);
        // Tabs are wired after the adapter is set, because setupTabs moves the pager to page 0.
        setupTabs();

        loadFamilyInfo();
    }

    @Override
    public void initData() {
        TxInitializer.init(this, false);
    }

    private void setupTabs() {
        // Tab taps move the pager and page swipes move the tab highlight, so both always show the
        // same index.
        tabLayout.setTabData(tabItems);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        viewPager.setCurrentItem(0);
    }

    private void loadFamilyInfo() {
        // Only a logged-in user gets the permission request and the family fetch. Otherwise
        // nothing is loaded here.
        if (TxUserManager.isLogin()) {
            checkPermissions();//登录后尝试获取权限
            FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<FamilyBean>> result) {
                    // Replaces the stored families with the server's list. The first family in the
                    // response becomes the current one, and its pid is stored as a string under
                    // current_pid.
                    FamilyDao.replaceFamilies(result.getData());
                    SpUtils.put(MainActivity.this, "current_pid", String.valueOf(result.getData().get(0).getPid()));
                }

                // Errors are ignored, so the stored families and current_pid keep their previous
                // values.
                @Override
                public void onError(TxException e) {
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down of the back key is handled here; every other key goes to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // For example, with lastBackPressTime at 9000 ms, a press at 10000 ms is 1000 ms
            // later, inside the 2000 ms window, so the app exits. A press at 12500 ms would show
            // the toast again and restart the window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), R.string.press_again_to_exit, Toast.LENGTH_SHORT)
                        .show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                AppManager.getInstance().exitApp();
            }
            // Returning true consumes the press in both branches, so the default back handling
            // never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @TargetApi(23)
    private void checkPermissions() {
        // Both callbacks are empty, so granting or denying changes nothing in this activity.
        PermissionsManager.getInstance().requestPermissions(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the permissions and grant results on to PermissionsManager, the same manager that
        // checkPermissions used.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Subscribe
    public void changeCurrentPage(ResultEvent event) {
        // The event code is used as a page index. Values outside 0 to fragments.size()-1 (0 to 3
        // here) are ignored, as are events that arrive after unbind has set viewPager to null.
        if (event.getCode() >= 0 && event.getCode() < fragments.size() && viewPager != null) {
            viewPager.setCurrentItem(event.getCode());
        }
    }
}
