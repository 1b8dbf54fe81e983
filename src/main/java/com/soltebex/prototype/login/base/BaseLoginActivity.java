/*
 * Base for screens that require a logged-in user. Before super.init runs, init optionally
 * registers with the default EventBus. checkUser then loads the current user, redirecting to login
 * and finishing when there is none. preCreate asks for dark status-bar icons through two
 * vendor-specific reflection hooks and ignores their result. onDestroy cancels the request in
 * requestHandle and unregisters from EventBus.
 */
package com.soltebex.prototype.login.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.login.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.base.BaseTxActivity;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.JsonUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * 需要先执行登录操作的页面有此基类
 */
public abstract class BaseLoginActivity extends BaseTxActivity {
    /**
     * A subclass stores its in-flight request here so onDestroy can cancel it.
     */
    protected ApiCall requestHandle;
    protected TxUser user;
    /**
     * Set by enableEventBus; it must be set before init runs, or registration is skipped.
     */
    private boolean eventBusRegistered = false;
    private boolean statusBarDark = false;

    @Override
    protected void preCreate(Bundle savedInstanceState) {
        super.preCreate(savedInstanceState);
        initBefore();
        // Each returns false when its hook does not exist on the device; neither result is used.
        setMiuiStatusBarDark(this, true);
        setMeizuStatusBarDark(this, true);
    }

    @Override
    protected void init() {
        // Registration happens before the user check, so a screen that finishes for lack of login
        // is still unregistered in onDestroy through the isRegistered test.
        if (eventBusRegistered) {
            EventBus.getDefault().register(this);
        }
        LogUtil.debug("111111111");
        if (!checkUser()) {
            return;
        }
        LogUtil.debug("3333333333");
        super.init();
    }

    protected boolean checkUser() {
        LogUtil.debug("222222222");
        user = TxUserManager.getUser();

        LogUtil.debug("aaaaaaaa" + JsonUtils.toJson(user));
        if (user == null) {
            showToast(getString(R.string.login_first));
            RouteNavigator.openLoginNoStart();
            finish();
            return false;
        }

        return true;
    }

    public void setStatusBarDark(boolean statusBarDark) {
        this.statusBarDark = statusBarDark;
    }

    public boolean isStatusBarDark() {
        return statusBarDark;
    }

    public void enableEventBus() {
        eventBusRegistered = true;
    }

    @Override
    protected void onDestroy() {
        if (requestHandle != null) {
            requestHandle.cancel();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void initBefore() {
    }

    public String getStringParam(String key) {
        // Returns null when the intent has no extra under this key.
        return getIntent().getStringExtra(key);
    }

    public Serializable getSerializableParam(String key) {
        return getIntent().getSerializableExtra(key);
    }

    /**
     * Reads a vendor dark-mode flag by reflection and calls setExtraFlags(value, mask) with that
     * flag as mask. The value is the flag to set it or 0 to clear it, so other extra flags are
     * left alone. A missing class, field or method throws, which yields false.
     */
    public boolean setMiuiStatusBarDark(Activity activity, boolean darkmode) {
        boolean result = true;
        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public boolean setMeizuStatusBarDark(Activity activity, boolean darkMode) {
        boolean result = true;
        if (activity != null) {
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is a static field, hence getInt(null). It is ORed in for dark icons and
                // masked out otherwise, and setAttributes makes the changed params take effect.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

}
