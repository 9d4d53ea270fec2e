/*
 * Gives list items an identifier field that ListAdapter.getItemId reads.
 */
package item;

import app.adapter.AdapterItem;

/**
 * Base of the list items whose rows hold a view binding. Items start without an identifier (-1).
 */
public abstract class BindingItem implements AdapterItem {
    /**
     * Items start at -1, the value IdDistributor looks for, and keep it until assigned.
     */
    public long identifier = -1;

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
