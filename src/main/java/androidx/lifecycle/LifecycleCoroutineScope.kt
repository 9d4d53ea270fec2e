package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [LifecycleCoroutineScope] defines a [CoroutineScope] tied to a [Lifecycle].
 */
public abstract class LifecycleCoroutineScope internal constructor() : CoroutineScope {

    /**
     * The controller is handed this lifecycle, so the block's queue follows its state changes.
     */
    public abstract val lifecycle: Lifecycle

    // -------------------- launchWhen*  --------------------

    /**
     * Launches a new coroutine that runs the given [block] while [lifecycle] is at least
     * [RESUMED][Lifecycle.State.RESUMED].
     */
    public fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launch {
        // The returned Job is the outer launch; cancelling it also cancels the block running
        // inside whenStateAtLeast.
        whenStateAtLeast(lifecycle, Lifecycle.State.RESUMED, block)
    }

}
