/*
 * Shows one question and its replies. The question id comes from the intent extra. loadData
 * fetches the detail for that id and the current uid. On success it refills the reply list, adds
 * the header on the first load only, binds the question into the header, and shows either one
 * size-capped image or a three-column grid. Tapping the header like button calls IdApi to add or
 * remove the like, changes the QuestBean in place, re-renders and posts a QuestHolder on EventBus.
 * The activity also subscribes to QuestHolder, ReplyLikedEvent and RefreshEvent, either reapplying
 * the like styling or reloading everything.
 */
package com.soltebex.prototype.quest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.adapter.OneImageAdapter;
import com.soltebex.prototype.quest.adapter.ReplyAdapter;
import com.soltebex.prototype.quest.event.QuestHolder;
import com.soltebex.prototype.quest.event.RefreshEvent;
import com.soltebex.prototype.quest.event.ReplyLikedEvent;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.api.QuestApi;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestBean;
import com.soltebex.txutils.network.model.QuestDetailBean;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.DensityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情页
 */
@Router("quest/detail")
public class QuestDetailActivity extends BaseLoginTitleActivity
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Intent extra key that start() writes the question id under. initView reads it back as a
     * String.
     */
    public static final String EXTRA_ID = "extraId";
    /**
     * Bound by QuestDetailActivity_ViewBinding and set to null by its unbind. The network
     * callbacks in loadData test this field for null to tell whether the screen is still alive.
     */
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.rcvReplies)
    RecyclerView rcvReplies;

    private String questId;
    /**
     * The same list instance is handed to replyAdapter. loadData clears and refills it in place
     * rather than replacing it, so the adapter keeps seeing current data.
     */
    private List<QuestDetailBean.RepliesBean> replies = new ArrayList<>();
    private ReplyAdapter replyAdapter;

    // 头部子控件
    protected ImageView avatarView;
    /**
     * These header widgets, and avatarView above, are assigned only by createHeaderView, which
     * runs on the first successful load. Until then they are null.
     */
    protected TextView nameView;
    protected TextView dateView;
    protected TextView likeView;
    protected TextView replyView;
    protected TextView contentView;
    protected TextView replyTitleView;
    protected ImageView singleImageView;
    protected RecyclerView imagesView;

    /**
     * Builds an explicit intent carrying the id as a String extra. Callers with a numeric id
     * convert it first, as QuestListActivity does.
     */
    public static void start(Context context, String questId) {
        context.startActivity(new Intent(context, QuestDetailActivity.class).putExtra(EXTRA_ID, questId));
    }

    @Override
    protected void init() {
        // The activity registers with the event bus before the base initialisation runs.
        registerEventBus();
        super.init();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.quest_title_quest_detail);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quest_activity_quest_detail;
    }

    @Override
    public void initView() {
        // A missing extra leaves questId null. That value is passed unchanged to ReplyAdapter and
        // to the detail request.
        questId = getIntent().getStringExtra(EXTRA_ID);
        srl.setColorSchemeColors(Color.parseColor("#238ceb"));
        // Pulling down reruns the full loadData, which rebuilds replies, header and images.
        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        rcvReplies.setBackgroundColor(getResources().getColor(R.color.darker_bg));
        rcvReplies.setLayoutManager(new LinearLayoutManager(this));
        rcvReplies.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter gets the shared replies list and the question id.
        replyAdapter = new ReplyAdapter(replies, questId);
        replyAdapter.setOnItemChildClickListener(this);
        rcvReplies.setAdapter(replyAdapter);

    }

    /**
     * Inflates with rcvReplies as the parent but attachToRoot false, so layout params come from
     * the list while the adapter attaches the view itself. The child views are cached into the
     * header fields that bindHeader and the image code in loadData write to.
     */
    private View createHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.quest_header_quest_detail, rcvReplies, false);
        avatarView = (ImageView) headerView.findViewById(R.id.ivAvatar);
        nameView = (TextView) headerView.findViewById(R.id.tvName);
        dateView = (TextView) headerView.findViewById(R.id.tvDate);
        likeView = (TextView) headerView.findViewById(R.id.tvLike);
        replyView = (TextView) headerView.findViewById(R.id.tvReply);
        contentView = (TextView) headerView.findViewById(R.id.tvContent);
        replyTitleView = (TextView) headerView.findViewById(R.id.tvReplyTitle);
        singleImageView = (ImageView) headerView.findViewById(R.id.ivOne);
        imagesView = (RecyclerView) headerView.findViewById(R.id.rcvImgs);
        return headerView;
    }

    @Override
    public void loadData() {
        // Turned on here and turned off in onFinish.
        srl.setRefreshing(true);
        String uid = TxUserManager.getUser().getUid();
        // TextUtils.isEmpty is true for both null and "", so a null uid is sent as an empty
        // string.
        if (TextUtils.isEmpty(uid)) {
            uid = "";
        }
        QuestApi.getQuestDetail(questId, uid, new ApiCallback<HttpResult<QuestDetailBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish can arrive after unbind has nulled srl, so the check prevents a
                // NullPointerException.
                if (srl != null) {
                    srl.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(HttpResult<QuestDetailBean> result) {
                // Nothing is shown once the screen is gone (srl is null after unbinding): loading
                // images for a destroyed activity throws.
                if (srl == null) {
                    return;
                }
                final QuestDetailBean data = result.getData();
                // Clear followed by addAll keeps the adapter's list reference. addAll throws if
                // data.getReplies() is null, so the response must carry a list here.
                replies.clear();
                replies.addAll(data.getReplies());
                // The header is added only once. Later refreshes keep the same header views and
                // only rebind them.
                if (replyAdapter.getHeaderLayoutCount() == 0) {
                    replyAdapter.addHeaderView(createHeaderView());
                }
                bindHeader(data);
                replyAdapter.notifyDataSetChanged();

                // A missing quest or image list becomes an empty list, which falls through to the
                // grid branch with no items.
                final List<ImageBean> images = data.getQuest() == null || data.getQuest().getImgs() == null
                        ? new ArrayList<ImageBean>() : data.getQuest().getImgs();
                // Exactly one image uses singleImageView. Zero images, or two or more, use the
                // grid. For example, 3 images give one grid row of 3 cells.
                if (images.size() == 1) {
                    singleImageView.setVisibility(View.VISIBLE);
                    imagesView.setVisibility(View.GONE);
                    ImageBean image = images.get(0);
                    // The caps are the screen width minus 20dp and a third of the screen height.
                    // Example: on a 1080x1920 screen at density 3 the caps are 1020 and 640, so a
                    // 2000x1500 image is capped at 1020x640, while a 400x300 image keeps its own
                    // size. adjustViewBounds then keeps the aspect ratio within those limits.
                    int maxWidth = DensityUtils.getScreenWidth(QuestDetailActivity.this) - DensityUtils.dp2px(QuestDetailActivity.this, 20.0F);
                    int maxHeight = DensityUtils.getScreenHeight(QuestDetailActivity.this) / 3;
                    singleImageView.setMaxWidth(image.getWidth() > maxWidth ? maxWidth : image.getWidth());
                    singleImageView.setMaxHeight(image.getHeight() > maxHeight ? maxHeight : image.getHeight());
                    singleImageView.setAdjustViewBounds(true);
                    // Glide loads a Bitmap into a SimpleTarget, and the callback sets it on the
                    // view by hand.
                    Glide.with(QuestDetailActivity.this).load(image.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            singleImageView.setImageBitmap(resource);
                        }
                    });
                    singleImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageBrowserActivity.launch(QuestDetailActivity.this, (ArrayList) images, 0);
                        }
                    });

                } else {
                    singleImageView.setVisibility(View.GONE);
                    imagesView.setVisibility(View.VISIBLE);
                    // A new grid adapter is created on every successful load. Its click position
                    // is passed to the image browser as the start index.
                    OneImageAdapter imageAdapter = new OneImageAdapter(images);
                    imageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            ImageBrowserActivity.launch(QuestDetailActivity.this, (ArrayList) images, position);
                        }
                    });
                    imagesView.setLayoutManager(new GridLayoutManager(QuestDetailActivity.this, 3));
                    imagesView.setAdapter(imageAdapter);
                }
            }

            @Override
            public void onFailed(TxException e) {
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvReply) {
            if (TextUtils.isEmpty(user.getNick_name())) {
                RouteNavigator.openNickDialog();
            } else {
                // Integer.parseInt needs questId to be numeric, or it throws
                // NumberFormatException. The tapped reply's id and uid are taken from replies at
                // the given position.
                QuestReplyActivity.start(QuestDetailActivity.this, Integer.parseInt(questId), replies.get(position).getId(), replies.get(position).getUid());
            }
        }
    }

    /**
     * Does nothing when the quest is null, so the header keeps whatever it showed before.
     */
    private void bindHeader(QuestDetailBean data) {
        final QuestBean quest = data.getQuest();
        if (quest != null) {
            ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder().defaults().circle().imageView(avatarView).url(quest.getAvatar()).build());
            String date = "";
            try {
                // On a parse failure, date stays "" and the date line shows blank.
                date = DateUtils.reformatDateTime(quest.getCreate_time());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            nameView.setText(quest.getUser_name());
            contentView.setText(quest.getContent());
            dateView.setText(date);
            // A count of zero shows as blank text. For example, love 0 gives "" and love 5 gives
            // "5". The comment count is handled the same way.
            likeView.setText(quest.getLove() > 0 ? String.valueOf(quest.getLove()) : "");
            replyView.setText(quest.getComment() > 0 ? String.valueOf(quest.getComment()) : "");
            replyTitleView.setText(R.string.quest_doctor_reply);
            // Any nonzero is_loved value counts as liked.
            updateLikeView(quest, likeView, quest.getIs_loved() != 0);
            replyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(user.getNick_name())) {
                        RouteNavigator.openNickDialog();
                    } else {
                        QuestReplyActivity.start(QuestDetailActivity.this, quest.getId());
                    }
                }
            });
        }
    }

    /**
     * Sets the colour and icon for the given state and installs a click listener that performs the
     * opposite action, so each successful click flips the button. Both branches do nothing when
     * there is no user, and open the nickname dialog when the nickname is empty. On failure only a
     * toast is shown and the state is unchanged.
     */
    private void updateLikeView(final QuestBean quest, final TextView likeView, boolean liked) {
        if (liked) {
            likeView.setTextColor(getResources().getColor(R.color.red));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_like_red, 0, 0, 0);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 取消点赞
                    TxUser user = TxUserManager.getUser();
                    if (user != null) {
                        if (TextUtils.isEmpty(user.getNick_name())) {
                            RouteNavigator.openNickDialog();
                        } else {
                            // Removing a like needs the loved_id that was stored when the like was
                            // added.
                            IdApi.releaseId(String.valueOf(quest.getLoved_id()), "2", "5", new ApiCallback<HttpResult>() {
                                @Override
                                public void onSuccess(HttpResult result) {
                                    // Example: love 3 becomes 2, is_loved becomes 0, and the text
                                    // shows "2". At love 1 the count becomes 0 and the text
                                    // becomes blank.
                                    quest.setLove(quest.getLove() - 1);
                                    quest.setIs_loved(0);
                                    likeView.setText(quest.getLove() > 0 ? String.valueOf(quest.getLove()) : "");
                                    updateLikeView(quest, likeView, false);
                                    // Other screens, such as QuestListActivity, replace their copy
                                    // of the quest on this event. This activity's own
                                    // onLikeUpdateEvent also receives it and reapplies the same
                                    // styling.
                                    EventBus.getDefault().post(new QuestHolder(quest));
                                }

                                @Override
                                public void onFailed(TxException e) {
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    }
                }
            });
        } else {
            likeView.setTextColor(getResources().getColor(R.color.main_text_color));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_zan, 0, 0, 0);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 点赞
                    TxUser user = TxUserManager.getUser();
                    if (user != null) {
                        if (TextUtils.isEmpty(user.getNick_name())) {
                            RouteNavigator.openNickDialog();
                        } else {
                            IdApi.fetchId(String.valueOf(quest.getId()), "2", "3", new ApiCallback<HttpResult<IdBean>>() {
                                @Override
                                public void onSuccess(HttpResult<IdBean> result) {
                                    // The returned id is kept as loved_id so a later unlike can
                                    // release it.
                                    quest.setLoved_id(result.getData().getId());
                                    quest.setLove(quest.getLove() + 1);
                                    quest.setIs_loved(1);
                                    // After a like the count is at least 1, so the number is shown
                                    // without the zero check.
                                    likeView.setText(String.valueOf(quest.getLove()));
                                    updateLikeView(quest, likeView, true);
                                    EventBus.getDefault().post(new QuestHolder(quest));
                                }

                                @Override
                                public void onFailed(TxException e) {
                                    showToast(e.getMessage());
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * A liked reply changes reply data, so the whole detail is reloaded.
     */
    @Subscribe
    public void ReplyUpdateEvent(ReplyLikedEvent event) {
        loadData();
    }

    /**
     * Reapplies colour, icon and click action from the posted quest's is_loved flag. This uses
     * likeView, which exists only after the header has been built.
     */
    @Subscribe
    public void onLikeUpdateEvent(QuestHolder questHolder) {
        final QuestBean quest = questHolder.getQuest();
        updateLikeView(quest, likeView, quest.getIs_loved() != 0);
    }

    /**
     * Handled like ReplyLikedEvent, with a full reload.
     */
    @Subscribe
    public void onSubReplyLikeUpdateEvent(RefreshEvent refreshEvent) {
        loadData();
    }
}
