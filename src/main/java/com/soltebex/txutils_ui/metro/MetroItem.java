/*
 * A tile layout that inflates an icon, title and description into itself and fills them from
 * MetroItem XML attributes. Every constructor ends in applyAttributes, which must inflate and look
 * up the child views before any setter touches them. The background, clickability and equal
 * padding on all four sides are set on the container itself, with defaults when attributes are
 * missing.
 */
package com.soltebex.txutils_ui.metro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;
import com.soltebex.txutils.util.DensityUtils;

public class MetroItem extends LinearLayout {
    /**
     * Child views bound by findViews after inflation; they are null until then.
     */
    ImageView iconView;
    TextView titleView;
    TextView descView;

    public MetroItem(Context context) {
        this(context, null);
    }

    public MetroItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetroItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.tx_item_metro, this);
        findViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MetroItem);
        String title = ta.getString(R.styleable.MetroItem_miTitleText);
        String intro = ta.getString(R.styleable.MetroItem_miIntroText);
        Drawable icon = ta.getDrawable(R.styleable.MetroItem_miIcon);
        Drawable bg = ta.getDrawable(R.styleable.MetroItem_miBackground);
        boolean clickable = ta.getBoolean(R.styleable.MetroItem_miClickable, true);
        // The default padding is 10dp in pixels; getDimension returns a float, which the cast
        // truncates.
        int padding = (int) ta.getDimension(R.styleable.MetroItem_miPadding, DensityUtils.dp2px(context, 10));
        ta.recycle();
        titleView.setText(title);
        descView.setText(intro);
        iconView.setImageDrawable(icon);
        // Without miBackground, the library's metro item selector drawable is used.
        if (bg == null) {
            bg = getResources().getDrawable(R.drawable.tx_selector_bg_metro_item);
        }
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            setBackground(bg);
        } else {
            setBackgroundDrawable(bg);
        }
        setClickable(clickable);
        setPadding(padding, padding, padding, padding);
    }

    private void findViews() {
        iconView = (ImageView) findViewById(R.id.ivIcon);
        titleView = (TextView) findViewById(R.id.tvTitle);
        descView = (TextView) findViewById(R.id.tvDesc);
    }
}
