/*
 * Supplies ListAdapter with one part backed by a single list. setItems replaces the list and, once
 * attachTo has linked an owner, makes that owner recount every part and redraw. IdDistributor
 * hands out ids for items that arrive without one; it is separate from setItems and has to be
 * called on its own.
 */
package app.adapter.items;

import java.util.ArrayList;
import java.util.List;

import app.adapter.AdapterItem;
import app.adapter.AdapterPart;
import app.adapter.ListAdapter;
import kotlin.jvm.functions.Function1;

/**
 * A part of a ListAdapter holding a plain list of items. Models are turned into items by the
 * interceptor, which by default takes a model that already is an item as it is.
 */
public class ItemListAdapter<Item extends AdapterItem> implements AdapterPart {
    /**
     * The default cast throws ClassCastException for any model that is not an AdapterItem.
     */
    public Function1<Object, AdapterItem> interceptor = model -> (AdapterItem) model;
    public boolean idCheckEnabled = true;
    /**
     * Belongs to this part, so the ids it hands out are unique within this part only.
     */
    public final IdDistributor idDistributor = new IdDistributor();
    public final ItemList itemList = new ItemList();
    /**
     * Stays null until attachTo is called. Until then, setItems changes the list but nothing is
     * redrawn.
     */
    public ListAdapter owner;
    /**
     * The value -1 holds until the owner assigns a place with setOrder.
     */
    public int order = -1;

    public void attachTo(ListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public int getAdapterItemCount() {
        return itemList.items.size();
    }

    @Override
    public AdapterItem getAdapterItem(int position) {
        return itemList.items.get(position);
    }

    /**
     * Gives each item that has no identifier (-1) a new negative one.
     */
    public static final class IdDistributor {
        /**
         * Ids count down from -2, so they never equal -1, the no-id value. Example: three new
         * items get -2, -3 and -4, while items that already have ids keep them.
         */
        private long nextId = -2;

        public void assignIds(List<? extends AdapterItem> items) {
            for (AdapterItem item : items) {
                if (item.getIdentifier() == -1) {
                    item.setIdentifier(nextId--);
                }
            }
        }
    }

    public final class ItemList {
        public final List<AdapterItem> items = new ArrayList<>();

        /**
         * Replaces the items; an attached owner recounts and redraws its rows.
         */
        public void setItems(List<? extends AdapterItem> newItems, int preItemCount) {
            // The items are copied into this part's own list, so later changes to newItems' list
            // do not reach the adapter.
            items.clear();
            items.addAll(newItems);
            if (owner != null) {
                owner.refresh();
            }
        }
    }
}
