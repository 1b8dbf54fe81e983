/*
 * Binds QuestReplyActivity's text field and image grid by id and routes ivCamera clicks to
 * target.onClick; unbind undoes all of this.
 */
package com.soltebex.prototype.quest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.quest.R;

public class QuestReplyActivity_ViewBinding implements Unbinder {
    private QuestReplyActivity target;

    /**
     * Kept so unbind can detach the click listener, since the activity holds no field for this
     * view.
     */
    private View cameraView;

    @UiThread
    public QuestReplyActivity_ViewBinding(QuestReplyActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestReplyActivity_ViewBinding(final QuestReplyActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
        // The quoted text names the onClick method in the error raised if the layout has no
        // ivCamera.
        view = Utils.findRequiredView(source, R.id.ivCamera, "method 'onClick'");
        cameraView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a quick double tap
        // does not open the picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestReplyActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rcvImages = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds through target.
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
