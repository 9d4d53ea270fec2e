/*
 * Lets one row of ListAdapter give its view type and a stable id, and receive the adapter's bind,
 * attach, detach and recycle calls for its holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row of a ListAdapter. listItemId is the row's view type; its holder comes from the item's
 * ViewHolderFactory.
 */
public interface AdapterItem {
    int listItemId();

    /**
     * The value -1 means no identifier yet; IdDistributor only replaces that value.
     */
    long getIdentifier();

    void setIdentifier(long identifier);

    void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads);

    void onViewAttachedToWindow(RecyclerView.ViewHolder holder);

    void onViewDetachedFromWindow(RecyclerView.ViewHolder holder);

    void onViewRecycled(RecyclerView.ViewHolder holder);
}
