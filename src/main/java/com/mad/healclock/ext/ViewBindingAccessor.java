package com.mad.healclock.ext;

import app.binding.Binding;
import app.property.PropertyRef;

/**
 * Gets the view binding associated with the given [thisRef].
 */

public interface ViewBindingAccessor<R, V extends Binding>  {

    /**
     * Receives the owner and the property being read, and returns the binding as Object, unchecked
     * against V.
     */
    Object invoke(Object thisRef, PropertyRef property );
}
