/*
 * Lets BindingViewHolder accept any binding and use its root as the row view.
 */
package binding;

import android.view.View;

/**
 * A view binding: holds a layout's views and gives back its root.
 */
public interface RootBinding {
    View getRoot();
}
