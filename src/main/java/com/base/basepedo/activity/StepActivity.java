/*
 * Step-count ranking screen shown only behind the login check. It has a cover for the day's
 * champion, a header with the user's own rank, steps and likes, and a paged list of ranked users
 * whose likes can be toggled. loadData fetches page currentPage. Page 1 replaces the list, and
 * later pages, triggered by load-more, are appended. Each successful response stores selfBean and
 * rebinds the header and cover. The header click handlers do nothing until selfBean is set.
 * Toggling a like changes the item at once and then calls IdApi to confirm.
 */
package com.base.basepedo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.basepedo.R;
import com.base.basepedo.adapter.StepRankAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.api.StepApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.StepRankBean;

import java.util.ArrayList;

/**
 * Registers this screen under the router path "step".
 */
@Router("step")
public class StepActivity extends BaseLoginTitleActivity implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_cover_avatar)
    ImageView ivCoverAvatar;
    @BindView(R.id.tv_cover_name)
    TextView tvCoverName;

    private StepRankAdapter adapter;

    /**
     * Starts at 1. Load-more increments it, each success overwrites it with the server's
     * current_page, and a failed later page decrements it again.
     */
    private int currentPage = 1;
    /**
     * Taken from the last response and compared with currentPage to decide which flag appendData
     * gets.
     */
    private int pageCount;
    private TextView myRankingView;
    private TextView stepCountView;
    private TextView likeCountView;
    private ImageView likeIcon;
    private View headerView;
    /**
     * Null until the first successful fetch; onClick checks for null before using it.
     */
    private StepRankBean.SelfBean selfBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.step_count);
    }

    @Override
    public void initData() {
        // The login check is enabled ahead of super.initData(), so the flag is already set while
        // the base initialization runs.
        setLoginCheckEnabled(true);
        super.initData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.step_activity_step;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // initHeader assigns headerView, so it must run before addHeaderView below.
        initHeader();
        adapter = new StepRankAdapter(new ArrayList<StepRankBean.RankBean>());
        adapter.addHeaderView(headerView);
        adapter.setOnItemChildClickListener(new BaseTxAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseTxAdapter adapter, final View view, int position) {
                final StepRankBean.RankBean item = (StepRankBean.RankBean) adapter.getItem(position);
                // Both uids are compared as strings. Rows exist only after a successful fetch, and
                // that fetch sets selfBean, so selfBean.getId() is available here.
                if (user.getUid().equals("" + item.getUid())) {//点赞自己
                    LoveActivity.start(StepActivity.this, selfBean.getId());
                } else {//点赞别人
                    // These views are looked up inside the clicked child view, not the whole row.
                    final ImageView likeIconView = (ImageView) view.findViewById(R.id.iv_like);
                    final TextView likeCountTextView = (TextView) view.findViewById(R.id.tv_like_number);
                    // The like state is changed on screen and in the item before the request is
                    // sent. The view stays disabled until either callback runs, so repeat taps
                    // cannot send a second request. Both callbacks re-enable the view; a failed
                    // request restores the previous state.
                    if (item.getIs_loved() == 1) {//取消点赞
                        likeIconView.setImageResource(R.drawable.step_ic_unlike);
                        likeIconView.startAnimation(AnimationUtils.loadAnimation(StepActivity.this, R.anim.step_anim_love));
                        // For example, a love count of 12 shows 11 and the item stores 11. On
                        // error, getLove() + 1 brings it back to 12.
                        likeCountTextView.setText("" + (item.getLove() - 1));
                        item.setIs_loved(0);
                        item.setLove(item.getLove() - 1);
                        view.setEnabled(false);
                        // Unliking sends the item's loved_id. A like made on this screen sets
                        // loved_id in fetchId's success callback below.
                        IdApi.releaseId("" + item.getLoved_id(), "5", "5", new ApiCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult result) {
                                view.setEnabled(true);
                            }

                            @Override
                            public void onError(TxException e) {
                                likeIconView.setImageResource(R.drawable.step_ic_like);
                                // getLove() has already been lowered, so adding 1 returns the
                                // count to its value before the tap.
                                likeCountTextView.setText("" + (item.getLove() + 1));
                                item.setIs_loved(1);
                                item.setLove(item.getLove() + 1);
                                view.setEnabled(true);
                            }
                        });
                    } else {//点赞
                        likeIconView.setImageResource(R.drawable.step_ic_like);
                        likeIconView.startAnimation(AnimationUtils.loadAnimation(StepActivity.this, R.anim.step_anim_love));
                        likeCountTextView.setText("" + (item.getLove() + 1));
                        item.setIs_loved(1);
                        item.setLove(item.getLove() + 1);
                        view.setEnabled(false);
                        IdApi.fetchId("" + item.getId(), "5", "3", new ApiCallback<HttpResult<IdBean>>() {
                            @Override
                            public void onSuccess(HttpResult<IdBean> result) {
                                // Keeping the returned id lets a later unlike on this row send it
                                // to releaseId.
                                item.setLoved_id(result.getData().getId());
                                view.setEnabled(true);
                            }

                            @Override
                            public void onError(TxException e) {
                                likeIconView.setImageResource(R.drawable.step_ic_unlike);
                                likeCountTextView.setText("" + (item.getLove() - 1));
                                item.setIs_loved(0);
                                item.setLove(item.getLove() - 1);
                                view.setEnabled(true);
                            }
                        });
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the weekly view for the tapped row, passing its background, its uid as a
                // string, its name and its avatar.
                StepRankBean.RankBean item = StepActivity.this.adapter.getItem(position);
                WeekStepActivity.start(StepActivity.this, item.getBackground(), "" + item.getUid(), item.getName(), item.getAvatar());
            }
        });
        adapter.setLoadMore(20, true);
        adapter.setOnLoadMoreListener(new BaseTxAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced first. loadData replaces the list only when currentPage is
                // 1 and appends otherwise.
                currentPage++;
                loadData();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void initHeader() {
        // Inflated against recyclerView but not attached, because the adapter adds it as a header.
        headerView = getLayoutInflater().inflate(R.layout.step_header_step, recyclerView, false);
        TextView rankingView = (TextView) headerView.findViewById(R.id.tv_ranking);
        myRankingView = (TextView) headerView.findViewById(R.id.tv_my_ranking);
        TextView nameView = (TextView) headerView.findViewById(R.id.tv_name);
        ImageView avatarView = (ImageView) headerView.findViewById(R.id.iv_avatar);
        stepCountView = (TextView) headerView.findViewById(R.id.tv_step);
        likeCountView = (TextView) headerView.findViewById(R.id.tv_like_number);
        likeIcon = (ImageView) headerView.findViewById(R.id.iv_like);
        LinearLayout itemStepLayout = (LinearLayout) headerView.findViewById(R.id.item_step);
        LinearLayout likeLayout = (LinearLayout) headerView.findViewById(R.id.ll_like);
        // The header hides the rank-number column and shows the user's own ranking text instead.
        rankingView.setVisibility(View.INVISIBLE);
        myRankingView.setVisibility(View.VISIBLE);
        // The name and avatar come from the logged-in user, so they appear before any ranking
        // response arrives.
        nameView.setText(user.getNick_name());
        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                .url(user.getAvatar())
                .imageView(avatarView)
                .circle()
                .build());
        // Both header areas share onClick, which tells them apart by view id.
        itemStepLayout.setOnClickListener(this);
        likeLayout.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        if (currentPage == 1) {
            StepApi.fetchRank(null, "" + currentPage, null, new ApiCallback<HttpResult<StepRankBean>>(this) {
                @Override
                public void onSuccess(HttpResult<StepRankBean> result) {
                    // The page number is replaced by the server's value, not kept from the
                    // request.
                    currentPage = result.getData().getCurrent_page();
                    pageCount = result.getData().getPage_count();
                    selfBean = result.getData().getSelf();
                    bindRankData(result.getData());
                    // The first page replaces the whole list instead of appending to it.
                    adapter.setData(result.getData().getRank());
                }

                @Override
                public void onFailed(TxException e) {
                }
            });
        } else {
            StepApi.fetchRank(null, "" + currentPage, null, new ApiCallback<HttpResult<StepRankBean>>() {
                @Override
                public void onSuccess(HttpResult<StepRankBean> result) {
                    currentPage = result.getData().getCurrent_page();
                    pageCount = result.getData().getPage_count();
                    selfBean = result.getData().getSelf();
                    bindRankData(result.getData());
                    // The flag is false only on the last page. For example, page 3 of 3 passes
                    // false, while page 2 of 3 passes true.
                    if (currentPage == pageCount) {
                        adapter.appendData(result.getData().getRank(), false);
                    } else {
                        adapter.appendData(result.getData().getRank(), true);
                    }
                }

                @Override
                public void onError(TxException e) {
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. setLoadMoreState gets true only for result code 30041.
                    currentPage--;
                    adapter.setLoadMoreState(e.getResultCode() == 30041);
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }

    private void bindRankData(StepRankBean data) {
        StepRankBean.ChampionBean championBean = data.getChampion();
        // This local shadows the field but holds the same object, because both callbacks store
        // getSelf() before calling this method.
        StepRankBean.SelfBean selfBean = data.getSelf();
        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                .url(championBean.getAvatar())
                .imageView(ivCoverAvatar)
                .circle()
                .build());
        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                .url(championBean.getBackground())
                .imageView(ivCover)
                .placeholder(R.drawable.step_empty_cover)
                .build());
        // TextUtils.isEmpty is true for both null and "", so a missing champion name shows "暂无".
        tvCoverName.setText("今日封面：" + (TextUtils.isEmpty(championBean.getName()) ? "暂无" : championBean.getName()));
        // A positive order is shown directly. Otherwise the text is one past the size of this
        // response's rank list; for example, 20 rows shows "第21名".
        if (selfBean.getOrder() > 0) {
            myRankingView.setText("第" + selfBean.getOrder() + "名");
        } else {
            myRankingView.setText("第" + (data.getRank().size() + 1) + "名");
        }
        stepCountView.setText(String.valueOf(selfBean.getStep()));
        likeCountView.setText(String.valueOf(selfBean.getLove()));
        // Only is_loved == 1 shows the filled icon; any other value shows the empty one.
        if (selfBean.getIs_loved() == 1) {
            likeIcon.setImageResource(R.drawable.step_ic_like);
        } else {
            likeIcon.setImageResource(R.drawable.step_ic_unlike);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches do nothing until the first fetch has set selfBean.
        int id = v.getId();
        if (id == R.id.item_step) {
            if (selfBean != null) {
                WeekStepActivity.start(StepActivity.this, selfBean.getBackground(), "" + selfBean.getUid(), selfBean.getName(), selfBean.getAvatar());
            }
        } else if (id == R.id.ll_like) {
            if (selfBean != null) {
                LoveActivity.start(StepActivity.this, selfBean.getId());
            }
        }
    }
}
