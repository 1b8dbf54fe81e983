/*
 * Dialog-style screen for changing the nickname. It prefills the field from the current user and
 * closes on cancel. On confirm it hands the trimmed text to ModifyNickActivity.saveNick, which
 * validates the text, sends it, and finishes this screen on success.
 */
package com.soltebex.prototype.person.personal.activity;

import android.view.View;
import android.widget.EditText;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.login.base.BaseLoginActivity;
import com.soltebex.prototype.person.R;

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
                // saveNick returns null for empty input, so requestHandle is null after a rejected
                // confirm.
                requestHandle = ModifyNickActivity.saveNick(ModifyNameDialogActivity.this, etNick.getText().toString().trim());
            }
        });
    }
}
