/*
 * Real-name verification screen. When a name arrives as a route parameter, it prefills the name
 * and ID number; on submit it validates both and sends them to the server. On success it stores
 * the returned user data as the current user, posts a result event with code 4 and the name, and
 * closes. On error it only re-enables the button so the user can retry.
 */
package com.soltebex.prototype.person.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.JsonUtils;
import com.soltebex.txutils.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证：真实姓名 + 身份证号，路由参数 name、card_number 为已认证的信息
 */
@Router("person/certificate")
public class CertificateActivity extends BaseLoginTitleActivity {

    private EditText etName;
    private EditText etCardNumber;
    private Button btnSubmit;

    @Override
    protected String getTitleText() {
        return getString(R.string.person_certificate);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_certificate;
    }

    @Override
    public void initView() {
        etName = (EditText) findViewById(R.id.etName);
        etCardNumber = (EditText) findViewById(R.id.etCardNumber);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        // The ID number is filled only when a name parameter is present, so a card_number passed
        // alone is ignored.
        if (!TextUtils.isEmpty(getStringParam("name"))) {
            etName.setText(getStringParam("name"));
            etCardNumber.setText(getStringParam("card_number"));
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Final because the success callback posts it in the event.
        final String name = etName.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        // The name is checked first, and || short-circuits: a bad name skips the ID check, and
        // submit returns with nothing sent.
        if (!PhoneValidator.getInstance().validateName(this, name)
                || !PhoneValidator.getInstance().validateIdNum(this, cardNumber)) {
            return;
        }
        KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
        // Disabling the button blocks duplicate submissions until onError re-enables it or
        // onSuccess finishes the screen.
        btnSubmit.setEnabled(false);
        // 认证成功后服务器返回的用户信息（姓名、身份证号、性别）保存为当前用户
        call = TxUserManager.queryEntry(cardNumber, name, new ApiCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                // The user is saved before the event is posted, so the stored user is already
                // updated when the event goes out.
                TxUserManager.getInstance().saveUserJson(JsonUtils.toJson(result.getData()));
                showToast(R.string.person_certificate_success);
                EventBus.getDefault().post(new ResultEvent(4, name));
                finish();
            }

            @Override
            public void onError(TxException e) {
                btnSubmit.setEnabled(true);
            }
        });
    }
}
