/*
 * Binds replies on a question's detail screen: avatar, date, name, content, like count, a reply
 * count equal to the number of sub replies, images in a three-column grid, and up to five sub
 * replies in a nested list. With more than five, a footer shows the total and opens the full
 * sub-reply screen. Likes toggle through setLikeState as in the question list, with the reply bean
 * tagged on the view so that server callbacks skip rows rebound elsewhere. ReplyClickSpan offers
 * blue, un-underlined clickable text that forwards taps to a listener.
 */
package com.soltebex.prototype.quest.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.quest.R;
import com.soltebex.prototype.quest.activity.QuestReplyActivity;
import com.soltebex.prototype.quest.activity.QuestSubReplyActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestDetailBean;
import com.soltebex.txutils.network.model.TxUser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：问题回复适配器<br>
 */
public class ReplyAdapter extends BaseQuickAdapter<QuestDetailBean.RepliesBean, BaseViewHolder> {

    /**
     * The question id as a string; it is passed on to the sub-reply screen and parsed to an int
     * when a sub reply is tapped, so it must hold a decimal integer.
     */
    private String questId;

    public ReplyAdapter(List<QuestDetailBean.RepliesBean> dataList, String questId) {
        super(R.layout.quest_item_reply, dataList);

        this.questId = questId;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestDetailBean.RepliesBean item) {
        bindReply(helper, item);
    }

