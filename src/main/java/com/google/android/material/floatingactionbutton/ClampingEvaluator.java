/*
 * Interpolates between two Float values as FloatEvaluator does, then returns 0 for any result
 * under 0.1, negative results included.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;


public class ClampingEvaluator implements TypeEvaluator {
    public FloatEvaluator evaluator;

    public ClampingEvaluator(FloatingActionButtonImpl impl) {
        this.evaluator = new FloatEvaluator();
    }

    // Values below 0.1 snap to zero.
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        float result = (float) this.evaluator.evaluate(fraction, (Float) startValue, (Float) endValue);
        // Example: fraction 0.5 from 0 to 0.15 gives 0.075, returned as 0; from 0 to 0.3 it gives
        // 0.15, which is kept.
        return result < 0.1f ? Float.valueOf(0.0f) : Float.valueOf(result);
    }
}
