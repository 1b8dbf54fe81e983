/*
 * A plain ScrollView subclass. Both constructors only pass their arguments to ScrollView, and no
 * scrolling behaviour is changed.
 */
package com.soltebex.txutils_ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面容器用的 ScrollView
 */
public class BounceScrollView extends ScrollView {

    public BounceScrollView(Context context) {
        super(context);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
