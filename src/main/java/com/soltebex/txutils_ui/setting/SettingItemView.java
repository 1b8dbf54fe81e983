/*
 * Inflates a fixed row layout into itself, then configures it once from XML attributes. The
 * right-side views are kept in fields and exposed, so callers can change them after construction.
 */
package com.soltebex.txutils_ui.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

/**
 * 设置页的一行：左图标 + 标题，右侧标题/说明/图标，行尾箭头
 */
public class SettingItemView extends LinearLayout {

    private TextView tvRightTitle;
    private TextView tvRightDesc;
    private ImageView ivRightIcon;
    private ImageView ivArrowForward;

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A 48dp minimum height, converted to pixels with the display density.
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        // Layout and view ids come from the com.soltebex.txutils R class, and the attributes from
        // this package's R. attachToRoot true adds the inflated views to this row, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(com.soltebex.txutils.R.layout.tx_setting_item_view, this, true);
        ImageView ivLeftIcon = (ImageView) findViewById(com.soltebex.txutils.R.id.ivLeftIcon);
        TextView tvLeftTitle = (TextView) findViewById(com.soltebex.txutils.R.id.tvLeftTitle);
        tvRightTitle = (TextView) findViewById(com.soltebex.txutils.R.id.tvRightTitle);
        tvRightDesc = (TextView) findViewById(com.soltebex.txutils.R.id.tvRightDesc);
        ivRightIcon = (ImageView) findViewById(com.soltebex.txutils.R.id.ivRightIcon);
        ivArrowForward = (ImageView) findViewById(com.soltebex.txutils.R.id.ivArrowForward);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        int leftIcon = a.getResourceId(R.styleable.SettingItemView_sivLeftIcon, 0);
        // A missing attribute reads as 0, which hides the left icon.
        if (leftIcon != 0) {
            ivLeftIcon.setImageResource(leftIcon);
        } else {
            ivLeftIcon.setVisibility(GONE);
        }
        // A missing text attribute reads as null, which TextView shows as empty.
        tvLeftTitle.setText(a.getString(R.styleable.SettingItemView_sivLeftText));
        tvRightTitle.setText(a.getString(R.styleable.SettingItemView_sivRightText));
        String rightSub = a.getString(R.styleable.SettingItemView_sivRightSubText);
        // The description and right icon are made visible only when their attribute is present.
        // Otherwise their visibility is left as inflated.
        if (rightSub != null) {
            tvRightDesc.setText(rightSub);
            tvRightDesc.setVisibility(VISIBLE);
        }
        int rightIcon = a.getResourceId(R.styleable.SettingItemView_sivRightIcon, 0);
        if (rightIcon != 0) {
            ivRightIcon.setImageResource(rightIcon);
            ivRightIcon.setVisibility(VISIBLE);
        }
        // The arrow shows unless sivArrowEnabled is explicitly false.
        ivArrowForward.setVisibility(a.getBoolean(R.styleable.SettingItemView_sivArrowEnabled, true) ? VISIBLE : GONE);
        // The TypedArray must be recycled, and only after its last read.
        a.recycle();
    }

    public void setRightText(String text) {
        // Changes only the right title. The description is reached through getTvRightDesc.
        tvRightTitle.setText(text);
    }

    public TextView getTvRightTitle() {
        return tvRightTitle;
    }

    public TextView getTvRightDesc() {
        return tvRightDesc;
    }

    public ImageView getIvRightIcon() {
        return ivRightIcon;
    }

    public ImageView getIvArrowForward() {
        return ivArrowForward;
    }
}