    /**
     * Rebuilds the image and sub-reply adapters on every bind, so a recycled row never keeps
     * another reply's lists.
     */
    protected void bindReply(BaseViewHolder holder, final QuestDetailBean.RepliesBean bean) {
        ImageConfigManager.getInstance().loadImage(mContext,
                new ImageOptionsBuilder()
                        .defaults()
                        .url(bean.getAvatar())
                        .imageView((ImageView) holder.getView(R.id.ivAvatar))
                        .build());

        String stringDate = "";
        try {
            stringDate = DateUtils.reformatDateTime(bean.getCreate_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvDate, stringDate);

        // The reply count shown is the size of the sub list, not a separate server count; zero
        // shows blank.
        holder.setText(R.id.tvName, bean.getUser_name())
                .setText(R.id.tvContent, bean.getContent())
                .setText(R.id.tvLike, bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "")
                .setText(R.id.tvReply, bean.getSub().size() > 0 ? String.valueOf(bean.getSub().size()) : "")
                .addOnClickListener(R.id.tvReply);

        // Like state is applied after the counts are set, so the colors and click listeners match
        // is_loved of the reply now shown.
        TextView likeView = (TextView) holder.getView(R.id.tvLike);
        if (bean.getIs_loved() == 0) {
            setLikeState(bean, likeView, false);
        } else {
            setLikeState(bean, likeView, true);
        }

        // Unlike the question list, there is no single-image case: every reply's images, whether
        // one or none, go to the grid.
        final List<ImageBean> imgs = bean.getImgs();
        OneImageAdapter imageAdapter = new OneImageAdapter(imgs);
        imageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBrowserActivity.launch(mContext, (ArrayList<ImageBean>) imgs, position);
            }
        });

        RecyclerView imageRecycler = (RecyclerView) holder.getView(R.id.rcvImages);
        imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageRecycler.setAdapter(imageAdapter);

        // subShownList is the list the sub adapter displays, so click positions index into it and
        // not into the full subs list.
        final List<QuestDetailBean.RepliesBean.SubBean> subs = bean.getSub();
        final RecyclerView subReplyRecycler = (RecyclerView) holder.getView(R.id.rcvSubReply);
        subReplyRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        final ArrayList<QuestDetailBean.RepliesBean.SubBean> subShownList = new ArrayList<>();
        // With no sub replies, the list is emptied (a recycled row may still hold another reply's).
        switch (subs.size()) {
            case 0:
                subReplyRecycler.setAdapter(null);
                break;
            default:
                // 最多显示 5 条子回复，其余通过底部入口查看
                if (subs.size() > 5) {
                    // For example, eight sub replies show the first five through subList(0, 5),
                    // and the footer reads 共8条回复 >.
                    subShownList.addAll(subs.subList(0, 5));
                } else {
                    subShownList.addAll(subs);
                }
                SubReplyAdapter subAdapter = new SubReplyAdapter(subShownList);
                if (subs.size() > 5) {
                    // The cast requires getSub to return an ArrayList, since the footer passes the
                    // full list on to the next screen.
                    View subFooter = createSubReplyFooter(bean, (ArrayList<QuestDetailBean.RepliesBean.SubBean>) subs, subReplyRecycler);
                    subAdapter.addFooterView(subFooter);
                }
                subAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (subs.size() > 0) {
                            // Tapping a sub reply opens the reply screen for this question and
                            // reply, aimed at that sub reply's at_uid.
                            QuestReplyActivity.start(mContext, Integer.parseInt(questId),
                                    bean.getId(), subShownList.get(position).getAt_uid());
                        }
                    }
                });
                subReplyRecycler.setAdapter(subAdapter);
                break;
        }
    }

    /**
     * Inflates the footer against the sub list without attaching it, so the recycler's layout
     * params apply; tapping its container opens the full sub-reply screen with this reply and all
     * of its sub replies.
     */
    private View createSubReplyFooter(final QuestDetailBean.RepliesBean bean,
                                      final ArrayList<QuestDetailBean.RepliesBean.SubBean> subs,
                                      final RecyclerView subReplyRecycler) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.quest_footer_sub_reply, subReplyRecycler, false);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.llContainer);
        TextView subCountView = (TextView) view.findViewById(R.id.tvCount);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestSubReplyActivity.start(mContext, bean, subs, questId, -1);
            }
        });
        subCountView.setText("共" + subs.size() + "条回复 >");
        return view;
    }

    /**
     * Re-tagging the view on every state change keeps the tag pointing at the reply this row
     * shows, which the callbacks below compare against.
     */
    private void setLikeState(final QuestDetailBean.RepliesBean bean, final TextView likeView, boolean isLiked) {
        likeView.setTag(R.id.tvLike, bean);
        if(isLiked) {
            likeView.setTextColor(mContext.getResources().getColor(R.color.red));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_like_red, 0, 0, 0);

            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same gate as the question list: with no user nothing happens, and an empty
                    // nickname opens the nickname dialog first.
                    TxUser user = TxUserManager.getUser();
                    if (user == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(user.getNick_name())) {
                        RouteNavigator.openNickDialog();
                    } else {
                        // Unliking uses the loved_id recorded when the like succeeded; the reply
                        // bean is updated before the tag check so its counts survive rebinding.
                        IdApi.releaseId(String.valueOf(bean.getLoved_id()), "4", "5", new ApiCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult result) {
                                bean.setLove(bean.getLove() - 1);
                                bean.setIs_loved(0);
                                if (likeView.getTag(R.id.tvLike) != bean) {
                                    return;
                                }
                                // The count drops back to blank at zero, matching how bindReply
                                // shows it.
                                likeView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");

                                setLikeState(bean, likeView, false);
                            }
                        });
                    }
                }
            });
        } else {
            likeView.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_zan, 0, 0, 0);

            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TxUser user = TxUserManager.getUser();
                    if (user == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(user.getNick_name())) {
                        RouteNavigator.openNickDialog();
                    } else {
                        IdApi.fetchId(String.valueOf(bean.getId()), "4", "3", new ApiCallback<HttpResult<IdBean>>() {
                            @Override
                            public void onSuccess(HttpResult<IdBean> result) {
                                // Storing the returned id as loved_id lets the next tap release
                                // this exact like.
                                bean.setLoved_id(result.getData().getId());
                                bean.setIs_loved(1);
                                bean.setLove(bean.getLove() + 1);
                                if (likeView.getTag(R.id.tvLike) != bean) {
                                    return;
                                }
                                likeView.setText(String.valueOf(bean.getLove()));

                                setLikeState(bean, likeView, true);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Clickable text styled in the button blue without an underline; the tap goes straight to the
     * listener given at construction.
     */
    public class ReplyClickSpan extends ClickableSpan {
        private View.OnClickListener listener;
        private String text;

        public ReplyClickSpan(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The color is read from resources on each draw, using the adapter's context.
            ds.setColor(mContext.getResources().getColor(R.color.btn_blue));

            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }
}
