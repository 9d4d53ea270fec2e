package com.mad.healclock.ext;

import binding.RootBinding;
import kotlin.reflect.KProperty;

/**
 * Gets the view binding associated with the given [thisRef].
 */

public interface ViewBindingAccessor<R, V extends RootBinding>  {

    /**
     * Receives the owner and the property being read, and returns the binding as Object, unchecked
     * against V.
     */
    Object invoke(Object thisRef, KProperty property );
}
