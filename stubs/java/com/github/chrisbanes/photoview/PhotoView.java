// Working replacement of PhotoView 2.x (com.github.chrisbanes:PhotoView, JitPack only): an ImageView with
// its own PhotoViewAttacher. Only the members the app calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class PhotoView extends AppCompatImageView {
    private PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set an image before the attacher exists.
        if (attacher != null) {
            attacher.update();
        }
    }
}
