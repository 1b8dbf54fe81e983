// Working replacement of PhotoView 2.x (com.github.chrisbanes:PhotoView, JitPack only). See PhotoViewAttacher.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y: where the image was tapped, as fractions (0..1) of its width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
