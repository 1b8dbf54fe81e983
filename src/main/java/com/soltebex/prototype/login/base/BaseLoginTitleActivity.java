/*
 * Makes a titled activity's setup depend on a signed-in user. init runs the parent's init only
 * when the login check is off or checkLogin finds a user from TxUserManager. Without a user it
 * shows a login-first toast, opens the login route and finishes the activity, so the parent's init
 * never runs.
 */
package com.soltebex.prototype.login.base;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.login.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.model.TxUser;

public abstract class BaseLoginTitleActivity extends BaseTitleActivity {
    private boolean loginCheckEnabled = true;
    /**
     * Set only by checkLogin, so it stays null when the login check is disabled.
     */
    protected TxUser user;
    @Override
    protected void init() {
        if (loginCheckEnabled) {
            if (checkLogin()) {
                super.init();
            }
        } else {
            super.init();
        }
    }
    protected boolean checkLogin() {
        user = TxUserManager.getUser();
        if (user == null) {
            showToast(getString(R.string.login_first));
            RouteNavigator.openLoginNoStart();
            finish();
            return false;
        } else {
            return true;
        }
    }
    /**
     * Only takes effect if called before init runs.
     */
    public void setLoginCheckEnabled(boolean loginCheckEnabled) {
        this.loginCheckEnabled = loginCheckEnabled;
    }
    public boolean getLoginCheckEnabled() {
        return loginCheckEnabled;
    }
}
