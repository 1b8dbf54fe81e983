/*
 * Resets an account password by phone: the user first requests a verification code, then submits
 * phone, new password and code together. A click on the code view validates the phone, starts a
 * 60-second countdown on that view and calls sendCode, whose success sets codeSent. submit refuses
 * to run until codeSent is true. A successful reset posts a PasswordResetEvent carrying the phone,
 * which LoginActivity uses to prefill its username, and then closes this screen. The phone,
 * password and code fields are shared between the click handlers and the network callbacks, and
 * validateInputs refreshes them before each submit.
 */
package com.soltebex.prototype.login.activity;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.baselibrary.base.BaseTitleActivity;
import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.R;
import com.soltebex.prototype.login.event.PasswordResetEvent;
import com.soltebex.prototype.login.helper.ButtonCountDownTimer;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.api.VerifyCodeService;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.EncryptUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ForgetPasswordActivity extends BaseTitleActivity {
    protected EditText etUsername;
    protected EditText etPassword;
    protected EditText etCode;
    protected Button btnSubmit;
    protected TextView tvCode;
    protected ImageView ivToggle;

    /**
     * Holds the latest values read from the inputs: phone is set by the code click and again by
     * validateInputs, and the callbacks read these fields rather than the views.
     */
    private String phone;
    private String password;
    private String code;
    /**
     * Becomes true only after a code request succeeds and is never reset, so one successful
     * request unlocks submit for the rest of this screen's life.
     */
    private boolean codeSent = false;
    /**
     * Stays null until the first valid code click, and each valid click replaces it with a new
     * timer.
     */
    private ButtonCountDownTimer codeTimer;


    @Override
    protected String getTitleText() {
        return getString(R.string.login_reset_password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity_forget_password;
    }

    @Override
    public void initView() {
        etUsername = (EditText) findViewById(R.id.etUsername);
        etCode = (EditText) findViewById(R.id.etCode);
        etPassword = (EditText) findViewById(R.id.etPassword);
        tvCode = (TextView) findViewById(R.id.tvCode);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        ivToggle = (ImageView) findViewById(R.id.ivToggle);

        // The tag records whether the password is currently masked, starting true to match the
        // masked input.
        ivToggle.setTag(true);
        ivToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, tag true switches to plain text with the open-eye icon and stores
                // false; the next click reverses both.
                if ((boolean) ivToggle.getTag()) {
                    ivToggle.setTag(false);
                    ivToggle.setImageResource(R.drawable.ic_eye_open);
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    ivToggle.setTag(true);
                    ivToggle.setImageResource(R.drawable.ic_eye_close);
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the display mode changes.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        // throttleFirst lets through only the first click in each 2-second window, so taps at 0 s
        // and 1.5 s send one request.
        RxView.clicks(tvCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Disabled before validating so a second tap cannot start another request; it is
                // re-enabled here only when the phone fails validation.
                tvCode.setEnabled(false);
                phone = etUsername.getText().toString();
                if (!PhoneValidator.getInstance().validatePhone(ForgetPasswordActivity.this, phone)) {
                    tvCode.setEnabled(true);
                    return;
                }
                // Runs for 60 * 1000 = 60 000 ms with a 1 000 ms interval, i.e. sixty one-second
                // ticks.
                codeTimer = new ButtonCountDownTimer(tvCode, 60 * 1000, 1000);
                codeTimer.start();
                sendCode();
            }
        });
        RxView.clicks(btnSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                submit();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when no valid code request was made; otherwise the timer is cancelled so it does
        // not run past the activity.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        super.onDestroy();
    }

    private void sendCode() {
        // Sends the phone captured by the code click with the literal "2"; the result arrives
        // later in one of the callbacks below.
        VerifyCodeService.sendCode(phone, "2", new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(getString(R.string.login_code_send_success));
                tvCode.setText(R.string.login_code_already_sent);
                codeSent = true;
            }

            @Override
            public void onError(TxException e) {
                // On failure the countdown stops and the button is usable again so the user can
                // request another code.
                codeTimer.cancel();
                codeTimer.onFinish();
            }
        });
    }

    private void submit() {
        // Stops before any request when a check fails; on success phone, password and code hold
        // the current input values.
        if (!validateInputs(etUsername, etPassword, etCode)) return;

        // The password goes through EncryptUtils.encrypt before sending, with the literal "100";
        // the returned handle is kept in the inherited call field.
        call = TxUserManager.postFourFields(phone, EncryptUtils.encrypt(password), "100", code, new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(getString(R.string.login_password_modify_success));
                // LoginActivity subscribes to this event, fills its username with this phone and
                // clears its password field.
                EventBus.getDefault().post(new PasswordResetEvent(phone));
                finish();
            }

            @Override
            public void onFailed(TxException e) {
                showToast(e.getMessage());
                tvCode.setEnabled(true);
            }
        });
    }

    /**
     * Runs its checks in this order and stops at the first failure: phone format, whether a code
     * was sent, code format, then password. Only the codeSent check shows its own toast here,
     * asking the user to get a code first.
     */
    private boolean validateInputs(EditText etUsername, EditText etPassword, EditText etCode) {
        phone = etUsername.getText().toString();
        password = etPassword.getText().toString();
        code = etCode.getText().toString();
        if (!PhoneValidator.getInstance().validatePhone(this, phone)) return false;
        if (!codeSent) {
            showToast("请先获取验证码");
            return false;
        }
        if (!PhoneValidator.getInstance().validateCode(this, code)) return false;
        if (!PhoneValidator.getInstance().validatePassword(this, password)) return false;
        return true;
    }

    @Override
    public void initData() {

    }


}
