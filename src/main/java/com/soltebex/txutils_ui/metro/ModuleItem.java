/*
 * A card layout that inflates its own title, description and picture views and fills them from
 * ModuleItem XML attributes. setup runs in a fixed order: inflate, bind the views, read the
 * attributes into fields, then push the fields into the views, since the views do not exist before
 * inflation.
 */
package com.soltebex.txutils_ui.metro;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltebex.txutils_ui.R;

public class ModuleItem extends RelativeLayout {
    private TextView titleView;
    private TextView descView;
    private ImageView picView;

    /**
     * Attribute values cached by readAttributes; title and desc stay null when their attributes
     * are absent.
     */
    private String title;
    private String desc;
    private int picResId;

    public ModuleItem(Context context) {
        this(context, null);
    }

    public ModuleItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ModuleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context, attrs);
    }

    private void setup(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.tx_item_module, this);
        findViews();
        readAttributes(context, attrs);
        titleView.setText(title);
        descView.setText(desc);
        picView.setImageResource(picResId);
    }

    private void findViews() {
        titleView = (TextView) findViewById(R.id.tvTitle);
        descView = (TextView) findViewById(R.id.tvDesc);
        picView = (ImageView) findViewById(R.id.ivPic);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ModuleItem);
        title = ta.getString(R.styleable.ModuleItem_mItemTitle);
        desc = ta.getString(R.styleable.ModuleItem_mItemDesc);
        // 0 when mItemPic is missing, and setImageResource with 0 leaves the picture view without
        // a drawable.
        picResId = ta.getResourceId(R.styleable.ModuleItem_mItemPic, 0);
        ta.recycle();
    }
}
