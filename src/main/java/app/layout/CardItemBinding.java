/*
 * Holds already-found views of a card item layout so callers can reach them through fields instead
 * of searching the tree again. The constructor stores the references, and getRoot hands back the
 * ConstraintLayout root.
 */
package app.layout;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.RootBinding;

public final class CardItemBinding implements RootBinding {

    public final ConstraintLayout rootView;

    public final View overlay;
    public final ImageView iconImage;
    public final ImageView logoImage;

    /**
     * Returns the same ConstraintLayout passed to the constructor, which is the view a caller
     * attaches to a parent.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    public CardItemBinding(
            ConstraintLayout rootView,
            View overlay,
            CardView root,
            ImageView iconImage,
            ImageView logoImage) {
        this.rootView = rootView;
        this.overlay = overlay;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
    }

}
