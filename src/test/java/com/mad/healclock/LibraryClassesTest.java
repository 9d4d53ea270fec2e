package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import com.google.android.material.floatingactionbutton.ClampingEvaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import elevation.ElevationOverlay;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {

    @Test
    public void elevationOverlayReadsTheMaterialTheme() {
        ElevationOverlay dark = new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents));
        assertTrue(dark.enabled);
        assertEquals(0xFFFFFFFF, dark.overlayColor);
        assertEquals(0xFF121212, dark.surfaceColor);

        ElevationOverlay light = new ElevationOverlay(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        assertFalse(light.enabled);
        assertEquals(0xFFFFFFFF, light.surfaceColor);
    }

    @Test
    public void clampingEvaluatorSnapsSmallValuesToZero() {
        ClampingEvaluator evaluator = new ClampingEvaluator(null);
        assertEquals(4f, (Float) evaluator.evaluate(0.5f, 0f, 8f), 0f);
        assertEquals(0f, (Float) evaluator.evaluate(0.01f, 0f, 8f), 0f);
        assertEquals(0f, (Float) evaluator.evaluate(0.5f, 0f, -8f), 0f);
    }
}
