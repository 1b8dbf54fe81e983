/*
 * A vertical, horizontally centered tile holding an icon and a title, inflated from a layout and
 * filled from SubModuleItem XML attributes. setup inflates, binds the two child views, reads the
 * attributes into fields and only then copies them into the views. Orientation and gravity are set
 * last, so they override any values given in XML.
 */
package com.soltebex.txutils_ui.metro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

public class SubModuleItem extends LinearLayout {
    private TextView titleView;
    private ImageView iconView;
    private String title;
    /**
     * Resource id from mSubItemPic, or 0 if absent, which leaves the icon view empty.
     */
    private int iconResId;

    public SubModuleItem(Context context) {
        this(context, null);
    }

    public SubModuleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubModuleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.tx_item_sub_module, this);
        findViews();
        readAttributes(context, attrs);
        titleView.setText(title);
        iconView.setImageResource(iconResId);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        iconView = (ImageView) findViewById(R.id.ivPic);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SubModuleItem);
        title = ta.getString(R.styleable.SubModuleItem_mSubItemTitle);
        iconResId = ta.getResourceId(R.styleable.SubModuleItem_mSubItemPic, 0);
        // recycle returns the TypedArray to a shared pool and it must not be read afterward, which
        // is why the values are first copied into fields.
        ta.recycle();
    }
}
