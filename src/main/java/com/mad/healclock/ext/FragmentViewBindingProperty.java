package com.mad.healclock.ext;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;

import binding.RootBinding;
import kotlin.jvm.functions.Function1;

/**
 * A [LifecycleViewBindingProperty] for fragments: the binding follows the fragment's view
 * lifecycle owner, or the fragment itself when its flag is set.
 */
public final class FragmentViewBindingProperty<F extends DialogFragment, V extends RootBinding>
        extends LifecycleViewBindingProperty {

    public FragmentViewBindingProperty(Function1 fragmentViewBindingProperty) {
        super(fragmentViewBindingProperty);
    }

    /**
     * thisRef must be a DialogFragment; any other object fails the cast with ClassCastException.
     */
    @Override
    public LifecycleOwner getLifecycleOwner(Object thisRef) {
        DialogFragment fragment = (DialogFragment) thisRef;
        LifecycleOwner owner = fragment;

        if (!fragment.getShowsDialog()) {
            try {
                owner = fragment.getViewLifecycleOwner();
            } catch (IllegalStateException ex) {
                throw new IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed"
                        .toString());
            }
        }

        return owner;
    }
}
