/*
 * Connects a SearchActivity to its views. The constructor looks up each required view by id in the
 * source tree and assigns it to the activity's fields. It also attaches debounced click listeners
 * to the department and doctor rows, and both forward to the activity's onClick. Those two rows
 * are kept in fields so that unbind can detach their listeners. unbind clears every view field and
 * both listeners, and calling it a second time throws.
 */
package com.soltebex.prototype.appointment.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soltebex.prototype.appointment.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewSearchDept;

  private View viewSearchDoctor;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source given, the activity window's decor view is the root that gets searched, so
    // the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvSearchDoctor = Utils.findRequiredViewAsType(source, R.id.tvSearchDoctor, "field 'tvSearchDoctor'", TextView.class);
    target.tvSearchDept = Utils.findRequiredViewAsType(source, R.id.tvSearchDept, "field 'tvSearchDept'", TextView.class);
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.llSearchHint, "field 'llSearchHint'", LinearLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    // Both rows call the same onClick, so the activity has to tell them apart by the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.rlSearchDept, "method 'onClick'");
    viewSearchDept = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSearchDoctor, "method 'onClick'");
    viewSearchDoctor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Reading and clearing target first makes a repeated call fail here instead of writing to
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.tvSearchDoctor = null;
    target.tvSearchDept = null;
    target.llSearchHint = null;
    target.llHistory = null;
    target.ivDelete = null;
    target.rcvHistory = null;

    // Listeners are removed before the row references are dropped, so the rows no longer hold the
    // anonymous listeners that point back at the activity.
    viewSearchDept.setOnClickListener(null);
    viewSearchDept = null;
    viewSearchDoctor.setOnClickListener(null);
    viewSearchDoctor = null;
  }
}
