// Replaces StatusBarUtil of jaeger StatusBarUtil 1.x (com.jaeger.statusbarutil:library, jcenter only).
// Working replacement written from the callers in this tree: only the method they call.
package com.jaeger.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtil {
    private static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    private static final String FAKE_TRANSLUCENT_VIEW_TAG = "statusbarutil_translucent_view";

    /**
     * Status bar see-through over the content (the fragments lay their own fake status bar views under
     * it), dimmed by a translucent black view. The one caller passes no needOffsetView, so none is moved.
     */
    public static void setTranslucentForImageViewInFragment(Activity activity, View needOffsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            return;
        }
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        View fakeView = contentView.findViewWithTag(FAKE_TRANSLUCENT_VIEW_TAG);
        if (fakeView == null) {
            fakeView = new View(activity);
            fakeView.setTag(FAKE_TRANSLUCENT_VIEW_TAG);
            contentView.addView(fakeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
        }
        fakeView.setVisibility(View.VISIBLE);
        fakeView.setBackgroundColor(Color.argb(DEFAULT_STATUS_BAR_ALPHA, 0, 0, 0));
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }
}
