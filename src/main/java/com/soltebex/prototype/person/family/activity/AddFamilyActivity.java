/*
 * Collects a new family member's name, ID type, ID number and phone, checks them, and submits them
 * with FamilyApi.addFamilyMemberDetailed. Clicks on the close-tip icon, the ID-type row and the
 * add button all reach onClick, which either hides the tip or starts the submission. On success,
 * and on the one result code handled below, a FamilyUpdatedEvent is posted so a subscribed list
 * screen reloads. The add button stays unclickable while a request is pending and becomes
 * clickable again on error.
 */
package com.soltebex.prototype.person.family.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.person.event.FamilyUpdatedEvent;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import org.greenrobot.eventbus.EventBus;

public class AddFamilyActivity extends BaseLoginTitleActivity {
    @BindView(com.soltebex.prototype.R.id.ll_tip)
    LinearLayout llTip;
    @BindView(com.soltebex.prototype.R.id.etRealName)
    EditText etRealName;
    @BindView(com.soltebex.prototype.R.id.etIdType)
    TextView etIdType;
    @BindView(com.soltebex.prototype.R.id.etIdNum)
    EditText etIdNum;
    @BindView(com.soltebex.prototype.R.id.etPhone)
    EditText etPhone;
    @BindView(com.soltebex.prototype.R.id.btnAdd)
    Button btnAdd;

    @Override
    protected String getTitleText() {
        return getString(R.string.person_family_add);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_add_family;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    /**
     * The three view ids share one handler, which branches on the clicked view's id; the ID-type
     * row branch does nothing.
     */
    @OnClick({com.soltebex.prototype.R.id.iv_close_tip, com.soltebex.prototype.R.id.ll_idtype, com.soltebex.prototype.R.id.btnAdd})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close_tip) {
            llTip.setVisibility(View.GONE);
        } else if (id == R.id.ll_idtype) {

        } else if (id == R.id.btnAdd) {
            submitAdd();
        }
    }

    private void submitAdd() {
        String realName = etRealName.getText().toString().trim();
        String idType = etIdType.getText().toString().trim();
        // Letters in the ID number are sent in lowercase, so "AB12" becomes "ab12".
        String idNum = etIdNum.getText().toString().trim().toLowerCase();
        String phone = etPhone.getText().toString().trim();

        // The && chain stops at the first validator that returns false, so if the name is invalid
        // the ID number and phone are not checked.
        boolean isValid = PhoneValidator.getInstance().validateName(this, realName)
                && PhoneValidator.getInstance().validateIdNum(this, idNum)
                && PhoneValidator.getInstance().validatePhone(this, phone);
        if (!isValid) {
            return;
        }

        // Blocks repeat taps from sending duplicate requests while this one is in flight.
        btnAdd.setClickable(false);
        // The request handle is stored in the inherited call field.
        call = FamilyApi.addFamilyMemberDetailed(realName, idType, idNum, phone, new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                // Closes the screen and then posts the event; the list screen receives it on the
                // main thread and reloads.
                showToast(R.string.common_add_success);
                finish();
                EventBus.getDefault().post(new FamilyUpdatedEvent());
            }

            @Override
            public void onError(TxException e) {
                showToast(e.getMessage());
                // Result code 30091 still shows the error toast, but otherwise it is treated like
                // success: the list is told to reload and this screen closes.
                if (e.getResultCode() == 30091) {
                    EventBus.getDefault().post(new FamilyUpdatedEvent());
                    finish();
                }
                btnAdd.setClickable(true);
            }
        });
    }
}
