/*
 * Fills QuestPostActivity's three @BindView fields with views found by id, and nulls them again on
 * unbind.
 */
package com.soltebex.prototype.quest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.quest.R;

public class QuestPostActivity_ViewBinding implements Unbinder {
    private QuestPostActivity target;

    @UiThread
    public QuestPostActivity_ViewBinding(QuestPostActivity target) {
        // Looks the views up under the window's decor view, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuestPostActivity_ViewBinding(QuestPostActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the layout lacks the id or the
        // view there has another type.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
        target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcvImages, "field 'rcvImages'", RecyclerView.class);
        target.ivAddImage = Utils.findRequiredViewAsType(source, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestPostActivity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes any later unbind call fail fast.
        this.target = null;

        target.etContent = null;
        target.rcvImages = null;
        target.ivAddImage = null;
    }
}
