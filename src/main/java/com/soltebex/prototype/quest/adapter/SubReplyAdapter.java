/*
 * Renders sub replies as a name label and a content line. A sub reply aimed at someone gets a
 * reply-to prefix. One with images gets a blue, clickable browse-pictures link appended to its
 * content, which opens the image browser at the first image.
 */
package com.soltebex.prototype.quest.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.activity.ImageBrowserActivity;
import com.soltebex.prototype.quest.R;
import com.soltebex.txutils.adapter.base.BaseTxAdapter;
import com.soltebex.txutils.adapter.base.TxViewHolder;
import com.soltebex.txutils.network.model.ImageBean;
import com.soltebex.txutils.network.model.QuestDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：子回复列表<br>
 */
public class SubReplyAdapter extends BaseTxAdapter<QuestDetailBean.RepliesBean.SubBean> {

    public SubReplyAdapter(List<QuestDetailBean.RepliesBean.SubBean> dataList) {
        super(R.layout.quest_item_sub_reply, dataList);
    }

    @Override
    protected void convert(TxViewHolder holder, QuestDetailBean.RepliesBean.SubBean bean) {
        // buildContent runs first, so the link below is appended to the finished content text.
        holder.setText(R.id.tvName, bean.getUser_name() + "：")
                .setText(R.id.tvContent, buildContent(bean));

        final List<ImageBean> imgs = bean.getImgs();
        if (imgs.size() > 0) {
            String str = mContext.getResources().getString(R.string.common_browse_picture);
            SpannableString s = new SpannableString(str);
            // The color and click spans cover the first four characters of the string resource, so
            // it must be at least four characters long; any text past index 4 stays plain.
            s.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.btn_blue)),
                    0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SubReplyClickSpan replyClickSpan = new SubReplyClickSpan(str, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageBrowserActivity.launch(mContext, (ArrayList<ImageBean>) imgs, 0);
                }
            });
            s.setSpan(replyClickSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView contentView = (TextView) holder.getView(R.id.tvContent);
            //使文本中的链接可点击
            contentView.setClickable(true);
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan,
            // so the link would not respond.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            // Reading the text back and concatenating keeps the spans, since TextUtils.concat
            // returns a Spanned when any part carries spans.
            contentView.setText(TextUtils.concat(contentView.getText(), " ", s));
        }
    }

    private String buildContent(QuestDetailBean.RepliesBean.SubBean bean) {
        String content = bean.getContent();
        // With at_name "X" and content "ok" the result is 回复X：ok; an empty or null at_name leaves
        // the content unchanged.
        if (!TextUtils.isEmpty(bean.getAt_name())) {
            content = "回复" + bean.getAt_name() + "：" + content;
        }

        return content;
    }

    /**
     * Same styling as the reply list's span: button blue, no underline, taps forwarded to the
     * given listener.
     */
    public class SubReplyClickSpan extends ClickableSpan {
        View.OnClickListener listener;
        String text;

        public SubReplyClickSpan(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.btn_blue));

            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View view) {
            listener.onClick(view);
        }
    }

}
