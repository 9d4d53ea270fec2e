/*
 * Starts the clock screen and checks that, within about three seconds, the minute flip shows the
 * current minute as two digits.
 */
package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HealActivityStartTest {

    @Test
    public void appStartsWithTheClockShowingTheTime() throws Exception {
        ActivityController<HealActivity> controller = Robolectric.buildActivity(HealActivity.class).setup();
        HealActivity activity = controller.get();
        // Polls at most 30 times and stops as soon as lastText is set. idle() runs only the
        // main-looper tasks that are already due.
        for (int i = 0; i < 30 && activity.binding.minuteFlip.lastText == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.binding);
        // The "mm" pattern pads minutes, so 9:05 gives "05". String.valueOf lets lastText be
        // compared as a String.
        assertEquals(new SimpleDateFormat("mm", Locale.getDefault()).format(new Date()), String.valueOf(activity.binding.minuteFlip.lastText));
        controller.pause().stop().destroy();
    }
}
