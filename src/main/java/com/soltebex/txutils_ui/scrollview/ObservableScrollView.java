/*
 * A ScrollView that reports every scroll change to an optional listener. When a zoom view is set
 * and laid out, a downward drag that begins at the top scales up that view instead of scrolling.
 */
package com.soltebex.txutils_ui.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView；在顶部继续下拉时放大 dropZoomView，松手后复原
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener scrollViewListener;
    private View dropZoomView;
    private boolean zooming;
    private float startY;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setDropZoomView(View dropZoomView) {
        this.dropZoomView = dropZoomView;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Zooming needs a measured height, since the scale divides by it.
        if (dropZoomView != null && dropZoomView.getHeight() > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (!zooming) {
                        // 只有滚动到顶部后才开始放大
                        if (getScrollY() == 0) {
                            zooming = true;
                            // The first move seen at scroll position 0 starts the zoom and fixes
                            // the reference point. Earlier moves scroll normally, and the check
                            // repeats on each move.
                            startY = ev.getY();
                        }
                        break;
                    }
                    // The pull is damped. With a 300px view and a 100px drag, distance is 60 and
                    // the scale is 1.2.
                    float distance = (ev.getY() - startY) * 0.6f;
                    if (distance > 0) {
                        zoom(1 + distance / dropZoomView.getHeight());
                        // Consuming the move keeps ScrollView from scrolling while the view grows.
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    zooming = false;
                    // Release or cancel snaps the scale straight back to 1, with no animation.
                    zoom(1);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void zoom(float scale) {
        dropZoomView.setPivotX(dropZoomView.getWidth() / 2f);
        // With the pivot at top centre, the view grows downward and evenly to both sides.
        dropZoomView.setPivotY(0);
        dropZoomView.setScaleX(scale);
        dropZoomView.setScaleY(scale);
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
