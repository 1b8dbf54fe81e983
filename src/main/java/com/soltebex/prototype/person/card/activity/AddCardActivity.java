/*
 * Screen where the user enters a card number for one person, picks one of three card types from an
 * action sheet, and submits both through CardApi.addCard. The person id arrives as an intent extra
 * set by start, and initData reads it before the submit button is wired. On success it posts
 * CardAddedEvent on the default EventBus so subscribed list screens reload, then closes itself; on
 * failure it only shows the error message.
 */
package com.soltebex.prototype.person.card.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltebex.prototype.person.R;
import com.soltebex.prototype.baselibrary.view.ActionSheet;
import com.soltebex.prototype.baselibrary.view.listener.OnOptionSelectListener;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.event.CardAddedEvent;
import com.soltebex.txutils.network.api.CardApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc: 添加就诊卡
 */

public class AddCardActivity extends BaseLoginTitleActivity {

    /**
     * Intent key used by both start and initData; the two must agree or personId is not found.
     */
    private static final String EXTRA_PID = "pid";

    @BindView(R.id.tvCardType)
    TextView tvCardType;
    @BindView(R.id.etCardNum)
    EditText etCardNum;

    List<String> cardTypes = new ArrayList<>();
    ActionSheet cardTypePicker;

    /**
     * Replaced in initData by the intent extra; the empty default holds only until then.
     */
    String personId = "";

    public static void start(Context context, String personId) {
        Intent intent = new Intent(context, AddCardActivity.class);
        intent.putExtra(EXTRA_PID, personId);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.person_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.person_activity_add_card;
    }

    @Override
    public void initData() {
        // Order matters: index 0 becomes the preselected type shown in tvCardType, and the action
        // sheet lists the items in this order.
        cardTypes.add("市民卡");
        cardTypes.add("住院号");
        cardTypes.add("门诊号");
        personId = getIntent().getStringExtra(EXTRA_PID);
        tvCardType.setText(cardTypes.get(0));
        this.cardTypePicker = new ActionSheet(this, cardTypes);
        cardTypePicker.setOnOptionSelectListener(new OnOptionSelectListener() {
            @Override
            public void onOptionSelect(String item, int position) {
                tvCardType.setText(item);
            }
        });

        setTitleBarOptions(false, true, false);
        getRightTextView().setText("确定");
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitCard();
            }
        });
    }

    private void submitCard() {
        // The type sent is whatever label tvCardType currently shows, so it is one of the three
        // cardTypes strings.
        String cardType = tvCardType.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        // Numbers that are blank or whitespace-only are rejected locally after trimming, without
        // any network call.
        if (TextUtils.isEmpty(cardNum)) {
            showToast(R.string.person_card_input_card_number);
        } else {
            //提交
            CardApi.addCard(personId, cardNum, cardType, new ApiCallback<HttpResult>() {
                @Override
                public void onSuccess(HttpResult httpResult) {
                    EventBus.getDefault().post(new CardAddedEvent());
                    showToast(R.string.common_add_success);
                    finish();
                }

                @Override
                public void onFailed(TxException e) {
                    showToast(e.getMessage());
                }
            });
        }
    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.ll_card_type)
    public void onClick(View v) {
        int i = v.getId();
        // Checks the id so only the card type row opens the picker.
        if (i == R.id.ll_card_type) {
            cardTypePicker.show(AddCardActivity.this);
        }
    }
}
