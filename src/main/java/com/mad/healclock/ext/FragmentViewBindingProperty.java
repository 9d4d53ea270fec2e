package com.mad.healclock.ext;

import androidx.fragment.app.u784_2;
import androidx.lifecycle.u789_2;

import app.binding.Binding;
import app.functions.Function1;

/**
 * A [LifecycleViewBindingProperty] for fragments: the binding follows the fragment's view
 * lifecycle owner, or the fragment itself when its flag is set.
 */
public final class FragmentViewBindingProperty<F extends u784_2, V extends Binding>
        extends LifecycleViewBindingProperty {

    public FragmentViewBindingProperty(Function1 fragmentViewBindingProperty) {
        super(fragmentViewBindingProperty);
    }

    /**
     * thisRef must be a u784_2; any other object fails the cast with ClassCastException.
     */
    @Override
    public u789_2 getLifecycleOwner(Object thisRef) {
        u784_2 fragment = (u784_2) thisRef;
        u789_2 owner = fragment;

        if (!fragment.ࡦ) {
            try {
                owner = fragment.ޒ();
            } catch (IllegalStateException ex) {
                throw new IllegalStateException("Fragment doesn't have view associated with it or the view has been destroyed"
                        .toString());
            }
        }

        return owner;
    }
}
