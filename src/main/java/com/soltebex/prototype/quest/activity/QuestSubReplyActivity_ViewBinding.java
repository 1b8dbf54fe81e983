/*
 * Binds the RecyclerView field of QuestSubReplyActivity from the activity's decor view or from a
 * given root, and clears it again on unbind.
 */
package com.soltebex.prototype.quest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltebex.prototype.quest.R;

public class QuestSubReplyActivity_ViewBinding implements Unbinder {
  private QuestSubReplyActivity target;

  @UiThread
  public QuestSubReplyActivity_ViewBinding(QuestSubReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestSubReplyActivity_ViewBinding(QuestSubReplyActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    QuestSubReplyActivity target = this.target;
    // A second unbind throws because target was set to null by the first; the field is cleared
    // through a local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
