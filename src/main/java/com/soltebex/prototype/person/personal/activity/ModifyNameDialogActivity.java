package com.soltebex.prototype.person.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.event.ResultEvent;
import com.soltebex.prototype.login.base.BaseLoginActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置昵称的对话框（对话框样式的页面）
 */
@Router("person/nick_dialog")
public class ModifyNameDialogActivity extends BaseLoginActivity {

    private EditText etNick;

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_modify_name_dialog;
    }

    @Override
    public void initView() {
        etNick = (EditText) findViewById(R.id.etNick);
        etNick.setText(user.getNick_name());
        findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNick();
            }
        });
    }

    private void saveNick() {
        final String nick = etNick.getText().toString().trim();
        if (TextUtils.isEmpty(nick)) {
            showToast(R.string.person_nick_empty);
            return;
        }
        requestHandle = TxUserManager.requestById(nick, new ApiCallback<HttpResult>(this) {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(R.string.common_modify_success);
                EventBus.getDefault().post(new ResultEvent(1, nick));
                finish();
            }
        });
    }
}
