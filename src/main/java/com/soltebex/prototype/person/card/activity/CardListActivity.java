/*
 * Lists the cards of one family member, passed in as a serialized FamilyBean, and lets the user
 * add or delete them. loadData fetches the cards for the member's pid and refills the shared cards
 * list that the adapter was built over, then notifies it. Adding goes to AddCardActivity, whose
 * CardAddedEvent triggers a reload here; deleting asks for confirmation, calls the API, posts
 * CardDeletedEvent for other screens and reloads directly. The activity registers on EventBus when
 * the layout is requested and unregisters in onDestroy.
 */
package com.soltebex.prototype.person.card.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.soltebex.prototype.person.R;
import com.soltebex.prototype.baselibrary.util.ViewUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.person.event.CardDeletedEvent;
import com.soltebex.prototype.person.event.CardAddedEvent;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.CardApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.CardBean;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc: 就诊卡列表页
 */

public class CardListActivity extends BaseLoginTitleActivity {

    private static final String EXTRA_FAMILY = "family";
    private com.soltebex.prototype.person.card.adapter.CardAdapter adapter;

    @BindView(R.id.rcv_cards)
    RecyclerView rcvCards;

    private FamilyBean family;
    /**
     * Same list instance the adapter holds; it is only cleared and refilled, never reassigned, so
     * notifyDataSetChanged sees the new content.
     */
    private List<CardBean> cards = new ArrayList<>();

    public static void start(Context context, FamilyBean familyBean) {
        Intent intent = new Intent(context, CardListActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyBean);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        // By operator precedence the suffix attaches only to the name branch: an empty name yields
        // just the phone, while a name N yields N + 的 + the card label.
        return TextUtils.isEmpty(family.getName()) ? family
                .getPhone() : family.getName() + "的" + getString(R.string.person_card);
    }

    @Override
    public int getLayoutId() {
        // Registering for events here pairs with the unregister call in onDestroy.
        registerEventBus();
        return R.layout.person_activity_card_list;
    }

    @Override
    public void initData() {
        family = (FamilyBean) getIntent().getSerializableExtra(EXTRA_FAMILY);

        setTitleBarOptions(false, true, false);
        getRightTextView().setText(R.string.common_add);
        getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric pid is turned into a string because AddCardActivity carries the
                // person id as a String extra.
                AddCardActivity.start(CardListActivity.this, String.valueOf(family.getPid()));
            }
        });

        rcvCards.setLayoutManager(new LinearLayoutManager(this));
        adapter = new com.soltebex.prototype.person.card.adapter.CardAdapter(cards);
        adapter.setOnItemLongClickListener(new BaseTxAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                confirmDelete((CardBean) adapter.getItem(position));
                // Returning false reports the long click as not consumed.
                return false;
            }
        });
        rcvCards.setAdapter(adapter);
        ViewUtils.bindEmptyView(this, rcvCards, adapter, getString(R.string.common_no_data));
    }

    private void confirmDelete(final CardBean card) {
        new AlertDialog.Builder(this).setMessage(R.string.person_card_confirm_delete).setPositiveButton(R.string
                .common_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteCard(card);
            }
        }).setNegativeButton(R.string.common_cancel, null).create().show();
    }

    private void deleteCard(CardBean card) {
        CardApi.deleteCard(card.getId() + "", new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult httpResult) {
                EventBus.getDefault().post(new CardDeletedEvent());
                showToast(R.string.common_delete_success);
                // Reloads directly instead of through an event, since this class subscribes only
                // to CardAddedEvent.
                loadData();
            }

            // A failed delete leaves the list untouched and shows nothing; only success refreshes.
            @Override
            public void onFailed(TxException e) {
            }
        });
    }

    @Override
    public void loadData() {
        CardApi.getCards(family.getPid() + "", new ApiCallback<HttpResult<List<CardBean>>>(this) {

            @Override
            public void onSuccess(HttpResult<List<CardBean>> httpCardResult) {
                // Clear then addAll keeps the adapter's list reference; if the server returns
                // fewer cards, stale rows disappear.
                cards.clear();
                cards.addAll(httpCardResult.getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(TxException e) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCardEvent(CardAddedEvent event) {
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
