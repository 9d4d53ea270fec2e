package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * Runs the given [block] on the main dispatcher, in a [PausingDispatcher] whose queue is
 * controlled by a [LifecycleController] for the given [lifecycle] and [minState].
 *
 * Throws an [IllegalStateException] if the calling context has no parent [Job].
 *
 * @param lifecycle The lifecycle instance which is observed.
 * @param minState [Lifecycle.State] to execute the block.
 * @param block The block to run when lifecycle is at least in [minState] state.
 */
public suspend fun <T> whenStateAtLeast(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> T
): T = withContext(Dispatchers.Main.immediate) {
    val job = coroutineContext[Job]
    // The controller is given this job, so a context without one fails here instead of later.
    checkNotNull(job) { "when[State] methods should have a parent job" }
    // Each call gets its own dispatcher, so blocks never share a pausing queue.
    val dispatcher = PausingDispatcher()
    val controller = LifecycleController(lifecycle, minState, dispatcher.dispatchQueue, job)
    try {
        withContext(dispatcher, block)
    } finally {
        // This runs on return, exception or cancellation alike, so finish is never skipped.
        controller.finish()
    }
}
