/*
 * Renders sub-replies of a reply. Each row shows name, content, like count, browse count, date,
 * avatar and a three-column image grid. Selected rows pulse their background with an endless
 * animator that is kept as a view tag, so a recycled row can cancel it. The like button toggles
 * through IdApi and changes the bean in place. Each callback then touches the TextView only if
 * that view is still tagged with the same bean.
 */
package com.soltebex.prototype.quest.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.quest.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestDetailBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复下的子回复条目
 */
public class SubReplyAdapter2 extends BaseTxAdapter<QuestDetailBean.RepliesBean.SubBean> {

    public SubReplyAdapter2(List<QuestDetailBean.RepliesBean.SubBean> list) {
        super(R.layout.quest_item_sub_reply_detail, list);
    }

    @Override
    protected void convert(TxViewHolder holder, final QuestDetailBean.RepliesBean.SubBean bean) {
        // Zero counts show as blank. The reply slot shows the browse count, not a reply count.
        holder.setText(R.id.tvName, bean.getUser_name())
                .setText(R.id.tvContent, bean.getContent())
                .setText(R.id.tvLike, bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "")
                .setText(R.id.tvReply, bean.getBrowse() > 0 ? String.valueOf(bean.getBrowse()) : "");
        try {
            // On a parse failure the date text is left as it was.
            holder.setText(R.id.tvDate, DateUtils.reformatDateTime(bean.getCreate_time()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        ImageConfigManager.getInstance().loadImage(mContext, new ImageOptionsBuilder().defaults().circle().url(bean.getAvatar()).imageView(((ImageView) holder.getView(R.id.ivAvatar))).build());
        updateLikeView(bean, (TextView) holder.getView(R.id.tvLike), bean.getIs_loved() != 0);
        View container = holder.getView(R.id.llContainer);
        // A recycled view may still carry an animator started for another bean. It is cancelled
        // and the background reset to white before this row's state is applied.
        Object running = container.getTag(R.id.llContainer);
        if (running instanceof ObjectAnimator) {
            ((ObjectAnimator) running).cancel();
            container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            container.setTag(R.id.llContainer, null);
        }
        if (bean.isSelect()) {
            // Fades between bg_color and white over 3000 ms per pass. ArgbEvaluator blends each
            // colour channel, rather than interpolating the packed ints. REVERSE with INFINITE
            // repeats makes it pulse until it is cancelled on rebind.
            ObjectAnimator anim = ObjectAnimator.ofInt(container, "backgroundColor", mContext.getResources().getColor(R.color.bg_color), mContext.getResources().getColor(R.color.white));
            anim.setDuration(3000);
            anim.setEvaluator(new ArgbEvaluator());
            anim.setRepeatCount(ValueAnimator.INFINITE);
            anim.setRepeatMode(ValueAnimator.REVERSE);
            anim.start();
            container.setTag(R.id.llContainer, anim);
        }

        // A new grid adapter is built on each bind. Its click position becomes the start index in
        // the image browser.
        final List<ImageBean> images = bean.getImgs();
        OneImageAdapter imageAdapter = new OneImageAdapter(images);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ImageBrowserActivity.launch(mContext, (ArrayList) images, position);
            }
        });
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rcvImages);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Tags likeView with the bean before styling. Callbacks compare that tag by identity to detect
     * that the view was recycled for another row while the request was in flight. The listener
     * always performs the opposite of the current state. No failure callback is given, so on
     * failure only the default ApiCallback behaviour applies.
     */
    private void updateLikeView(final QuestDetailBean.RepliesBean.SubBean bean, final TextView likeView, boolean liked) {
        likeView.setTag(R.id.tvLike, bean);
        if (liked) {
            likeView.setTextColor(mContext.getResources().getColor(R.color.red));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_like_red, 0, 0, 0);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdApi.releaseId(String.valueOf(bean.getLoved_id()), "4", "5", new ApiCallback<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult result) {
                            bean.setLove(bean.getLove() - 1);
                            bean.setIs_loved(0);
                            // The bean is updated before this check, so it keeps the new count
                            // even when its row has moved. Example: a response for bean A arrives
                            // after the view was rebound to bean B. The tag is B, so the view is
                            // left alone, and A shows the new count when it is next bound.
                            if (likeView.getTag(R.id.tvLike) != bean) {
                                return;
                            }
                            likeView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");
                            updateLikeView(bean, likeView, false);
                        }
                    });
                }
            });
        } else {
            likeView.setTextColor(mContext.getResources().getColor(R.color.main_text_color));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_zan, 0, 0, 0);
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IdApi.fetchId(String.valueOf(bean.getId()), "4", "3", new ApiCallback<HttpResult<IdBean>>() {
                        @Override
                        public void onSuccess(HttpResult<IdBean> result) {
                            bean.setLoved_id(result.getData().getId());
                            bean.setIs_loved(1);
                            bean.setLove(bean.getLove() + 1);
                            // Same recycling check as in the unlike path. After a like the count
                            // is at least 1, so the text will be non-blank.
                            if (likeView.getTag(R.id.tvLike) != bean) {
                                return;
                            }
                            likeView.setText(bean.getLove() > 0 ? String.valueOf(bean.getLove()) : "");
                            updateLikeView(bean, likeView, true);
                        }
                    });
                }
            });
        }
    }

    /**
     * A span drawn in btn_blue with no underline that forwards clicks to the listener given at
     * construction. The stored text is kept as a field only.
     */
    public class ClickSpan extends ClickableSpan {

        String text;
        View.OnClickListener listener;

        public ClickSpan(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.btn_blue));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }
}
