/*
 * Shows one family member, passed in as a FamilyBean extra, with the ID number and phone masked,
 * and lets only the phone be changed. The title bar's right text toggles edit mode, using whether
 * the phone field is enabled as the mode flag; edit mode clears and enables the phone field and
 * shows the submit button. Submitting validates the phone and sends it with the member's pid
 * through FamilyApi.updateFamilyMember. On success it posts a PersonUpdatedEvent, which a
 * subscribed list screen uses to reload, and leaving edit mode puts back the masked stored phone.
 */
package com.soltebex.prototype.person.family.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.baselibrary.util.PhoneValidator;
import com.soltebex.prototype.baselibrary.util.StringUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.person.event.PersonUpdatedEvent;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

public class ModifyFamilyActivity extends BaseLoginTitleActivity {
    /**
     * Key shared by start and initView for the member bean extra.
     */
    private static final String EXTRA_FAMILY = "family";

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
    @BindView(com.soltebex.prototype.R.id.tvSex)
    TextView tvSex;
    @BindView(com.soltebex.prototype.R.id.btnAdd)
    Button btnAdd;
    @BindView(com.soltebex.prototype.R.id.scv_modify_family)
    ScrollView scvModifyFamily;

    /**
     * Read from the intent in initView; submitModify uses its pid and setEditMode uses its stored
     * phone.
     */
    private FamilyBean family;

    /**
     * The bean travels as a Serializable extra and is read back under the same key in initView.
     */
    public static void start(Context context, FamilyBean data) {
        Intent intent = new Intent(context, ModifyFamilyActivity.class);
        intent.putExtra(EXTRA_FAMILY, data);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.person_family_info);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_modify_family;
    }

    @Override
    public void initView() {
        setTitleBarOptions(false, true, false);
        getRightTextView().setText(R.string.common_modify);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone field is enabled only in edit mode, so its enabled state decides which
                // way the toggle goes.
                if (etPhone.isEnabled()) {
                    setEditMode(false);
                } else {
                    setEditMode(true);
                }
            }
        });

        family = (FamilyBean) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (family != null) {
            etRealName.setText(family.getName());
            etIdType.setText(family.getCard_type());
            // The fields show masked values, so the stored ID number and phone are not put on
            // screen in full.
            etIdNum.setText(PhoneValidator.getInstance().maskIdNum(family.getCard_number()));
            tvSex.setText(StringUtils.pickLabel(family.getGender()));
            // An empty stored phone leaves the field as the layout set it.
            if (!TextUtils.isEmpty(family.getPhone())) {
                etPhone.setText(PhoneValidator.getInstance().maskPhone(family.getPhone()));
            }
        }
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing on focus makes the user type a whole new number instead of editing the
                // masked text.
                if (hasFocus) etPhone.setText("");
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitModify();
            }
        });

    }

    /**
     * Switches the phone field and submit button between editing and read-only; the right text
     * becomes a cancel label in edit mode and an edit label otherwise.
     */
    private void setEditMode(boolean isEdit) {
        if (isEdit) {
            getRightTextView().setText("取消");
            btnAdd.setVisibility(View.VISIBLE);
            // The field is cleared before it is enabled, so the selection below lands at position
            // 0 of an empty field.
            etPhone.setText("");
            etPhone.setEnabled(true);
            etPhone.setFocusable(true);
            etPhone.setFocusableInTouchMode(true);
            etPhone.setCursorVisible(true);
            etPhone.setTextColor(ContextCompat.getColor(this, R.color.text_c));
            etPhone.setSelection(etPhone.getText().length());
        } else {
            // Hides the keyboard first, since the field is about to lose focusability.
            KeyboardUtils.hideKeyboard(etPhone, this);
            getRightTextView().setText("编辑");
            btnAdd.setVisibility(View.GONE);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
            etPhone.setTextColor(ContextCompat.getColor(this, R.color.hint_text));
            // Puts back the masked stored phone and discards any typed text; with no stored phone,
            // the typed text stays.
            if (family != null && !TextUtils.isEmpty(family.getPhone())) {
                etPhone.setText(PhoneValidator.getInstance().maskPhone(family.getPhone()));
            }
        }
    }

    private void submitModify() {
        String phone = etPhone.getText().toString().trim();
        // A failed validation returns without sending a request.
        if (!PhoneValidator.getInstance().validatePhone(this, phone)) return;
        // The pid is sent as a string.
        FamilyApi.updateFamilyMember(phone, family.getPid() + "", new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result) {
                showToast(R.string.common_modify_success);
                // The event is posted before finish; the list screen reloads on the main thread.
                EventBus.getDefault().post(new PersonUpdatedEvent());
                finish();
            }

            @Override
            public void onError(TxException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void finish() {
        // Every close, including the one after a successful save, first hides the keyboard from
        // whichever view has focus.
        KeyboardUtils.hideKeyboard(getCurrentFocus(), this);
        super.finish();
    }

    /**
     * Bound to the close-tip icon; hides the tip on this screen.
     */
    @OnClick(com.soltebex.prototype.R.id.iv_close_tip)
    public void onViewClicked() {
        llTip.setVisibility(View.GONE);
    }
}
