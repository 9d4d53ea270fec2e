/*
 * Drives the clock screen through HealActivity under Robolectric and checks the screen's
 * behaviour: full screen and the cutout mode, flip-clock formatting, the toggles and their saved
 * state, the theme buttons, sliding controls with the bottom sheet, and the font scale of card
 * text. Each screen comes from Screens.start, and Screens.idle runs before any check of posted or
 * animated work. Several tests destroy the activity and start a new one, to prove that the values
 * return from preferences and not from memory.
 */
package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import app.compat.StatusBarHelper;
import app.compat.impl.Api28WindowHelper;
import app.style.FontConfig;
import app.style.LongHolder;
import app.util.PrefsUtils;
import com.mad.healclock.view.ZTextView;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The three flags the screen has to keep. Checks AND the visibility with this mask, so other
     * bits do not matter.
     */
    private static final int FULLSCREEN = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * Gives today at the given hour and minute. Seconds and milliseconds come from the current
     * time, so only the hour and minute texts are compared.
     */
    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void fullScreenIsKeptAndReappliedAfterSystemUiChangesAndFocus() {
        HealActivity activity = Screens.start().get();
        View decor = activity.getWindow().getDecorView();
        // Right after start, all three flags are set and the window keeps the screen on.
        assertEquals(FULLSCREEN, decor.getSystemUiVisibility() & FULLSCREEN);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        decor.setSystemUiVisibility(0);
        // Clearing the flags and delivering the listener's callback acts like the system showing
        // its bars. Full screen is checked only after idling, because it is restored by posted
        // work.
        shadowOf(decor).getOnSystemUiVisibilityChangeListener().onSystemUiVisibilityChange(0);
        Screens.idle(10);
        assertEquals(FULLSCREEN, decor.getSystemUiVisibility() & FULLSCREEN);

        // The API 28 helper is expected here, so the focus path below has to set the short-edges
        // cutout mode.
        assertTrue(StatusBarHelper.INSTANCE.impl instanceof Api28WindowHelper);
        decor.setSystemUiVisibility(0);
        // A focus gain is checked without idling, so this path has to restore full screen at once.
        activity.onWindowFocusChanged(true);
        assertEquals(FULLSCREEN, decor.getSystemUiVisibility() & FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void clockFlipsOncePerChangeAndFormatsTwelveAndTwentyFourHours() {
        HealActivity activity = Screens.start().get();
        // 1500 ms of idling is expected to bring at least one seconds update.
        Screens.idle(1500);
        assertNotNull(activity.binding.secondFlip.lastText);

        // In 24-hour mode 9:05 shows as "09" and "05", both zero-padded.
        activity.getViewModel().styleData.setValue(new LongHolder(at(9, 5)));
        assertEquals("09", activity.binding.hourFlip.lastText);
        assertEquals("05", activity.binding.minuteFlip.lastText);
        // The current animator is kept. Posting the same time again must not start a new one, so
        // the same object has to remain.
        Object animation = activity.binding.minuteFlip.clipView.valueAnimator;
        activity.getViewModel().styleData.setValue(new LongHolder(at(9, 5)));
        assertSame("an unchanged text does not replay", animation, activity.binding.minuteFlip.clipView.valueAnimator);

        // Both the saved preference and the live value switch to 12-hour before the times are
        // posted.
        PrefsUtils.put("is_24hour", false);
        activity.getViewModel().is24Hour.setValue(false);
        // In 12-hour mode hour 0 shows "12", 13 shows "1" without padding, and 12 stays "12".
        activity.getViewModel().styleData.setValue(new LongHolder(at(0, 7)));
        assertEquals("12", activity.binding.hourFlip.lastText);
        activity.getViewModel().styleData.setValue(new LongHolder(at(13, 7)));
        assertEquals("1", activity.binding.hourFlip.lastText);
        activity.getViewModel().styleData.setValue(new LongHolder(at(12, 7)));
        assertEquals("12", activity.binding.hourFlip.lastText);
        // Title and subtitle follow the real wall-clock hour, not the posted times, so the
        // expected visibility is computed from now.
        boolean afternoon = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12;
        assertEquals(afternoon, activity.binding.titleText.getVisibility() == View.VISIBLE);
        assertEquals(!afternoon, activity.binding.subtitleText.getVisibility() == View.VISIBLE);
    }

    @Test
    public void togglesFlipIconsAndStateAndSurviveARestart() {
        ActivityController<HealActivity> controller = Screens.start();
        HealActivity activity = controller.get();
        // Background music starts enabled.
        assertTrue(activity.binding.playerView.bgmEnabled);

        // One click each turns the three toggles away from their defaults: seconds hidden, sound
        // off and 12-hour.
        activity.binding.secondImage.performClick();
        activity.binding.soundImage.performClick();
        activity.binding.hourModeImage.performClick();
        assertEquals(View.GONE, activity.binding.secondFlip.getVisibility());
        assertFalse(activity.binding.playerView.bgmEnabled);
        // Each icon has to match the new state, and the seconds icon switches to its unfilled
        // form.
        assertEquals(R.drawable.ic_second, shadowOf(activity.binding.secondImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_sound, shadowOf(activity.binding.soundImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_hours_12, shadowOf(activity.binding.hourModeImage.getDrawable()).getCreatedFromResId());
        controller.pause().stop().destroy();

        // The restarted screen has to read all three false values back from storage and hide the
        // seconds flip straight away.
        HealActivity restarted = Screens.start().get();
        assertEquals(Boolean.FALSE, restarted.getViewModel().secondEnabled.getValue());
        assertEquals(Boolean.FALSE, restarted.getViewModel().soundEnabled.getValue());
        assertEquals(Boolean.FALSE, restarted.getViewModel().is24Hour.getValue());
        assertEquals(View.GONE, restarted.binding.secondFlip.getVisibility());
        // One more click shows the seconds again and brings back the filled icon.
        restarted.binding.secondImage.performClick();
        assertEquals(View.VISIBLE, restarted.binding.secondFlip.getVisibility());
        assertEquals(R.drawable.ic_second_fill, shadowOf(restarted.binding.secondImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void themeButtonsSelectOneFrameRecolourAndAreSaved() {
        ActivityController<HealActivity> controller = Screens.start();
        HealActivity activity = controller.get();

        // Dark saves "dark", marks only the top frame with a foreground, and paints black
        // backgrounds with white text.
        activity.binding.blackThemeButton.performClick();
        assertEquals("dark", PrefsUtils.get("theme_key", ""));
        assertNotNull(activity.binding.topFrame.getForeground());
        assertNull(activity.binding.middleFrame.getForeground());
        assertNull(activity.binding.bottomFrame.getForeground());
        assertEquals(0xFF000000, activity.binding.hourFlip.getBgColor());
        assertEquals(0xFFFFFFFF, activity.binding.minuteFlip.getTextColor());

        // Light saves "light", moves the marker to the bottom frame, and uses white backgrounds
        // with 0xFF111111 title text.
        activity.binding.whiteThemeButton.performClick();
        assertEquals("light", PrefsUtils.get("theme_key", ""));
        assertNotNull(activity.binding.bottomFrame.getForeground());
        assertNull(activity.binding.topFrame.getForeground());
        assertEquals(0xFFFFFFFF, activity.binding.secondFlip.getBgColor());
        assertEquals(0xFF111111, activity.binding.titleText.getCurrentTextColor());
        controller.pause().stop().destroy();

        // After a restart the saved "light" is read back, along with its marked frame.
        HealActivity restarted = Screens.start().get();
        assertEquals("light", restarted.getViewModel().themeData.getValue());
        assertNotNull(restarted.binding.bottomFrame.getForeground());
        // System saves an empty string; the "x" default proves the key exists. It marks the middle
        // frame, and in the default day configuration it uses light colours.
        restarted.binding.systemThemeButton.performClick();
        assertEquals("", PrefsUtils.get("theme_key", "x"));
        assertNotNull(restarted.binding.middleFrame.getForeground());
        assertEquals("a day-time system theme is light", 0xFFFFFFFF, restarted.binding.hourFlip.getBgColor());
    }

    @Test
    @Config(qualifiers = "night")
    public void systemThemeFollowsNightMode() {
        HealActivity activity = Screens.start().get();
        assertEquals("", activity.getViewModel().themeData.getValue());
        assertEquals(0xFF000000, activity.binding.hourFlip.getBgColor());
        assertEquals(0xFFFFFFFF, activity.binding.hourFlip.getTextColor());
    }

    @Test
    public void tappingTheScreenSlidesTheControlsAndBackClosesTheSheet() {
        HealActivity activity = Screens.start().get();
        // The controls start pushed down. One tap on sheetRoot slides them to 0, and a second tap
        // returns them to their starting offset.
        float down = activity.binding.controlsLayout.getTranslationY();
        assertTrue(down > 0);
        activity.binding.sheetRoot.performClick();
        Screens.idle(1000);
        assertEquals(0f, activity.binding.controlsLayout.getTranslationY(), 0.01f);
        activity.binding.sheetRoot.performClick();
        Screens.idle(1000);
        assertEquals(down, activity.binding.controlsLayout.getTranslationY(), 0.01f);

        activity.binding.themeImage.performClick();
        Screens.idle(1000);
        // In BottomSheetBehavior, 3 is STATE_EXPANDED and 5 is STATE_HIDDEN.
        assertEquals(3, activity.bottomSheetBehavior.getState());
        // The first back press only hides the open sheet. The second one, with the sheet hidden,
        // finishes the activity.
        activity.onBackPressed();
        Screens.idle(1000);
        assertEquals(5, activity.bottomSheetBehavior.getState());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardTextTakesTheFontScaleOnce() {
        ZTextView text = new ZTextView(RuntimeEnvironment.getApplication(), null);
        // With 1.25 in the font config, 16 sp has to become 20 sp (16 × 1.25), compared in pixels
        // through applyDimension. A scale applied twice would give 25 sp instead.
        text.setTextFont(new FontConfig("bebas_neue_regular.ttf", 1.25f, 0f, false, 0));
        text.setTextSize(16f);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f,
                text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
    }
}
