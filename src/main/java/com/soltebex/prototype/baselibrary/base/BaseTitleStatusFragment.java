/*
 * Sets up a title bar that the fragment's own layout includes: onViewCreated hides its back
 * button, fills in the title and caches the two right-hand views before the parent's onViewCreated
 * runs. setTitleBarOptions and getTitleRightIcon work on those cached views, so they can only be
 * used after onViewCreated.
 */
package com.soltebex.prototype.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.prototype.baselibrary.R;

/**
 * 自带标题栏的 Fragment（首页各 tab）。布局中状态栏占位之下须 include
 * base_layout_title_bar；返回键隐藏，标题取自 getTitleText()。
 */
public abstract class BaseTitleStatusFragment extends BaseFragment {
    private TextView rightTextView;
    private ImageView rightIconView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so the cached views and the title already exist when
        // the parent's setup continues.
        view.findViewById(R.id.base_title_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.base_title_text)).setText(getTitleText());
        rightTextView = (TextView) view.findViewById(R.id.base_title_right_text);
        rightIconView = (ImageView) view.findViewById(R.id.base_title_right_icon);
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract String getTitleText();

    /**
     * @param showRightIcon 右侧图标
     * @param showRightText 右侧文字
     */
    public void setTitleBarOptions(boolean showRightIcon, boolean showRightText) {
        rightIconView.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        rightTextView.setVisibility(showRightText ? View.VISIBLE : View.GONE);
    }

    public ImageView getTitleRightIcon() {
        return rightIconView;
    }
}
