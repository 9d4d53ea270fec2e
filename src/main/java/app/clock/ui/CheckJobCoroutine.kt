package app.clock.ui

import app.style.LongHolder
import com.mad.healclock.HealActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Publishes the current time to the view model once a second, without end.
suspend fun HealActivity.CheckJobCoroutine() {

            withContext(Dispatchers.IO) {
                // The loop ends only by cancellation, which delay checks once a second.
                while(true) {
                    viewModel.elapsed.value = LongHolder(System.currentTimeMillis())
                    delay(1000)
                }
            }

}
