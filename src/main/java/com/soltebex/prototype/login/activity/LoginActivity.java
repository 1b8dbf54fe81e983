/*
 * Signs a user in, either with phone and password or through QQ, WeChat or Weibo authorization,
 * and shows a progress dialog while the request runs. Both paths end the same way on success: save
 * the phone for prefilling, post a LoginSuccessEvent, open the main screen when isStartLogin is
 * true, then finish. The activity also listens on the EventBus. A RegisterEvent fills the form and
 * logs in automatically, and a PasswordResetEvent fills the username and clears the password. The
 * isStartLogin extra tells an entry login (the default) from a dismissible one, which gets a
 * cancel action.
 */
package com.soltebex.prototype.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.login.R;
import com.soltebex.prototype.login.R2;
import com.soltebex.prototype.login.event.LoginSuccessEvent;
import com.soltebex.prototype.login.event.RegisterEvent;
import com.soltebex.prototype.login.event.PasswordResetEvent;
import com.soltebex.prototype.login.event.ResultEvent;
import com.soltebex.prototype.login.helper.LoginApi;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.TxSdk;
import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.callback.UserCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Routes to this activity under "login" and declares KEY_IS_START_LOGIN as a boolean parameter of
 * that route.
 */
@Router(value = "login", booleanParams = LoginActivity.KEY_IS_START_LOGIN)
public class LoginActivity extends BaseTitleActivity implements View.OnClickListener, LoginApi.AuthCallback {
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.btnLogin)
    Button btnLogin;
    @BindView(R2.id.tvRegister)
    TextView tvRegister;
    @BindView(R2.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R2.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @BindView(R2.id.iv_login_qq)
    ImageView ivLoginQQ;
    @BindView(R2.id.iv_login_weibo)
    ImageView ivLoginWeibo;

    public static final String KEY_IS_START_LOGIN = "extra_is_start_login";
    /**
     * When true, a successful login opens the main screen. When false, the title bar gets a cancel
     * action and success just finishes.
     */
    private boolean isStartLogin;
    private String username;
    private String password;
    /**
     * Set only by onRegisterEvent; when true, a successful password login also posts
     * ResultEvent(3).
     */
    private boolean registered = false;

    /**
     * Stores the flag under KEY_IS_START_LOGIN, the same extra initView reads.
     */
    public static void start(Context context, boolean isStartLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_START_LOGIN, isStartLogin);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.login_common_login);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_login;
    }

    @Override
    public void initView() {
        // Needed so the @Subscribe handlers below receive RegisterEvent and PasswordResetEvent.
        registerEventBus();
        // A missing extra counts as true, so a plain launch behaves as the entry login.
        isStartLogin = getIntent().getBooleanExtra(KEY_IS_START_LOGIN, true);
        if (!isStartLogin) {
            setTitleBarOptions(false, true, false);
            getRightTextView().setText(R.string.common_cancel);
            getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ivLoginWechat.setOnClickListener(this);
        ivLoginQQ.setOnClickListener(this);
        ivLoginWeibo.setOnClickListener(this);

        // Prefills the phone saved under "user_name" by the last successful login, if any.
        String preferencesPhone = (String) SpUtils.get(this, "user_name", "");
        etUsername.setText(preferencesPhone);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * ButterKnife wires these three views to this method, while the social icons go to onClick
     * instead.
     */
    @OnClick({R2.id.btnLogin, R2.id.tvRegister, R2.id.tvForgetPwd})
    public void onClickEvent(View view) {
        if (view.getId() == R.id.btnLogin) {
            attemptLogin();
        } else if (view.getId() == R.id.tvRegister) {
            RouteNavigator.openRegister();
        } else if (view.getId() == R.id.tvForgetPwd) {
            openActivity(ForgetPasswordActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        // Builds a new LoginApi on each click, with this activity as its callback for
        // onAuthorized.
        LoginApi loginApi = new LoginApi();
        loginApi.setCallback(this);
        int id = v.getId();
        if (id == R.id.iv_login_qq) {
            loginApi.setPlatformName(QQ.NAME);
        } else if (id == R.id.iv_login_wechat) {
            loginApi.setPlatformName(Wechat.NAME);
        } else if (id == R.id.iv_login_weibo) {
            loginApi.setPlatformName(SinaWeibo.NAME);
        }
        loginApi.login(this);
    }

    /**
     * The button stays disabled until a failure re-enables it or the activity finishes.
     */
    private void attemptLogin() {
        if (!validateInputs(etUsername, etPassword)) return;

        btnLogin.setEnabled(false);

        // The request starts from the show listener, so it runs only once the dialog is visible,
        // and the callbacks receive that dialog to dismiss it.
        new MaterialDialog.Builder(this)
                .content(R.string.login_please_wait)
                .progress(true, 100)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        loginWithAccount(dialog);
                    }
                })
                .show();
    }

    private void loginWithAccount(final DialogInterface dialog) {
        TxUserManager.loginWithPassword(username, password, new UserCallback<TxUser>(this) {
            @Override public void onSuccess(TxUser user) {
                dialog.dismiss();
                showToast(R.string.login_success);
                // Saves the phone so initView can prefill it next time.
                SpUtils.put(LoginActivity.this, "user_name", user.getPhone());
                EventBus.getDefault().post(new LoginSuccessEvent(true));
                // The main screen opens only for an entry login, and ResultEvent(3) is posted only
                // when this login followed a RegisterEvent.
                if (isStartLogin) RouteNavigator.openMain();
                if (registered) EventBus.getDefault().post(new ResultEvent(3));
                finish();
            }

            @Override public void onError(TxException e) {
                dialog.dismiss();
                btnLogin.setEnabled(true);
                // Any failure shows the wrong-password message, whatever the exception says.
                showToast(getString(R.string.login_tips_error_password));
            }
        });
    }

    /**
     * Only checks that neither field is empty, phone first; the values are stored in username and
     * password for loginWithAccount.
     */
    private boolean validateInputs(EditText etUsername, EditText etPassword) {
        username = etUsername.getText().toString();
        password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast(getString(R.string.login_tips_empty_phone));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.login_tips_empty_password));
            return false;
        }
        return true;
    }

    @Override
    public void onAuthorized(Platform platform) {
        // Maps the platform name to the lowercase source value before the server login.
        loginWithPlatform(mapPlatformName(platform.getName()), platform.getDb());
    }

    private void loginWithPlatform(final String platformName, final PlatformDb platformDb) {
        new MaterialDialog.Builder(LoginActivity.this)
                .content(R.string.login_please_wait)
                .progress(true, 100)
                .showListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(final DialogInterface di) {
                        // Builds the request body from the literal type "100", the mapped source,
                        // and the token, user id, nickname and avatar from the platform's stored
                        // data.
                        Map<String, String> params = new HashMap<>();
                        params.put("type", "100");
                        params.put("source", platformName);
                        params.put("access_token", platformDb.getToken());
                        params.put("union_id", platformDb.getUserId());
                        params.put("nick_name", platformDb.getUserName());
                        // Only a trailing "40" size segment in the icon URL is swapped, e.g. ".../40"
                        // becomes ".../100".
                        params.put("avatar", platformDb.getUserIcon().replaceAll("/40$", "/100"));

                        PrettyLogger.log("third login: " + platformName);

                        TxUserManager.loginWithParams(params, new UserCallback<TxUser>() {
                            @Override public void onSuccess(TxUser user) {
                                di.dismiss();
                                showToast(R.string.login_success);
                                // Stores the phone through the SDK's context rather than the
                                // activity, under the same key that initView reads.
                                SpUtils.put(TxSdk.getInstance().getContext(), "user_name", user.getPhone());
                                EventBus.getDefault().post(new LoginSuccessEvent(true));
                                if (isStartLogin) RouteNavigator.openMain();
                                finish();
                            }

                            @Override public void onError(TxException e) {
                                di.dismiss();
                                btnLogin.setEnabled(true);
                                // Unlike the password path, this passes the exception to showError
                                // instead of showing a fixed message.
                                showError(e);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Turns "QQ" into "qq", "Wechat" into "wechat" and "SinaWeibo" into "weibo"; any other name
     * comes back unchanged.
     */
    private String mapPlatformName(String platformName) {
        if (platformName.equals("QQ")) {
            platformName = "qq";
        } else if (platformName.equals("Wechat")) {
            platformName = "wechat";
        } else if (platformName.equals("SinaWeibo")) {
            platformName = "weibo";
        }
        return platformName;
    }

    @Subscribe
    public void onRegisterEvent(RegisterEvent event) {
        // Marked before the login attempt so that the success callback posts ResultEvent(3).
        registered = true;
        etUsername.setText(event.getUsername());
        etPassword.setText(event.getPassword());
        // Goes through the same checks, dialog and request as a manual tap on the login button.
        attemptLogin();
    }

    @Subscribe
    public void onPasswordEvent(PasswordResetEvent event) {
        etUsername.setText(event.getUsername());
        etPassword.setText("");
    }
}
