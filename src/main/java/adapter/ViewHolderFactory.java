/*
 * Implemented by list items, so that ListAdapter can build a row holder from an item of that row's
 * view type.
 */
package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder for the list rows of its item's view type.
 */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);
}
