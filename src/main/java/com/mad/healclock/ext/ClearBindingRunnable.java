/*
 * A Runnable that, when run, sets to null the viewBinding of the property owned by the
 * ClearOnDestroyLifecycleObserver passed at construction, so that property no longer holds the
 * binding.
 */
package com.mad.healclock.ext;

import android.os.Handler;

public final class ClearBindingRunnable implements Runnable{
    public final LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer;

    @Override
    public final void run() {
        LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer
        = this.observer;
        Handler handler = LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver.mainHandler;
        observer.property.viewBinding=null;
    }

    public ClearBindingRunnable(final LifecycleViewBindingProperty.ClearOnDestroyLifecycleObserver observer) {
        this.observer = observer;
    }
}
