/*
 * Route target card/manage that lists the user's family members, each with a card count, and opens
 * CardListActivity for the tapped member. loadData fetches the families and refills the shared
 * families list that FamilyAdapter was built over. Both CardAddedEvent and CardDeletedEvent
 * trigger a full reload so the counts stay current after changes made on the card screens.
 */
package com.soltebex.prototype.person.card.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.person.R;
import com.soltebex.prototype.login.base.BaseCertTitleActivity;
import com.soltebex.prototype.person.card.adapter.FamilyAdapter;
import com.soltebex.prototype.person.event.CardAddedEvent;
import com.soltebex.prototype.person.event.CardDeletedEvent;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.network.api.FamilyApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.FamilyBean;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 就诊卡管理
 */

@Router("card/manage")
public class CardManageActivity extends BaseCertTitleActivity {

    @BindView(R.id.rcvFamilies)
    RecyclerView rcvFamilies;

    private FamilyAdapter adapter;
    private List<FamilyBean> families = new ArrayList<>();

    @Override
    protected String getTitleText() {
        return getString(R.string.person_card_manage);
    }

    @Override
    public int getLayoutId() {
        // Turns on the login check and registers this screen on EventBus while the layout id is
        // requested.
        setCheckLogin(true);
        registerEventBus();
        return R.layout.person_activity_card;
    }

    @Override
    public void initData() {
        rcvFamilies.setLayoutManager(new LinearLayoutManager(this));
        rcvFamilies.addItemDecoration(new DividerItemDecoration(this, 1));
        adapter = new FamilyAdapter(families);
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The item is passed whole, as the serializable extra that CardListActivity reads
                // back in initData.
                CardListActivity.start(CardManageActivity.this, (FamilyBean) adapter.getItem(position));
            }
        });
        rcvFamilies.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        FamilyApi.loadFamilies(new ApiCallback<HttpResult<List<FamilyBean>>>(this) {
            @Override
            public void onSuccess(HttpResult<List<FamilyBean>> result) {
                // Cleared and refilled in place so the adapter, which holds this same list, sees
                // the new members.
                families.clear();
                families.addAll(result.getData());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteCardEvent(CardDeletedEvent event) {
        loadData();
    }

}
