/*
 * Wraps each page layout in a ToolBarLayout by overriding setContentView(int), then caches the
 * bar's back, title, right text and right icon views. BaseTxActivity calls setContentView before
 * ButterKnife, so the page views inside the wrapper still bind. setTitle reaches the bar through
 * onTitleChanged, and the back view calls onTitleBackPressed, which finishes by default.
 */
package com.soltebex.txutils.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltebex.txutils.R;

/**
 * 带标题栏的 Activity：页面布局放在 ToolBarLayout 的标题栏下方。
 * 标题取自 getTitleText()，在 init() 之后（onPostCreate）设置。
 */
public abstract class BaseTxTitleActivity extends BaseTxActivity {
    private View backView;
    private TextView titleView;
    private TextView rightTextView;
    private ImageView rightIconView;

    @Override
    public void setContentView(int layoutResID) {
        // Only setContentView(int) is wrapped; the View overloads go to the activity without a
        // title bar.
        ToolBarLayout toolbar = new ToolBarLayout(this, layoutResID);
        super.setContentView(toolbar);
        backView = toolbar.findViewById(R.id.base_title_back);
        titleView = (TextView) toolbar.findViewById(R.id.base_title_text);
        rightTextView = (TextView) toolbar.findViewById(R.id.base_title_right_text);
        rightIconView = (ImageView) toolbar.findViewById(R.id.base_title_right_icon);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBackPressed();
            }
        });
        initLayout(toolbar);
    }

    /**
     * 布局创建后、ButterKnife 绑定前调用
     */
    protected void initLayout(ToolBarLayout toolbar) {
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onCreate and thus after init, so getTitleText can use data
        // loaded in initData.
        setTitle(getTitleText());
    }

    /**
     * 标题，默认为清单中的 label
     */
    protected String getTitleText() {
        // String.valueOf turns a null title into the text "null".
        return String.valueOf(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Guards title changes that arrive before setContentView has cached the view; those only
        // reach the activity.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * 标题栏返回键
     */
    protected void onTitleBackPressed() {
        finish();
    }

    /**
     * @param showRightIcon 右侧图标
     * @param showRightText 右侧文字
     * @param hideBack      隐藏返回键
     */
    public void setTitleBarOptions(boolean showRightIcon, boolean showRightText, boolean hideBack) {
        // The views are cached in setContentView, so calling this earlier throws
        // NullPointerException.
        rightIconView.setVisibility(showRightIcon ? View.VISIBLE : View.GONE);
        rightTextView.setVisibility(showRightText ? View.VISIBLE : View.GONE);
        backView.setVisibility(hideBack ? View.GONE : View.VISIBLE);
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageView getTitleRightIcon() {
        return rightIconView;
    }

    /**
     * 显示右侧文字按钮
     */
    public void setRightText(String text, View.OnClickListener listener) {
        // Only the text view is shown here; the right icon keeps its current visibility.
        rightTextView.setText(text);
        rightTextView.setOnClickListener(listener);
        rightTextView.setVisibility(View.VISIBLE);
    }
}
