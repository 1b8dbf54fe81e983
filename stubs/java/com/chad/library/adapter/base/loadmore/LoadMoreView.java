// Replaces loadmore.LoadMoreView of BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad, JitPack only).
// Working replacement written from the callers in this tree. The library's layout resource is not here, so
// the row is built in code: createView returns a group whose children 0, 1, 2 are the loading, fail and end views.
package com.chad.library.adapter.base.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public abstract ViewGroup createView(ViewGroup parent);

    // DEFAULT shows nothing; the row turns to LOADING as soon as it is bound.
    public void convert(BaseViewHolder holder) {
        ViewGroup group = (ViewGroup) holder.itemView;
        for (int i = 0; i < 3; i++) {
            group.getChildAt(i).setVisibility(mLoadMoreStatus == STATUS_LOADING + i ? View.VISIBLE : View.GONE);
        }
    }
}
