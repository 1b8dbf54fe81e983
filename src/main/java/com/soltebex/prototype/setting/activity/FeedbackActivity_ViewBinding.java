/*
 * Butter Knife binding that copies the required views from a source view into FeedbackActivity's
 * fields and routes taps on ivPhoto to choseImg. unbind reverses this, and the binding is not
 * reusable afterwards.
 */
package com.soltebex.prototype.setting.activity;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.setting.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View ivPhotoView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // With no source given, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
        this.target = target;

        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
        View view;
        // findRequiredView throws if the view is missing. The description text names the field in
        // that error.
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'choseImg'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        // Kept so unbind can detach the listener.
        ivPhotoView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so the picker is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseImg();
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind fails fast instead of acting on views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rcvImages = null;
        target.ivPhoto = null;
        target.etPhone = null;
        target.etNick = null;

        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
    }
}
