/*
 * RecyclerView adapter that lays positions out as headers, then data rows, then footers, or as one
 * empty-view row when an empty view is set and data is empty. Header and footer types add their
 * list index to a base constant so onCreateViewHolder can find the view to wrap, while data rows
 * go through getDefItemViewType and getItemLayoutId so subclasses can vary layouts. Subclasses
 * fill data rows in convert. Binding the last data row requests the next page once, until
 * appendData or setLoadMoreState clears the loading flag.
 */
package com.soltebex.txutils.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类：头部、尾部、空视图、加载更多。
 * 监听器收到的 position 是数据下标（不含头部）。
 */
public abstract class BaseTxAdapter<T> extends RecyclerView.Adapter<TxViewHolder> {
    /**
     * Header i gets HEADER_TYPE + i and footer i gets FOOTER_TYPE + i; data types must stay below
     * HEADER_TYPE or they are treated as special rows.
     */
    private static final int HEADER_TYPE = 0x100000;
    private static final int FOOTER_TYPE = 0x200000;
    private static final int EMPTY_TYPE = 0x300000;

    /**
     * Assigned only in onAttachedToRecyclerView, so it is null before the adapter is attached.
     */
    protected Context mContext;
    /**
     * Must not be null; appendData adds to this list in place, so it must be mutable.
     */
    protected List<T> data;
    private final int layoutResId;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts at 0, so the page-size check always passes until setLoadMore sets it.
     */
    private int pageSize;
    private boolean loadMoreEnabled;
    /**
     * True from the moment a next page is requested until appendData or setLoadMoreState; blocks
     * duplicate requests meanwhile.
     */
    private boolean loading;

    public BaseTxAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(TxViewHolder holder, T item);

    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The empty row replaces headers and footers as well as data.
     */
    private boolean showEmpty() {
        return emptyLayout != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        // For example, 2 headers, 5 items and 1 footer give 8 rows; an empty view with no data
        // gives 1.
        return showEmpty() ? 1 : headers.size() + data.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showEmpty()) {
            return EMPTY_TYPE;
        }
        if (position < headers.size()) {
            // With 2 headers, position 1 gives HEADER_TYPE + 1.
            return HEADER_TYPE + position;
        }
        position -= headers.size();
        // With 2 headers and 5 items, position 7 becomes 5 after the subtraction, which is past
        // the data, so it yields FOOTER_TYPE + 0.
        return position < data.size() ? getDefItemViewType(position) : FOOTER_TYPE + position - data.size();
    }

    /**
     * 数据条目的类型
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * 数据条目类型对应的布局
     */
    protected int getItemLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @Override
    public TxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // EMPTY_TYPE is tested first because it also passes the footer and header range checks.
        if (viewType == EMPTY_TYPE) {
            return new TxViewHolder(emptyLayout);
        } else if (viewType >= FOOTER_TYPE) {
            // Subtracting the base constant gives back the index into the footer or header list.
            return new TxViewHolder(footers.get(viewType - FOOTER_TYPE));
        } else if (viewType >= HEADER_TYPE) {
            return new TxViewHolder(headers.get(viewType - HEADER_TYPE));
        }
        // Inflated against the parent without attaching, so the row gets RecyclerView layout
        // params.
        final TxViewHolder holder = new TxViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Layout position minus header count is the data index; with 2 headers, the
                    // row at position 4 reports 2.
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition() - headers.size());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false without a listener, so the long press is not consumed.
                return onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(v, holder.getLayoutPosition() - headers.size());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(TxViewHolder holder, int position) {
        // Empty, header and footer rows all have types at or above HEADER_TYPE and have nothing to
        // bind.
        if (getItemViewType(position) >= HEADER_TYPE) {
            return;
        }
        int index = position - headers.size();
        convert(holder, data.get(index));
        // 绑定到最后一条数据时加载下一页
        if (index == data.size() - 1 && loadMoreEnabled && !loading && data.size() >= pageSize
                && onLoadMoreListener != null) {
            // With pageSize 20, binding index 19 of 20 rows fires once; with 15 rows nothing
            // fires. The flag is set first to stop repeat binds, and the call is posted because
            // RecyclerView rejects adapter changes during layout.
            loading = true;
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    onLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    /**
     * 替换数据
     */
    public void setData(List<T> data) {
        // Swaps the list reference but leaves the load-more flags as they are.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 追加一页数据
     *
     * @param hasMore 是否还有下一页
     */
    public void appendData(List<T> newData, boolean hasMore) {
        // Adds to the current list, so a fixed-size one such as Arrays.asList throws
        // UnsupportedOperationException; hasMore false stops further requests.
        data.addAll(newData);
        loading = false;
        loadMoreEnabled = hasMore;
        notifyDataSetChanged();
    }

    /**
     * @param pageSize 一页的条数，数据少于一页时不加载更多
     */
    public void setLoadMore(int pageSize, boolean enable) {
        this.pageSize = pageSize;
        this.loadMoreEnabled = enable;
    }

    /**
     * 加载更多结束
     *
     * @param noMore 没有更多数据
     */
    public void setLoadMoreState(boolean noMore) {
        // Clearing loading also after a failure lets the next bind of the last row retry.
        loading = false;
        if (noMore) {
            loadMoreEnabled = false;
        }
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /**
     * 数据为空时显示的视图
     */
    public void setEmptyView(View emptyView) {
        // The container is created once and reused, so later calls only swap its child and the
        // EMPTY_TYPE holder shows the latest view; nothing is notified here.
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // 容器的参数里保存着 ViewHolder，只改宽高
        ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
        if (lp != null) {
            // Without params on emptyView, the container stays MATCH_PARENT both ways.
            emptyLayout.getLayoutParams().width = lp.width;
            emptyLayout.getLayoutParams().height = lp.height;
        }
        // addView throws IllegalStateException if emptyView already has another parent.
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseTxAdapter adapter, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * 条目内子视图的点击，转给所在适配器的 OnItemChildClickListener
     */
    public static class ChildClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Climbs the parent chain to the nearest RecyclerView; a view not inside one is
            // ignored.
            ViewParent parent = v.getParent();
            while (parent != null && !(parent instanceof RecyclerView)) {
                parent = parent.getParent();
            }
            if (parent == null) {
                return;
            }
            RecyclerView rv = (RecyclerView) parent;
            // Assumes the RecyclerView's adapter is a BaseTxAdapter, otherwise the cast throws
            // ClassCastException.
            BaseTxAdapter adapter = (BaseTxAdapter) rv.getAdapter();
            RecyclerView.ViewHolder holder = rv.findContainingViewHolder(v);
            if (adapter.onItemChildClickListener != null && holder != null) {
                // Uses the same header offset as item clicks, so the position is a data index.
                adapter.onItemChildClickListener.onItemChildClick(adapter, v,
                        holder.getLayoutPosition() - adapter.headers.size());
            }
        }
    }

    /**
     * 消费点击，不传给条目
     */
    public static class NoClickListener implements View.OnClickListener {
        /**
         * Setting any click listener makes the child clickable, so it takes the touch instead of
         * the row.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
