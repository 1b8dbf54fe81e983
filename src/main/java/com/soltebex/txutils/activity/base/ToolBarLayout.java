/*
 * Vertical LinearLayout that inflates the title bar as its first child and the page layout below
 * it.
 */
package com.soltebex.txutils.activity.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.soltebex.txutils.R;

/**
 * 标题栏（base_layout_title_bar）在上，页面布局在下的容器
 */
public class ToolBarLayout extends LinearLayout {
    private final View contentView;

    public ToolBarLayout(Context context, int layoutId) {
        super(context);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.base_layout_title_bar, this, true);
        // Inflated against this parent without attaching, so the root's attributes parse; its
        // params become full width with height 0 and weight 1, filling the space under the bar.
        contentView = inflater.inflate(layoutId, this, false);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * 页面布局（getLayoutId）的根视图
     */
    public View getContentView() {
        return contentView;
    }
}
