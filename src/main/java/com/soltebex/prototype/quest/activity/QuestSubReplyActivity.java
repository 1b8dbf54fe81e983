/*
 * Shows one reply to a quest above its list of sub-replies. initView reads the reply, the
 * sub-reply list, the quest id and an optional position from the launching intent, then puts a
 * header built by createHeaderView on top of the list. The header shows the author, date, like
 * count, reply count, text and a four-column image grid, and its like control switches state
 * through updateLikeState after server calls. Tapping a sub-reply or the reply count opens
 * QuestReplyActivity. A SubReplyEvent adds its sub-reply to the same list the adapter draws from.
 */
package com.soltebex.prototype.quest.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.login.base.BaseLoginTitleActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.adapter.OneImageAdapter;
import com.soltebex.prototype.quest.adapter.SubReplyAdapter2;
import com.soltebex.prototype.quest.event.RefreshEvent;
import com.soltebex.prototype.quest.event.SubReplyEvent;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.activity.recyclerview.DividerItemDecoration;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.db.util.LogUtil;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class QuestSubReplyActivity extends BaseLoginTitleActivity {

    /**
     * These keys are written by start() and read back in initView(), so both sides must use the
     * same constants.
     */
    private static final String EXTRA_SUB_BEAN = "extra_sub_bean";
    private static final String EXTRA_POSITION = "extra_position";
    private static final String EXTRA_REPLY = "extra_reply";
    private static final String EXTRA_ID = "extra_id";

    /**
     * Assigned by QuestSubReplyActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The header views are not bound by the binding class; createHeaderView assigns them from the
     * inflated header, so they stay null until initView has built it.
     */
    protected ImageView avatarView;
    protected TextView nameView;
    protected TextView dateView;
    protected TextView likeView;
    protected TextView replyView;
    protected TextView contentView;
    protected RecyclerView imageRecycler;

    /**
     * This is the same list instance handed to SubReplyAdapter2, so adding to it and then
     * notifying the adapter changes what is shown.
     */
    private ArrayList<QuestDetailBean.RepliesBean.SubBean> subBeans;
    private String questId;
    private QuestDetailBean.RepliesBean replyBean;
    /**
     * Holds -1 when the launching intent carries no position extra.
     */
    private int position;
    SubReplyAdapter2 replyAdapter;
    private OneImageAdapter imageAdapter;
    /**
     * Created as an ArrayList so that the cast in the image click handler holds; filled from the
     * reply's images when the header is built.
     */
    private List<ImageBean> images = new ArrayList<>();

    /**
     * beans must be non-null, or initView() finishes right away. questId must parse as an int
     * before either reply entry point is used.
     */
    public static void start(Context context, QuestDetailBean.RepliesBean bean,
                             ArrayList<QuestDetailBean.RepliesBean.SubBean> beans, String questId, int position) {
        // The reply goes in as a Parcelable and the list as a Serializable ArrayList; initView
        // must read each back with the matching getter.
        Intent intent = new Intent(context, QuestSubReplyActivity.class);
        intent.putExtra(EXTRA_REPLY, bean);
        intent.putExtra(EXTRA_SUB_BEAN, beans);
        intent.putExtra(EXTRA_ID, questId);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected String getTitleText() {
        return "回复详情";
    }

    @Override
    public int getLayoutId() {
        // Registering here makes sure the subscription exists whenever the layout is requested, so
        // later SubReplyEvents reach onSubReplyUpdateEvent.
        registerEventBus();
        return R.layout.quest_activity_sub_reply;
    }

    @Override
    public void initView() {
        replyBean = (QuestDetailBean.RepliesBean) getIntent().getParcelableExtra(EXTRA_REPLY);
        subBeans = (ArrayList<QuestDetailBean.RepliesBean.SubBean>) getIntent().getSerializableExtra(EXTRA_SUB_BEAN);
        questId = getIntent().getStringExtra(EXTRA_ID);
        position = getIntent().getIntExtra(EXTRA_POSITION, -1);
        // Returning early means no adapter or header is set up when either required extra is
        // missing.
        if (replyBean == null || subBeans == null) {
            showToast(R.string.common_wrong_param);
            finish();
            return;
        }
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        // The adapter wraps subBeans itself rather than a copy.
        replyAdapter = new SubReplyAdapter2(subBeans);
        replyAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener's position parameter hides the field of the same name; it is the
                // tapped row. The reply is addressed to the tapped sub-reply's at_uid.
                LogUtil.log("mRepliesBean.getId()=" + replyBean.getId());
                QuestReplyActivity.start(QuestSubReplyActivity.this,
                        Integer.parseInt(questId), replyBean.getId(), subBeans.get(position).getAt_uid());
            }
        });

        // The header is added before the adapter is attached to the RecyclerView.
        replyAdapter.addHeaderView(createHeaderView(replyBean, rv));
        rv.setAdapter(replyAdapter);
        // Any supplied position is highlighted. -1 (missing) skips it.
        if (position != -1) {

            rv.scrollToPosition(position);
            // Marks the chosen sub-reply as selected, then a full notify redraws it highlighted;
            // for example position 2 marks the third entry of subBeans.
            subBeans.get(position).setSelect(true);
            replyAdapter.notifyDataSetChanged();
        }
    }

    private View createHeaderView(final QuestDetailBean.RepliesBean bean, RecyclerView parent) {
        View header = LayoutInflater.from(this).inflate(R.layout.quest_header_sub_reply, parent, false);
        avatarView = (ImageView) header.findViewById(R.id.ivAvatar);
        nameView = (TextView) header.findViewById(R.id.tvName);
        dateView = (TextView) header.findViewById(R.id.tvDate);
        likeView = (TextView) header.findViewById(R.id.tvLike);
        replyView = (TextView) header.findViewById(R.id.tvReply);
        contentView = (TextView) header.findViewById(R.id.tvContent);
        imageRecycler = (RecyclerView) header.findViewById(R.id.rcvImgs);

        ImageConfigManager.getInstance().loadImage(this, new ImageOptionsBuilder()
                .circle()
                .url(bean.getAvatar())
                .imageView(avatarView)
                .build());
        nameView.setText(bean.getUser_name());
        try {
            // If the create time cannot be parsed, the date view keeps its layout text and the
            // rest of the header is still filled.
            dateView.setText(DateUtils.reformatDateTime(bean.getCreate_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A count of 0 shows blank, while 5 shows "5".
        likeView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");
        // The reply count comes from the reply's own sub list, so sub-replies added later through
        // SubReplyEvent do not change it.
        replyView.setText(bean.getSub().size() > 0 ? String.valueOf(bean.getSub().size()) : "");
        contentView.setText(String.valueOf(bean.getContent()));

        imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        images.addAll(bean.getImgs());
        imageAdapter = new OneImageAdapter(images);
        imageRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBrowserActivity.launch(QuestSubReplyActivity.this, (ArrayList<ImageBean>) images, position);
            }
        });
        imageAdapter.notifyDataSetChanged();
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike a sub-reply tap, this targets the reply's own author uid.
                QuestReplyActivity.start(QuestSubReplyActivity.this, Integer.parseInt(questId), replyBean.getId(), replyBean.getUid());

            }
        });
        // Any nonzero is_loved value counts as liked.
        updateLikeState(bean, likeView, bean.getIs_loved() != 0);
        return header;
    }

    @Override
    public void initData() {

    }

    /**
     * Paints the like view red or plain and installs the click listener for the opposite action.
     * Each call replaces the previous listener, so one tap triggers either a like or an unlike,
     * never both. Bean fields and text change only inside onSuccess, so a call that does not
     * succeed leaves the displayed state as it was.
     */
    private void updateLikeState(final QuestDetailBean.RepliesBean bean, final TextView likeTextView, boolean isAdd) {
        if (isAdd) {
            likeTextView.setTextColor(getResources().getColor(R.color.red));
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_like_red, 0, 0, 0);
            likeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Releases the id stored in loved_id, which the like path saves from the fetch
                    // result.
                    IdApi.releaseId(String.valueOf(bean.getLoved_id()), "4", "5", new ApiCallback<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult result) {
                            // For example, a count of 1 becomes 0 and the view shows blank.
                            bean.setLove(bean.getLove() - 1);
                            bean.setIs_loved(0);
                            likeTextView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");
                            // Calling back with false swaps in the like listener for the next tap.
                            updateLikeState(bean, likeTextView, false);
                            // The event has no payload; subscribers only learn that a like
                            // changed.
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                    });
                }
            });
        } else {
            likeTextView.setTextColor(getResources().getColor(R.color.main_text_color));
            likeTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_zan, 0, 0, 0);
            likeTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdApi.fetchId(String.valueOf(bean.getId()), "4", "3", new ApiCallback<HttpResult<IdBean>>() {
                        @Override
                        public void onSuccess(HttpResult<IdBean> result) {
                            // The returned id is kept so that the next unlike can release it.
                            bean.setLoved_id(result.getData().getId());
                            bean.setLove(bean.getLove() + 1);
                            bean.setIs_loved(1);
                            likeTextView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");
                            updateLikeState(bean, likeTextView, true);
                            EventBus.getDefault().post(new RefreshEvent());
                        }
                    });
                }
            });
        }
    }

    @Subscribe
    public void onSubReplyUpdateEvent(SubReplyEvent event) {
        // An event with a null sub-reply is ignored.
        if (null != event.getSubBean()) {
            subBeans.add(event.getSubBean());
            replyAdapter.notifyDataSetChanged();
            // Scrolls to the index equal to the new list size, moving the view toward the newly
            // added entry.
            rv.scrollToPosition(subBeans.size());
        }

    }
}
