/*
 * Two-type news list adapter: items reporting type 0 use the image layout, type 1 the video
 * layout. Both types show time and title. Type 0 shows the first image of the news bean, or a
 * default icon when the image list is null or empty; type 1 shows the thumb from the bean's json.
 * convert delegates to the overridable convertItem.
 */
package com.soltebex.prototype.news.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soltebex.prototype.news.R;
import com.soltebex.prototype.news.model.NewsMultiItem;
import com.soltebex.txutils.ImageConfigManager;

import java.util.List;

public class NewsMultiItemAdapter extends BaseMultiItemQuickAdapter<NewsMultiItem, BaseViewHolder> {

    public NewsMultiItemAdapter(List<NewsMultiItem> newsList) {
        super(newsList);
        // These keys must match the types NewsMultiItem reports; no layout is registered for any
        // other value.
        addItemType(0, R.layout.news_item_news_img);
        addItemType(1, R.layout.news_item_news_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMultiItem item) {
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, NewsMultiItem multiItem) {
        helper.setText(R.id.tvTime, multiItem.getNewsBean().getTime())
                .setText(R.id.tvTitle, multiItem.getNewsBean().getTitle());

        ImageView ivNews = helper.getView(R.id.ivNews);
        // Scale type is set on every bind because recycled views keep the previous row's value,
        // e.g. a view that last showed the default icon would stay FIT_CENTER.
        if (helper.getItemViewType() == 0) {
            // 绑定图片
            if (multiItem.getNewsBean().getImg() != null) {
                if (multiItem.getNewsBean().getImg().size() > 0) {
                    ivNews.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Only index 0 is displayed, even when the list holds several images.
                    final String imgUrl = multiItem.getNewsBean().getImg().get(0).getSrc();
                    ImageConfigManager.getInstance().display(mContext, imgUrl, ivNews);
                } else {
                    ivNews.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ivNews.setImageResource(R.drawable.news_ic_default);
                }
            } else {
                ivNews.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ivNews.setImageResource(R.drawable.news_ic_default);
            }
        } else if (helper.getItemViewType() == 1) {
            // Video rows leave the scale type as the layout sets it.
            final String thumb = multiItem.getNewsBean().getJson().getThumb();
            ImageConfigManager.getInstance().display(mContext, thumb, ivNews);
        }
    }
}
