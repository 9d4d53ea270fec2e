/*
 * Gives out a view binding on demand and keeps it for the life of the owner returned by
 * getLifecycleOwner. The first read makes the binding and registers a
 * ClearOnDestroyLifecycleObserver. Reads after that get the cached binding, until the owner's
 * destroy posts a ClearBindingRunnable on the main looper.
 */
package com.mad.healclock.ext;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Makes a view binding once with viewBinder and keeps it until the lifecycle of
 * getLifecycleOwner(thisRef) is destroyed; then ClearBindingRunnable drops it, and the next read
 * makes a new one.
 */
public abstract class LifecycleViewBindingProperty implements ViewBindingAccessor {
    public final Function1 viewBinder;
    /**
     * Null before the first read and again once it has been cleared.
     */
    public Object viewBinding;

    public LifecycleViewBindingProperty(Function1 viewBinder) {
        this.viewBinder = viewBinder;
    }

    public abstract LifecycleOwner getLifecycleOwner(Object thisRef);

    @Override
    public Object invoke(Object thisRef, KProperty property) {
        // Once a binding is cached, a read skips the lifecycle lookup and the binder.
        if (viewBinding != null) {
            return viewBinding;
        }
        Lifecycle lifecycle = getLifecycleOwner(thisRef).getLifecycle();
        Object binding = viewBinder.invoke(thisRef);
        // A binding made after the owner is destroyed is handed out but not kept.
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // An observer is added only when the cache was empty, so each kept binding has exactly
            // one.
            lifecycle.addObserver(new ClearOnDestroyLifecycleObserver(this));
            viewBinding = binding;
        }
        return binding;
    }

    public static final class ClearOnDestroyLifecycleObserver implements DefaultLifecycleObserver {
        /**
         * Shared by all instances and bound to the main looper, so every posted clear runs on the
         * main thread.
         */
        public static final Handler mainHandler = new Handler(Looper.getMainLooper());
        public final LifecycleViewBindingProperty property;

        public ClearOnDestroyLifecycleObserver(LifecycleViewBindingProperty property) {
            this.property = property;
        }

        /**
         * Cleared after the destroy callbacks, so onDestroyView can still read the binding.
         */
        @Override
        public void onDestroy(LifecycleOwner owner) {
            // The observer removes itself, so it fires once and the lifecycle stops referring to
            // the property.
            owner.getLifecycle().removeObserver(this);
            mainHandler.post(new ClearBindingRunnable(this));
        }
    }
}
