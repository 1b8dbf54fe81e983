/*
 * Full-screen image viewer. launch passes a list of ImageBean and a start index, and initView
 * builds a ViewPager with one ImageView per image. A "position/total" label follows the current
 * page. Each page loads its image through ImageConfigManager, and tapping the image closes the
 * screen.
 */
package com.soltebex.prototype.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;
import com.soltebex.prototype.baselibrary.base.BaseActivity;
import com.soltebex.txutils.ImageConfigManager;
import com.soltebex.txutils.network.model.ImageBean;

import java.util.ArrayList;

/**
 * 全屏浏览图片：左右滑动切换，点击图片关闭
 */
public class ImageBrowserActivity extends BaseActivity {

    private static final String EXTRA_IMAGES = "extra_images";
    private static final String EXTRA_INDEX = "extra_index";

    private ArrayList<ImageBean> images;
    private TextView tvIndex;

    /**
     * The list goes in through the Serializable overload of putExtra, which is why initView reads
     * it back with getSerializableExtra.
     */
    public static void launch(Context context, ArrayList<ImageBean> images, int index) {
        context.startActivity(new Intent(context, ImageBrowserActivity.class)
                .putExtra(EXTRA_IMAGES, images)
                .putExtra(EXTRA_INDEX, index));
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity_image_browser;
    }

    @Override
    public void initView() {
        images = (ArrayList<ImageBean>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // A missing extra becomes an empty list, so the pager count and the label never see null.
        if (images == null) {
            images = new ArrayList<>();
        }
        tvIndex = (TextView) findViewById(R.id.tvIndex);
        ViewPager vp = (ViewPager) findViewById(R.id.vpImages);
        vp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page view
                // matches only its own key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImageBrowserActivity.this);
                ImageConfigManager.getInstance().display(ImageBrowserActivity.this, images.get(position).getUrl(), iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // The page must be added to the container here, because ViewPager shows only the
                // views that instantiateItem attaches.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Undoes the addView from instantiateItem when ViewPager discards a page.
                container.removeView((View) object);
            }
        });
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);
        // showIndex is also called directly because staying on the pager's current page (index 0
        // on a new pager) does not fire onPageSelected.
        vp.setCurrentItem(index);
        showIndex(index);
    }

    private void showIndex(int position) {
        // The label counts from 1: position 2 of 5 images reads "3/5".
        tvIndex.setText((position + 1) + "/" + images.size());
    }
}
