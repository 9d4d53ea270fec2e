/*
 * Lets ListAdapter count and fetch one run of its items and place that run by order.
 */
package app.adapter;

/**
 * A run of items inside a ListAdapter; order is its place among the adapter's parts.
 */
public interface AdapterPart {
    int getOrder();

    void setOrder(int order);

    int getAdapterItemCount();

    AdapterItem getAdapterItem(int position);
}
