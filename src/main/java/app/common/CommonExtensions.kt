/*
 * Kotlin helpers for Java callers: a coroutine scope bound to a lifecycle, and a list view over an
 * array.
 */
@file:JvmName("CommonExtensions")

package app.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine scope for the owner, on the main thread, cancelled when the owner is destroyed.
 * Must be called on the main thread.
 */
fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = OwnerScope(owner.lifecycle)

/**
 * asList gives a fixed-size list backed by the array, so later writes to the array show in the
 * list.
 */
fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

private class OwnerScope(override val lifecycle: Lifecycle) : LifecycleCoroutineScope(), LifecycleEventObserver {
    // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate runs work
    // at once when the caller is already on the main thread.
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    init {
        // A scope for an owner that is already destroyed starts cancelled and adds no observer.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            coroutineContext.cancel()
        } else {
            lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The check reads the current state, not the event. The scope removes itself first, then
        // cancels all its coroutines.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            lifecycle.removeObserver(this)
            coroutineContext.cancel()
        }
    }
}
