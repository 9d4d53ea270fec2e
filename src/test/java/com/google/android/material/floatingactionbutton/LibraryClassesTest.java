/*
 * Checks three pieces behind the floating action button against real Material themes under
 * Robolectric. They are how the elevation overlay reads the theme, how the evaluator clamps
 * values, and how the button is padded out to its minimum touch target.
 */
package com.google.android.material.floatingactionbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.shadow.ShadowViewDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elevation.ElevationOverlay;

/** The library-side classes; in the FAB package, whose implementation members are package-level. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void elevationOverlayReadsTheMaterialTheme() {
        // The dark MaterialComponents theme turns the overlay on, with a white overlay over the
        // 0xFF121212 surface.
        ElevationOverlay dark = new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        assertEquals(0xFFFFFFFF, dark.overlayColor);
        assertEquals(0xFF121212, dark.surfaceColor);

        ElevationOverlay light = new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        // The light theme turns the overlay off and gives a white surface.
        assertFalse(light.enabled);
        assertEquals(0xFFFFFFFF, light.surfaceColor);
    }

    @Test
    public void clampingEvaluatorSnapsSmallValuesToZero() {
        ClampingEvaluator evaluator = new ClampingEvaluator(null);
        // Interpolation gives start + fraction × (end − start), so 0.5 of 0 to 8 is 4.
        assertEquals(4f, (Float) evaluator.evaluate(0.5f, 0f, 8f), 0f);
        // 0.01 of 0 to 8 would be 0.08, and the evaluator is expected to snap it to 0.
        assertEquals(0f, (Float) evaluator.evaluate(0.01f, 0f, 8f), 0f);
        // Halfway to −8 would be −4, and the evaluator is expected to return 0 for negative
        // results as well.
        assertEquals(0f, (Float) evaluator.evaluate(0.5f, 0f, -8f), 0f);
    }

    @Test
    public void lollipopFabPadsASmallButtonOutToTheTouchTarget() {
        FloatingActionButton fab = new FloatingActionButton(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents));
        fab.setSize(FloatingActionButton.SIZE_MINI);
        // The stub delegate reports zero radius and no compat padding, so any padding can come
        // only from the touch-target rule.
        LollipopFabImpl impl = new LollipopFabImpl(fab, new ShadowViewDelegate() {
            public float getRadius() {
                return 0;
            }

            public void setShadowPadding(int left, int top, int right, int bottom) {
            }

            public void setBackgroundDrawable(Drawable background) {
            }

            public boolean isCompatPaddingEnabled() {
                return false;
            }
        });
        // The target is 8 px larger than the mini button, in both width and height.
        impl.setMinTouchTargetSize(fab.getSizeDimension() + 8);
        impl.setEnsureMinTouchTargetSize(true);
        Rect padding = new Rect();
        impl.getPadding(padding);
        // The 8 px shortfall is split evenly, which gives 4 px on each side.
        assertEquals(new Rect(4, 4, 4, 4), padding);
    }
}
