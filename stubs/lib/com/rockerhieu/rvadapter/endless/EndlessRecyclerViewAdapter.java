/*
 * Stand-in for rv-adapter-endless's EndlessRecyclerViewAdapter (the library is not served here; the
 * package's R class in src/main/java is the first commit's own). It wraps an adapter and, while more
 * data can come, shows one pending view (inflated from the layout id it is given) after the wrapped
 * items. Binding that view asks the listener for more, once until onDataReady answers; onDataReady
 * tells whether more can come after that, which shows or hides the pending view (a pending view that
 * stays shown is bound again, so it asks again). Changes of the wrapped adapter pass through.
 */
package com.rockerhieu.rvadapter.endless;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter wrapped;
    private final RequestToLoadMoreListener listener;
    private final int pendingViewResId;
    private final LayoutInflater inflater;
    private boolean keepOnAppending;
    private boolean loadRequested;

    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrapped,
                                      RequestToLoadMoreListener listener, int pendingViewResId,
                                      boolean keepOnAppending) {
        this.wrapped = wrapped;
        this.listener = listener;
        this.pendingViewResId = pendingViewResId;
        this.keepOnAppending = keepOnAppending;
        this.inflater = LayoutInflater.from(context);
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    public void onDataReady(boolean dataAvailable) {
        boolean wasShown = keepOnAppending;
        keepOnAppending = dataAvailable;
        loadRequested = false;
        int pendingPosition = wrapped.getItemCount();
        if (wasShown && dataAvailable) {
            notifyItemChanged(pendingPosition);
        } else if (wasShown) {
            notifyItemRemoved(pendingPosition);
        } else if (dataAvailable) {
            notifyItemInserted(pendingPosition);
        }
    }

    @Override
    public int getItemCount() {
        return wrapped.getItemCount() + (keepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == wrapped.getItemCount() ? pendingViewResId : wrapped.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == pendingViewResId) {
            return new PendingViewHolder(inflater.inflate(pendingViewResId, parent, false));
        }
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PendingViewHolder) {
            if (!loadRequested) {
                loadRequested = true;
                listener.onLoadMoreRequested();
            }
        } else {
            wrapped.onBindViewHolder(holder, position);
        }
    }

    public interface RequestToLoadMoreListener {

        void onLoadMoreRequested();
    }

    private static final class PendingViewHolder extends RecyclerView.ViewHolder {

        PendingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
