/*
 * Binds questions to list rows: avatar, reformatted date, name, content, like and reply counts,
 * and attached images. Exactly one image is shown in a standalone view capped to the screen;
 * otherwise the images go into a three-column grid, and tapping any image opens the image browser
 * at that index. The like button toggles through setLikeState, which swaps its look and click
 * listener. After the server confirms, it updates the shared question bean and redraws only if the
 * view still belongs to that bean. Reply taps are registered as child clicks for the adapter's
 * owner.
 */
package com.soltebex.prototype.quest.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.baselibrary.RouteNavigator;
import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.txutils.util.DateUtils;
import com.soltebex.prototype.quest.R;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.imageloader.config.ImageOptionsBuilder;
import com.soltebex.txutils.network.api.IdApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.model.HttpResult;
import com.soltebex.txutils.network.model.IdBean;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestBean;
import com.soltebex.txutils.network.model.TxUser;
import com.soltebex.txutils.util.DensityUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：问题列表适配器<br>
 */
public class QuestAdapter extends BaseQuickAdapter<QuestBean, BaseViewHolder> {

    public QuestAdapter(List<QuestBean> dataList) {
        super(R.layout.quest_item_quest, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestBean item) {
        bindQuest(helper, item);
    }

    /**
     * Called on every bind; because rows are recycled, every view state set here (visibility,
     * tags, listeners, text) is set on both branches so nothing carries over from the previous
     * question.
     */
    protected void bindQuest(BaseViewHolder holder, final QuestBean bean) {
        ImageConfigManager.getInstance().loadImage(mContext,
                new ImageOptionsBuilder()
                .imageView((ImageView) holder.getView(R.id.ivAvatar))
                .url(bean.getAvatar())
                .defaults()
                .build());

        // A date that fails to parse leaves the label empty instead of showing the raw value.
        String stringDate = "";
        try {
            stringDate = DateUtils.reformatDateTime(bean.getCreate_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        holder.setText(R.id.tvDate, stringDate);

        holder.setText(R.id.tvName, bean.getUser_name())
                .setText(R.id.tvContent, bean.getContent())
                .addOnClickListener(R.id.tvReply);

        // Zero or negative counts blank the label rather than showing 0.
        if (bean.getLove() > 0) {
            holder.setText(R.id.tvLike, bean.getLove() + "");
        } else {
            holder.setText(R.id.tvLike, "");
        }

        if (bean.getComment() > 0) {
            holder.setText(R.id.tvReply, bean.getComment() + "");
        } else {
            holder.setText(R.id.tvReply, "");
        }

        TextView likeView = (TextView) holder.getView(R.id.tvLike);
        // Tagging the view with its current bean lets the asynchronous like callbacks detect that
        // the row has since been rebound to another question.
        likeView.setTag(R.id.tvLike, bean);
        if (bean.getIs_loved() == 0) {
            setLikeState(bean, likeView, false);
        } else {
            setLikeState(bean, likeView, true);
        }

        final List<ImageBean> imgs = bean.getImgs();
        final ImageView oneImage = (ImageView) holder.getView(R.id.ivOne);
        RecyclerView imageRecycler = (RecyclerView) holder.getView(R.id.rcvImages);
        // One image gets the sized standalone view; an empty list and two or more images both take
        // the grid branch, where an empty list simply yields an empty grid.
        if (imgs.size() == 1) {
            oneImage.setVisibility(View.VISIBLE);
            imageRecycler.setVisibility(View.GONE);
            final ImageBean image = imgs.get(0);

            // The caps follow the screen. On a 1080x1920 screen at density 3, 20dp is 60px, so an
            // image is limited to 1020px wide and 640px tall. A 1200x800 image gets those caps,
            // while a 400x300 image keeps its own size.
            final int padding20dp = DensityUtils.dp2px(mContext, 20);
            final int screenWidth = DensityUtils.getScreenWidth(mContext);
            int screenHeight = DensityUtils.getScreenHeight(mContext);
            int maxWidth = screenWidth - padding20dp;
            int maxHeight = screenHeight / 3;

            oneImage.setMaxWidth(image.getWidth() <= maxWidth ?
                    image.getWidth() : maxWidth);
            oneImage.setMaxHeight(image.getHeight() <= maxHeight ?
                    image.getHeight() : maxHeight);
            // setMaxWidth and setMaxHeight only take effect while adjustViewBounds is on, so the
            // caps above depend on this call.
            oneImage.setAdjustViewBounds(true); //调整图片自身宽高比例

            // A recycled row may still have a Glide load in flight for its previous question;
            // clearing that stored target stops the old bitmap from landing on this view after the
            // new one.
            Object oldTarget = oneImage.getTag(R.id.ivOne);
            if (oldTarget instanceof SimpleTarget) {
                Glide.clear((SimpleTarget<?>) oldTarget);
            }
            SimpleTarget<Bitmap> oneTarget = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            oneImage.setImageBitmap(resource);
                        }
                    };
            // The new target is stored on the view under the ivOne key so the next bind of this
            // row can clear it.
            oneImage.setTag(R.id.ivOne, oneTarget);
            Glide.with(mContext)
                    .load(image.getUrl())
                    .asBitmap()
                    .into(oneTarget);

            oneImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The browser opens at the only image, index 0; the cast requires the bean's
                    // image list to be an ArrayList.
                    ImageBrowserActivity.launch(mContext, (ArrayList<ImageBean>) imgs, 0);
                }
            });
        } else {
            oneImage.setVisibility(View.GONE);
            imageRecycler.setVisibility(View.VISIBLE);
            // A fresh grid adapter is built on every bind, so the click listener always closes
            // over this question's image list.
            OneImageAdapter imageAdapter = new OneImageAdapter(imgs);
            imageAdapter.setOnItemClickListener(new BaseTxAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ImageBrowserActivity.launch(mContext, (ArrayList<ImageBean>) imgs, position);
                }
            });

            imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            imageRecycler.setAdapter(imageAdapter);
        }
    }

    /**
     * Sets the like view's color, icon and click listener for the given state. Each click path
     * calls back into this method after the server answers, so the view alternates between the
     * liked and unliked listeners.
     */
    private void setLikeState(final QuestBean bean, final TextView likeView, boolean isLiked) {
        if(isLiked) {
            likeView.setTextColor(mContext.getResources().getColor(R.color.quest_tv_like));
            likeView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.quest_ic_like_red, 0, 0, 0);

            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no logged-in user the tap is ignored; a user with no nickname is sent
                    // to the nickname dialog instead of liking.
                    TxUser user = TxUserManager.getUser();
                    if (user == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(user.getNick_name())) {
                        RouteNavigator.openNickDialog();
                    } else {
                        // Unliking sends loved_id, which the like path fills from the server's
                        // reply.
                        IdApi.releaseId(String.valueOf(bean.getLoved_id()), "2", "5", new ApiCallback<HttpResult>() {
                            @Override
                            public void onSuccess(HttpResult result) {
                                // The bean is updated even when the row has moved on, so the count
                                // is right whenever the question is bound again; only the view
                                // update is skipped.
                                bean.setLove(bean.getLove() - 1);
                                bean.setIs_loved(0);
                                if (likeView.getTag(R.id.tvLike) != bean) {
                                    return;
                                }
                                if (bean.getLove() > 0) {
                                    likeView.setText(String.valueOf(bean.getLove()));
                                } else {
                                    likeView.setText("");
                                }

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
                        IdApi.fetchId(String.valueOf(bean.getId()), "2", "3", new ApiCallback<HttpResult<IdBean>>() {
                            @Override
                            public void onSuccess(HttpResult<IdBean> result) {
                                // The id from the server's reply is kept as loved_id so a later
                                // unlike can name the same record.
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
}
