/*
 * Does one of two jobs, chosen by which constructor made it: a null videoObserver means
 * re-entering full screen, and a set one means subscribing the clock screen's video key.
 */
package app.clock.ui;

import com.mad.healclock.HealActivity;

/**
 * Work run on a full-screen activity. Made for any FullscreenActivity it re-applies full screen
 * (SystemUiVisibilityListener posts it after a system-UI change). Made for the clock screen it is
 * the player's init callback: once the video surface is ready, the selected video key is observed
 * (ClockUpdateObserver kind 5), always through the same observer, so a new surface adds none.
 */
public final class FullscreenTask implements Runnable {
    public final FullscreenActivity activity;
    public final ClockUpdateObserver videoObserver;

    public FullscreenTask(FullscreenActivity activity) {
        this.activity = activity;
        this.videoObserver = null;
    }

    public FullscreenTask(HealActivity activity) {
        this.activity = activity;
        this.videoObserver = new ClockUpdateObserver(activity, 5);
    }

    @Override
    public void run() {
        // Only the FullscreenActivity constructor leaves the observer null.
        if (videoObserver == null) {
            activity.enterFullscreen();
            return;
        }
        // The cast holds, because only the HealActivity constructor sets an observer.
        HealActivity healActivity = (HealActivity) activity;
        // With the activity as owner, LiveData delivers only while the activity is started and
        // removes the observer when the activity is destroyed.
        healActivity.getViewModel().nameData.observe(healActivity, videoObserver);
    }
}
