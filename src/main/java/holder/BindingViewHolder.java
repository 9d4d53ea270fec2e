/*
 * Keeps a row's binding beside its holder, so item code reaches the row's views through the
 * binding.
 */
package holder;

import androidx.recyclerview.widget.RecyclerView;

import binding.RootBinding;

/**
 * A row holder whose view is the binding's root.
 */
public class BindingViewHolder<B extends RootBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingViewHolder(B binding) {
        // RecyclerView.ViewHolder rejects a null item view, so the binding's root has to exist.
        super(binding.getRoot());
        this.binding = binding;
    }
}
