package androidx.appcompat.widget;

import app.clock.ui.ClockUpdateObserver;
import app.clock.ui.FullscreenActivity;
import com.mad.healclock.HealActivity;

/**
 * Work run on a full-screen activity. Made for any FullscreenActivity it re-applies full screen
 * (SystemUiVisibilityListener posts it after a system-UI change). Made for the clock screen it is
 * the player's init callback: once the video surface is ready, the selected video key is observed
 * (ClockUpdateObserver kind 5), always through the same observer, so a new surface adds none.
 */
public final class u869_2 implements Runnable {
    public final FullscreenActivity activity;
    public final ClockUpdateObserver videoObserver;

    public u869_2(FullscreenActivity activity) {
        this.activity = activity;
        this.videoObserver = null;
    }

    public u869_2(HealActivity activity) {
        this.activity = activity;
        this.videoObserver = new ClockUpdateObserver(activity, 5);
    }

    @Override
    public void run() {
        if (videoObserver == null) {
            activity.enterFullscreen();
            return;
        }
        HealActivity healActivity = (HealActivity) activity;
        healActivity.getViewModel().nameData.observe(healActivity, videoObserver);
    }
}
