/*
 * Looks up srl and rcvReplies in the source view and stores them in QuestDetailActivity's fields.
 * unbind clears those fields again, and calling unbind a second time throws.
 */
package com.soltebex.prototype.quest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.quest.R;

/**
 * Binding to Activity
 */
public class QuestDetailActivity_ViewBinding implements Unbinder {
    private QuestDetailActivity activity;

    @UiThread
    public QuestDetailActivity_ViewBinding(QuestDetailActivity activity) {
        // Uses the window's decor view as the root, so the ids are searched in the whole activity
        // layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public QuestDetailActivity_ViewBinding(QuestDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is absent or the view has a different type.
        activity.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        activity.rcvReplies = Utils.findRequiredViewAsType(source, R.id.rcvReplies, "field 'rcvReplies'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestDetailActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // Nulling srl here is what QuestDetailActivity's load callbacks test to skip work after
        // the screen is gone.
        activity.srl = null;
        activity.rcvReplies = null;
    }
}
