/*
 * Flattens several parts into one row list for RecyclerView. Part sizes are snapshotted by
 * cacheSizes, and every position lookup walks that snapshot, so refresh has to follow any change
 * to a part's items. Binding stores the item on the row view, and the lifecycle callbacks read it
 * back from there.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapter.ViewHolderFactory;

/**
 * A RecyclerView adapter over the items of its parts, in the parts' order. Each row's holder is
 * made by the first item of that view type, and the bound item travels in the row view's tag.
 */
public class ListAdapter<Item extends AdapterItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List order is row order. After adding, removing or reordering parts, cacheSizes or refresh
     * has to run before rows are read again.
     */
    public final List<AdapterPart> adapters = new ArrayList<>();
    /**
     * Holds one count per part, in list order. getItem, getItemCount and getItemCountBefore read
     * only this snapshot, never the parts themselves.
     */
    private int[] sizes = new int[0];
    private int itemCount;

    /**
     * The number of items in the parts ordered before the given order.
     */
    public int getItemCountBefore(int order) {
        int count = 0;
        // Example: with sizes {3, 2, 4}, order 2 gives 3 + 2 = 5. An order past the last part
        // stops at sizes.length, so it gives the total.
        for (int i = 0; i < order && i < sizes.length; i++) {
            count += sizes[i];
        }
        return count;
    }

    /**
     * Resizes the snapshot to the current part count and recomputes the total that getItemCount
     * returns.
     */
    public void cacheSizes() {
        sizes = new int[adapters.size()];
        itemCount = 0;
        for (int i = 0; i < sizes.length; i++) {
            sizes[i] = adapters.get(i).getAdapterItemCount();
            itemCount += sizes[i];
        }
    }

    public void refresh() {
        cacheSizes();
        notifyDataSetChanged();
    }

    /**
     * Example: with sizes {3, 2}, position 4 fails 4 < 3, becomes 1, and so returns item 1 of the
     * second part. A position at or past the total throws.
     */
    public AdapterItem getItem(int position) {
        for (int i = 0; i < sizes.length; i++) {
            if (position < sizes[i]) {
                return adapters.get(i).getAdapterItem(position);
            }
            position -= sizes[i];
        }
        throw new IndexOutOfBoundsException("No item at this position");
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).listItemId();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getIdentifier();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Scans rows from the top for the first item whose listItemId matches. That item has to
        // implement ViewHolderFactory, or the cast throws ClassCastException. The cost grows with
        // the row count.
        for (int position = 0; position < itemCount; position++) {
            AdapterItem item = getItem(position);
            if (item.listItemId() == viewType) {
                return ((ViewHolderFactory) item).onCreateViewHolder(parent);
            }
        }
        throw new IllegalStateException("No item of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A full bind is a partial bind with an empty payload list, so items handle both in one
        // method.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        AdapterItem item = getItem(position);
        // The tag is set before the item binds, so that the attach, detach and recycle callbacks
        // can find the item later.
        holder.itemView.setTag(item);
        item.onBindViewHolder(holder, payloads);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Holders that carry no item, because they were never bound or were already recycled, are
        // skipped.
        if (holder.itemView.getTag() instanceof AdapterItem) {
            ((AdapterItem) holder.itemView.getTag()).onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getTag() instanceof AdapterItem) {
            ((AdapterItem) holder.itemView.getTag()).onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getTag() instanceof AdapterItem) {
            ((AdapterItem) holder.itemView.getTag()).onViewRecycled(holder);
        }
        // The tag is cleared after the item's recycle call. Callbacks before the next bind are
        // then skipped, and the row no longer refers to the old item.
        holder.itemView.setTag(null);
    }
}
