/*
 * ViewHolder that looks each child view up by id once and caches it in a SparseArray, so rebinding
 * a recycled row skips findViewById. Each setter casts the cached view to the type it needs and
 * returns this for chaining; bind chooses between image loading and text by the view's runtime
 * class.
 */
package com.soltebex.txutils.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 缓存子视图的 ViewHolder，设置方法返回自身以便链式调用
 */
public class TxViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public TxViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A missing id stores null, so the lookup repeats each time and the setters then throw
        // NullPointerException.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The target type is not checked here; a mismatch throws ClassCastException at the
        // caller's assignment.
        return (V) view;
    }

    public TxViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public TxViewHolder setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    public TxViewHolder setImageResource(int viewId, int resId) {
        ((ImageView) getView(viewId)).setImageResource(resId);
        return this;
    }

    public TxViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public TxViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * ImageView 加载图片地址，其他视图显示文字
     */
    public TxViewHolder bind(int viewId, String value) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            // The Glide request is tied to the view's context; any non-ImageView goes to the cast
            // below, so types other than TextView throw.
            Glide.with(view.getContext()).load(value).into((ImageView) view);
        } else {
            ((TextView) view).setText(value);
        }
        return this;
    }
}
