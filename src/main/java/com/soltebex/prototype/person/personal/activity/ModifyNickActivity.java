/*
 * Nickname editing screen whose title-bar save button sends the trimmed text through saveNick. The
 * dialog variant shares that static helper, so both screens reject empty input, show a success
 * toast, post a result event with code 1 and the new nick, and finish on success.
 */
package com.soltebex.prototype.person.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.base.BaseTxActivity;
import com.soltebex.txutils.network.ApiCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改昵称，路由参数 nick 为当前昵称
 */
@Router("person/nick")
public class ModifyNickActivity extends BaseLoginTitleActivity {

    private EditText etNick;

    @Override
    protected String getTitleText() {
        return getString(R.string.person_nick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_modify_nick;
    }

    @Override
    public void initView() {
        etNick = (EditText) findViewById(R.id.etNick);
        if (!TextUtils.isEmpty(getStringParam("nick"))) {
            etNick.setText(getStringParam("nick"));
            // Puts the cursor after the prefilled nick so typing appends to it.
            etNick.setSelection(etNick.getText().length());
        }
        setRightText(getString(R.string.person_save), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before validation, so it closes even when the nick turns
                // out to be empty.
                KeyboardUtils.hideKeyboard(etNick, ModifyNickActivity.this);
                call = saveNick(ModifyNickActivity.this, etNick.getText().toString().trim());
            }
        });
    }

    /**
     * 保存昵称（ModifyNameDialogActivity 同用），成功后通知并关闭页面
     */
    static ApiCall saveNick(final BaseTxActivity activity, final String nick) {
        // Both callers trim first, so empty or whitespace-only input shows a toast and returns
        // null without sending a request.
        if (TextUtils.isEmpty(nick)) {
            activity.showToast(R.string.person_nick_empty);
            return null;
        }
        // Only onSuccess is overridden; failures go to the base callback, and the screen stays
        // open.
        return TxUserManager.requestById(nick, new ApiCallback<HttpResult>(activity) {
            @Override
            public void onSuccess(HttpResult result) {
                activity.showToast(R.string.common_modify_success);
                EventBus.getDefault().post(new ResultEvent(1, nick));
                activity.finish();
            }
        });
    }
}
