package com.soltebex.prototype.login.base;

import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.login.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.model.TxUser;

public abstract class BaseLoginTitleActivity extends BaseTitleActivity {
    private boolean loginCheckEnabled = true;
    protected TxUser user;
    @Override
    protected void initActivity() {
        // With no logged-in user, the parent setup is skipped entirely, so subclass views and data
        // never load.
        if (loginCheckEnabled) {
            if (checkLogin()) {
                super.initActivity();
            }
        } else {
            super.initActivity();
        }
    }
    /**
     * Also stores the current user in the user field. On failure it opens login and finishes this
     * screen.
     */
    protected boolean checkLogin() {
        user = TxUserManager.getLoginUser();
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
     * Only takes effect if called before initActivity runs.
     */
    public void setLoginCheckEnabled(boolean loginCheckEnabled) {
        this.loginCheckEnabled = loginCheckEnabled;
    }
    public boolean getLoginCheckEnabled() {
        return loginCheckEnabled;
    }
}
