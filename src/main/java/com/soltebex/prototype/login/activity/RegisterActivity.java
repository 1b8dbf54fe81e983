/*
 * Runs the registration screen. The user enters a phone number, requests a verification code,
 * types a password and the code, accepts the usage agreement and submits. requestCode starts a
 * one-minute countdown on the code label and sets codeSent when the server confirms.
 * submitRegister then validates through checkInput and calls TxUserManager. On success it posts a
 * RegisterEvent with the phone number and password on the default EventBus and closes the screen.
 */
package com.soltebex.prototype.login.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCompoundButton;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.R;
import com.soltebex.prototype.login.event.RegisterEvent;
import com.soltebex.prototype.login.helper.ButtonCountDownTimer;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.api.VerifyCodeService;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

@Router("register")
public class RegisterActivity extends BaseTitleActivity {
    /**
     * Looked up in initView; every view field is null until it runs.
     */
    protected EditText usernameInput;
    protected EditText passwordInput;
    protected EditText codeInput;
    protected TextView codeText;
    protected Button submitButton;
    protected AppCompatCheckBox protocolCheck;
    protected TextView protocolText;
    protected ImageView toggleImage;

    /**
     * Snapshots of the input text, refreshed by the code-label click and by checkInput. The
     * callbacks in submitRegister read them, so the posted event carries the values of the submit
     * that started the request.
     */
    private String username;
    private String password;
    private String code;
    /**
     * Set only in requestCode's success callback and not cleared anywhere shown; checkInput
     * refuses to submit while it is false.
     */
    private boolean codeSent = false;
    /**
     * Created anew on each accepted code click, and kept so the error callback and onDestroy can
     * cancel it.
     */
    private ButtonCountDownTimer codeTimer;

    @Override
    protected String getTitleText() {
        return getString(R.string.login_common_register);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_register;
    }

    @Override
    public void initView() {
        usernameInput = (EditText) findViewById(R.id.etUsername);
        passwordInput = (EditText) findViewById(R.id.etPassword);
        codeInput = (EditText) findViewById(R.id.etCode);
        codeText = (TextView) findViewById(R.id.tvCode);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        protocolCheck = (AppCompatCheckBox) findViewById(R.id.cbProtocol);
        protocolText = (TextView) findViewById(R.id.tvProtocol);
        toggleImage = (ImageView) findViewById(R.id.ivToggle);

        // The tag holds whether the password is currently masked: true means masked, so the first
        // click switches to plain text.
        toggleImage.setTag(true);
        toggleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((Boolean) toggleImage.getTag()) {
                    toggleImage.setTag(false);//记录下这次点击后的切换状态
                    toggleImage.setImageResource(R.drawable.ic_eye_open);//设置图片为打开的图片
                    passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示密码
                } else {//原本是打开的
                    toggleImage.setTag(true);//记录下这次点击的切换状态
                    toggleImage.setImageResource(R.drawable.ic_eye_close);//设置图片为关闭的图片
                    passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏密码
                }
                passwordInput.setSelection(passwordInput.getText().length());//把光标移到文本后面
            }
        });

        // throttleFirst lets the first click through and drops further clicks for two seconds, so
        // a double tap cannot start two timers or two requests.
        RxView.clicks(codeText).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void s) {
                // Disabled before validation; the invalid branch re-enables it, while on the valid
                // branch the timer's constructor keeps it disabled until the countdown ends.
                codeText.setEnabled(false);
                username = usernameInput.getText().toString();
                if (PhoneValidator.getInstance().validatePhone(RegisterActivity.this, username)) {
                    // 60,000 ms counted in 1,000 ms steps: the label shows the remaining seconds
                    // and is re-enabled by onFinish after about a minute.
                    codeTimer = new ButtonCountDownTimer(codeText, 60000, 1000);
                    codeTimer.start();
                    requestCode();
                } else {
                    codeText.setEnabled(true);
                }
            }
        });
        // checkedChanges emits the box's current state on subscription as well as each change, so
        // the submit button starts in step with the checkbox.
        RxCompoundButton.checkedChanges(protocolCheck).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean checked) {
                submitButton.setEnabled(checked);
            }
        });
        // Uses the same two-second throttle as the code label; the keyboard is hidden for both
        // fields before submitting.
        RxView.clicks(submitButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                KeyboardUtils.hideKeyboard(usernameInput, RegisterActivity.this);
                KeyboardUtils.hideKeyboard(passwordInput, RegisterActivity.this);
                submitRegister();
            }
        });

        // The agreement title is coloured over its whole length, and TextUtils.concat keeps that
        // span when it is appended to the plain prefix.
        SpannableString ss = new SpannableString("《使用协议》");
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_colorPrimary)), 0, "《使用协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap anywhere on the sentence, not only on the coloured title, opens the agreement page
        // in the web view.
        protocolText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteNavigator.openWebview(getString(R.string.login_protocol), "http://demo.example/module/app/agreement.jsp?hosName=示例机构");
            }
        });
        protocolText.setText(TextUtils.concat("我已阅读并同意本软件的", ss));
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // No timer exists if no code was ever requested. Cancelling stops ticks from writing to
        // the label after the screen is gone.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * On success, codeSent is set, which checkInput requires before any register attempt. On
     * failure, the countdown stops and the button is re-enabled so the user can retry.
     */
    private void requestCode() {
        call = VerifyCodeService.sendCode(username, "1", new ApiCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult data) {
                showToast(getString(R.string.login_code_send_success));
                // This holds only until the next tick, which overwrites it with the remaining
                // seconds.
                codeText.setText(R.string.login_code_already_sent);
                codeSent = true;
            }

            @Override
            public void onError(TxException e) {
                // codeTimer is non-null here because requestCode runs only after it is created.
                // CountDownTimer.cancel does not run onFinish, hence the explicit call.
                codeTimer.cancel();
                codeTimer.onFinish();
            }
        });
    }

    private void submitRegister() {
        // checkInput also refreshes username, password and code, which the request and the success
        // event then use.
        if (!checkInput(usernameInput, passwordInput, codeInput)) {
            return;
        }
        // Stays disabled for the whole request: only onFailed re-enables it, and success closes
        // the screen.
        submitButton.setEnabled(false);
        ApiCallback<HttpResult> callback = new ApiCallback<HttpResult>(this, true) {
            @Override
            public void onSuccess(HttpResult data) {
                showToast(getString(R.string.login_register_success));
                EventBus.getDefault().post(new RegisterEvent(username, password));
                finish();
            }

            @Override
            public void onFailed(TxException e) {
                ToastUtil.show(e.getDetailMessage());
                submitButton.setEnabled(true);
            }
        };
        TxUserManager.requestWithCode(username, password, username, code, callback);
    }

    /**
     * Checks run in order and stop at the first failure: phone format, then whether a code was
     * sent (toast otherwise), then the code, then the password. Because of &&, the password is not
     * validated when the code is rejected.
     */
    private boolean checkInput(EditText usernameView, EditText passwordView, EditText codeView) {
        username = usernameView.getText().toString();
        password = passwordView.getText().toString();
        code = codeView.getText().toString();
        if (PhoneValidator.getInstance().validatePhone(this, username)) {
            if (!codeSent) {
                showToast("请先获取验证码");
                return false;
            } else {
                return PhoneValidator.getInstance().validateCode(this, code) &&
                        PhoneValidator.getInstance().validatePassword(this, password);
            }
        }
        return false;
    }

}
