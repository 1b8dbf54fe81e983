/*
 * Custom View that adds no drawing, measuring or state of its own. Its three constructors forward
 * to View's matching constructors, so it can be created in code or inflated from XML with
 * attributes and a default style.
 */
package com.soltebex.prototype.tools.callstation.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CallNumberDashBoardView extends View {
    public CallNumberDashBoardView(Context context) {
        super(context);
    }

    public CallNumberDashBoardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CallNumberDashBoardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
