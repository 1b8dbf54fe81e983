/*
 * Runs three phone flows on one screen, chosen by the int extra given to start: binding a phone,
 * verifying the current phone, and switching to a new one. initView reads that mode, sets the
 * title and tip, and wires two click streams throttled to one event per two seconds. The code
 * button sends an SMS code and starts a 60-second countdown; the commit button calls
 * verifyOldPhone in verify mode and changePhone otherwise. codeSent gates both submit paths, and
 * countDownTimer is shared by the click handler, the send error callback and onDestroy.
 */
package com.soltebex.prototype.person.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.login.helper.ButtonCountDownTimer;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.api.VerifyCodeService;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.SpUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 绑定手机号、验证原手机号、更换手机号流程
 */
public class ModifyPhoneActivity extends BaseLoginTitleActivity {

    /**
     * 绑定手机号
     */
    public static final int TYPE_BIND_PHONE = 0;
    /**
     * 验证原手机号
     */
    public static final int TYPE_VERIFY_OLD_PHONE = 1;

    private static final String EXTRA_TYPE = "type";
    /**
     * Not public like the other two modes; in this code change mode is opened by verifyOldPhone's
     * success handler.
     */
    private static final int TYPE_CHANGE_PHONE = 2;
    @BindView(R.id.cet_phone)
    CleanableEditText cetPhone;
    @BindView(R.id.cet_code)
    CleanableEditText cetCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private int type;
    private String title;
    private ButtonCountDownTimer countDownTimer;
    /**
     * Set true only when a code request succeeds, and it stays true for the life of this screen.
     */
    private boolean codeSent = false;

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, ModifyPhoneActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_phone;
    }

    @Override
    public void initView() {
        // A missing extra falls back to 0, the bind mode. Any value outside 0 to 2 matches no case
        // and leaves title null.
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        switch (type) {
            case TYPE_BIND_PHONE:
                title = "账号绑定";
                tvTip.setVisibility(View.INVISIBLE);
                break;
            case TYPE_VERIFY_OLD_PHONE:
                title = "原手机号验证";
                // The field shows a formatted, disabled copy of the current phone. Requests go
                // through getPhoneInput, which returns the stored number, so the formatting is
                // never sent.
                cetPhone.setText(PhoneValidator.getInstance().formatPhone(getPhoneInput()));
                cetPhone.setEnabled(false);
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("为了确保账户安全，更换手机号前，需要验证原手机号");
                btnCommit.setText("验证");
                break;
            case TYPE_CHANGE_PHONE:
                title = "更换手机号";
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("重新绑定后，原手机号将不能作为登录凭证");
                cetPhone.setHint("请输入您新绑定的手机号");
                break;
        }

        RxView.clicks(tvCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Disabled at once to block repeat taps; it is re-enabled if validation fails, and
                // otherwise the countdown takes over the button.
                tvCode.setEnabled(false);
                String phone = getPhoneInput();
                if (!PhoneValidator.getInstance().validatePhone(ModifyPhoneActivity.this, phone)) {
                    tvCode.setEnabled(true);
                } else {
                    if (type == TYPE_BIND_PHONE) {
                        sendCode("4", phone);
                    }
                    if (type == TYPE_VERIFY_OLD_PHONE) {
                        sendCode("5", phone);
                    }
                    if (type == TYPE_CHANGE_PHONE) {
                        // Refuses to send a code to the number already on the account, before any
                        // request or timer starts.
                        if (phone.equals(user.getPhone())) {
                            ToastUtil.show("该手机号与当前绑定的手机号相同");
                            tvCode.setEnabled(true);
                            return;
                        }
                        sendCode("4", phone);
                    }
                    // 60 * 1000 ms with 1000 ms ticks gives sixty one-second steps. The timer
                    // starts right after the request is issued, without waiting for the reply, and
                    // sendCode's error handler cancels it.
                    countDownTimer = new ButtonCountDownTimer(tvCode, 60 * 1000, 1000);
                    countDownTimer.start();
                }
            }
        });

        RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                KeyboardUtils.hideKeyboard(cetPhone, ModifyPhoneActivity.this);
                KeyboardUtils.hideKeyboard(cetCode, ModifyPhoneActivity.this);
                // Bind mode and change mode both use changePhone; only verify mode uses the
                // separate code verification.
                if (type == TYPE_VERIFY_OLD_PHONE) {
                    verifyOldPhone();
                } else {
                    changePhone();
                }
            }
        });


    }

    @Override
    public void initData() {

    }

    @Override
    protected String getTitleText() {
        return title;
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it stops updating tvCode once the activity is gone. The timer is
        // null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The String type is the purpose code passed to VerifyCodeService and hides the int mode
     * field. It is "4" for bind and change and "5" for verifying the old phone, and verifyOldPhone
     * passes the same "5" when checking the code.
     */
    private void sendCode(String type, String phone) {
        if (PhoneValidator.getInstance().validatePhone(this, phone)) {
            call = VerifyCodeService.sendCode(phone, type, new ApiCallback<HttpResult>(this) {
                @Override
                public void onSuccess(HttpResult result) {
                    showToast(getString(R.string.login_code_send_success));
                    tvCode.setText(R.string.login_code_already_sent);
                    codeSent = true;
                }

                @Override
                public void onError(TxException exception) {
                    // Undoes the click handler's state by stopping the countdown and restoring the
                    // button, so the user can ask for a code again.
                    countDownTimer.cancel();
                    tvCode.setEnabled(true);
                    tvCode.setText("获取验证码");
                    ToastUtil.show(exception.getDetailMessage());
                }
            });
        }
    }


    private void verifyOldPhone() {
        String phone = getPhoneInput();
        String code = cetCode.getText().toString().trim();
        if (PhoneValidator.getInstance().validatePhone(this, phone)) {
            if (!codeSent) {
                showToast("请先获取验证码");
            } else if (PhoneValidator.getInstance().validateCode(this, code)) {
                // Disabled while the check is pending and re-enabled only on error, because
                // success closes the screen.
                btnCommit.setEnabled(false);
                VerifyCodeService.verifyCode(phone, code, "5", new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        showToast("验证通过");
                        // Opens a new instance in change mode whose codeSent starts false, so a
                        // code has to be requested for the new number.
                        start(ModifyPhoneActivity.this, TYPE_CHANGE_PHONE);
                        finish();
                    }

                    @Override
                    public void onError(TxException exception) {
                        btnCommit.setEnabled(true);
                        ToastUtil.show(exception.getDetailMessage());
                    }
                });
            }
        }
    }

    private void changePhone() {
        // Reads the field directly. Only bind and change modes reach here, and in both the field
        // is editable, so the result equals getPhoneInput.
        final String phone = cetPhone.getText().toString().trim();
        final String code = cetCode.getText().toString().trim();
        if (PhoneValidator.getInstance().validatePhone(this, phone)) {
            if (!codeSent) {
                showToast("请先获取验证码");
            } else if (PhoneValidator.getInstance().validateCode(this, code)) {
                btnCommit.setEnabled(false);
                call = TxUserManager.queryPair(phone, code, new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        showToast(R.string.common_modify_success);
                        // The new number is stored on the cached user and passed to
                        // TxUserManager.setUser. It is then posted on EventBus as ResultEvent(3,
                        // phone) and saved under "user_name" before the screen closes.
                        user.setPhone(phone);
                        TxUserManager.setUser(user);
                        EventBus.getDefault().post(new ResultEvent(3, phone));
                        SpUtils.put(ModifyPhoneActivity.this, "user_name", phone); // 再次验证过的手机号存起来
                        finish();
                    }

                    @Override
                    public void onError(TxException exception) {
                        btnCommit.setEnabled(true);
                        ToastUtil.show(exception.getDetailMessage());
                    }
                });
            }
        }
    }


    /**
     * 验证手机号时输入框手机机不可编辑，所以取当前用户手机号
     */
    private String getPhoneInput() {
        return type == TYPE_VERIFY_OLD_PHONE ? user.getPhone() : cetPhone.getText().toString().trim();
    }

}
