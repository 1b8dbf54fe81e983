/*
 * Guards screens that need a logged-in, certified user. init reads the current user and runs both
 * checks; when one fails, it sends the user to login or certification and finishes. Only when both
 * pass does super.init run. Both checks are on by default, and a subclass must call the setters
 * before init to skip one.
 */
package com.soltebex.prototype.login.base;

import android.text.TextUtils;

import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.login.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.model.TxUser;

public abstract class BaseCertTitleActivity extends BaseTitleActivity {
    protected TxUser user;
    private boolean checkLogin = true;
    private boolean checkCert = true;

    @Override
    protected void init() {
        user = TxUserManager.getUser();
        if (checkLogin && !checkLoggedIn()) {
            return;
        }
        if (checkCert && !checkCertified()) {
            return;
        }
        super.init();
    }

    protected boolean checkLoggedIn() {
        if (user == null) {
            showToast(getString(R.string.login_first));
            RouteNavigator.openLoginNoStart();
            finish();
            return false;
        }
        return true;
    }

    private boolean checkCertified() {
        // This repeats the login check, so with checkLogin off but checkCert on, a missing user
        // still goes to the login page.
        if (checkLoggedIn()) {
            if (TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getCard_number())) {
                RouteNavigator.openCertificate();
                finish();
                return false;
            }
            return true;
        }
        return false;
    }

    public void setCheckLogin(boolean checkLogin) {
        this.checkLogin = checkLogin;
    }

    public void setCheckCert(boolean checkCert) {
        this.checkCert = checkCert;
    }

    public boolean isCheckLogin() {
        return checkLogin;
    }
}
