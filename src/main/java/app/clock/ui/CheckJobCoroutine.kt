package app.clock.ui

import app.style.LongHolder
import com.mad.healclock.HealActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Publishes the current time to the view model once a second, without end.
suspend fun HealActivity.CheckJobCoroutine() {

            withContext(Dispatchers.IO) {
                // The loop ends only by cancellation, which delay checks once a second.
                while(true) {
                    viewModel.styleData.postValue(LongHolder(System.currentTimeMillis()))
                    delay(1000)
                }
            }

}

/**
 * The clock loop in the form HealActivity launches it: a suspend block on a coroutine scope, made
 * with the activity and the completion that a compiled suspend lambda takes (null here).
 */
class CheckJobCoroutine(private val activity: HealActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.CheckJobCoroutine()
}
