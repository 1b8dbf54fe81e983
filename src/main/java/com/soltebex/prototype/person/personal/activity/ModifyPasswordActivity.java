/*
 * Lets a signed-in user change their password on the screen reached through the "person/password"
 * route. initView turns the title bar's right text into the submit control. Its click runs submit,
 * which calls validateInput and, only when every check passes, hides the keyboard and sends the
 * old and new passwords through TxUserManager.fetchData.
 */
package com.soltebex.prototype.person.personal.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.GenericCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;
import com.soltebex.txutils.util.ToastUtil;
import com.soltebex.txutils.widget.CleanableEditText;

import java.util.regex.Pattern;

@Router("person/password")
public class ModifyPasswordActivity extends BaseLoginTitleActivity {

    @BindView(R.id.etOld)
    CleanableEditText etOld;
    @BindView(R.id.etNew)
    CleanableEditText etNew;
    @BindView(R.id.etConfirm)
    CleanableEditText etConfirm;

    @Override
    protected String getTitleText() {
        return getString(R.string.person_title_change_password);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_change_password;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        getRightTextView().setText("完成");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void submit() {
        if (validateInput()) {
            // Reached only after validation passes, so the keyboard stays open while the user
            // corrects a rejected field.
            KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
            requestPasswordChange();
        }
    }

    private void requestPasswordChange() {
        // Reads the field text again instead of reusing validateInput's locals. On success it
        // toasts and closes the screen; on error it toasts the message and leaves the fields as
        // typed so the user can retry.
        TxUserManager.fetchData(etOld.getText().toString(), etNew.getText().toString(), new GenericCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                showToast("密码修改成功");
                finish();
            }

            @Override
            public void onError(TxException exception) {
                showToast(exception.getMessage());
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears. For
     * example, an empty old password is reported even if the new one is also too short.
     */
    private boolean validateInput() {
        String oldPwd = etOld.getText().toString();
        String newPwd = etNew.getText().toString();
        String confirmPwd = etConfirm.getText().toString();

        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.show(getString(R.string.modify_pwd_empty_old));
            return false;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.show(getString(R.string.modify_pwd_empty_new));
            return false;
        }

        // The bounds are inclusive: a 5-character password fails, 6 and 20 pass, and 21 fails.
        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtil.show(getString(R.string.modify_pwd_length_pwd));
            return false;
        }
        if (newPwd.contains(" ")) {
            ToastUtil.show(getString(R.string.modify_pwd_contain_blank));
            return false;
        }
        // The whole password must lie outside U+4E00 to U+9FA5, the common CJK ideograph block.
        // Empty input was already rejected, so one such ideograph anywhere, as in "abc中123", fails
        // this check.
        if (!Pattern.matches("[^\\u4e00-\\u9fa5]+", newPwd)) {
            ToastUtil.show(getString(R.string.modify_pwd_chinese_pwd));
            return false;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtil.show(R.string.hint_new_pwd_confirm);
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.show(R.string.modify_pwd_check_confirm);
            return false;
        }

        // Checked last, so reusing the old password is reported only for a new password that
        // passes every format rule.
        if (oldPwd.equals(newPwd)) {
            ToastUtil.show(R.string.modify_pwd_same);
            return false;
        }

        return true;
    }
}
