/*
 * Lists questions for the logged-in user on top of a pull-to-refresh list base class. initView
 * first checks the login state and finishes the activity when there is no user. It then sets up a
 * post button that needs a nickname. loadNewer and loadOlder both call QuestApi.getQuestList with
 * the uid and an id boundary, and keep the returned call. Tapping a row opens QuestDetailActivity,
 * and tapping its reply button opens QuestReplyActivity. Reply deletions and likes posted on
 * EventBus trigger refresh(). A QuestHolder event replaces the matching row in place.
 */
package com.soltebex.prototype.quest.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.base.BasePullToRefreshListTitleActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.adapter.QuestAdapter;
import com.soltebex.prototype.quest.event.QuestHolder;
import com.soltebex.prototype.quest.event.ReplyDeletedEvent;
import com.soltebex.prototype.quest.event.ReplyLikedEvent;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.QuestApi;
import com.soltebex.txutils.network.model.QuestBean;
import com.soltebex.txutils.network.model.TxUser;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 问题列表
 */
@Router("quest/list")
public class QuestListActivity extends BasePullToRefreshListTitleActivity<QuestBean>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * user and uid are set by checkLogin. They stay null when no user is logged in.
     */
    private TxUser user;
    private String uid;

    @Override
    protected List parseList(Object data) {
        // Every parsed page goes through filterList, which returns the list unchanged here.
        return filterList((List<QuestBean>) data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The activity registers with the event bus before the base onCreate runs.
        registerEventBus();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        checkLogin();
        setTitleBarOptions(true, false, false);
        getTitleRightIcon().setImageResource(R.drawable.quest_ic_post);
        getTitleRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(user.getNick_name())) {
                    RouteNavigator.openNickDialog();
                } else {
                    openActivity(QuestPostActivity.class);
                }
            }
        });
        rv.setBackgroundColor(getResources().getColor(R.color.darker_bg));
        super.initView();
    }

    @Override
    protected void loadNewer(int page, String questId, ApiCallback listener) {
        // Newer pages put the boundary id in the second parameter and "" in the third. loadOlder
        // does the reverse.
        call = QuestApi.getQuestList(uid, questId, "", listener);
    }

    @Override
    protected void loadOlder(int page, String questId, ApiCallback listener) {
        call = QuestApi.getQuestList(uid, "", questId, listener);
    }

    /**
     * Returns its input unchanged, so no questions are dropped.
     */
    protected List<QuestBean> filterList(List<QuestBean> questBeen) {
        return questBeen;
    }

    @Override
    protected int getFirstId(List data) {
        // The first id is always reported as 0, whatever the list holds.
        return 0;
    }

    @Override
    protected int getLastId(List data) {
        // Uses the id of the last item. The list must be non-empty, because get(-1) throws.
        return ((QuestBean) data.get(data.size() - 1)).getId();
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Returning false switches off loading more pages.
        return false;
    }

    @Override
    protected BaseQuickAdapter<QuestBean, BaseViewHolder> createAdapter() {
        QuestAdapter questAdapter = new QuestAdapter(dataList);
        questAdapter.setOnItemChildClickListener(this);
        return questAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The int id is turned into the String form that QuestDetailActivity.start expects.
        QuestDetailActivity.start(this, dataList.get(position).getId() + "");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvReply) {
            if (TextUtils.isEmpty(user.getNick_name())) {
                RouteNavigator.openNickDialog();
            } else {
                QuestReplyActivity.start(QuestListActivity.this, dataList.get(position).getId());
            }
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.quest_title_public);
    }

    // MARK: === common ===

    protected void checkLogin() {
        // With no logged-in user, the activity shows a toast, opens the login route and finishes.
        // Otherwise it caches the uid used by both load methods.
        user = TxUserManager.getUser();
        if (user == null) {
            showToast(getString(R.string.login_first));
            RouteNavigator.openLoginNoStart();
            finish();
        } else {
            uid = user.getUid();
        }
    }

    // MARK: === EventBus ===

    @Subscribe
    public void onQuestUpdateEvent(ReplyDeletedEvent deletedEvent) {
        refresh();
    }

    @Subscribe
    public void ReplyUpdateEvent(ReplyLikedEvent updateEvent) {
        refresh();
    }

    /**
     * Searches dataList for the first item with the same id, replaces it with the posted bean and
     * redraws only that row. Example: if id 42 sits at index 3, only row 3 is updated. When no id
     * matches, nothing changes.
     */
    @Subscribe
    public void onLikeUpdateEvent(QuestHolder questHolder) {
        QuestBean questBean = questHolder.getQuest();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            if (dataList.get(i).getId() == questBean.getId()) {
                dataList.set(i, questBean);
                listAdapter.notifyItemChanged(i);
                return;
            }
        }
    }
}
