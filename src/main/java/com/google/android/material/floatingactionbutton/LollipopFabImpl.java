/*
 * Drives a floating action button's shadow through the platform's elevation and translationZ
 * properties. On most API levels onElevationsChanged installs a StateListAnimator keyed by
 * drawable state. On API 21 it instead refreshes drawable state so that onDrawableStateChanged
 * writes the values directly. Both paths then refresh padding when shouldAddPadding allows, and
 * getPadding and shouldAddPadding make the same two checks.
 */
package com.google.android.material.floatingactionbutton;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class LollipopFabImpl extends FloatingActionButtonImpl {

    @Override
    void jumpDrawableToCurrentState() {
    }


    /**
     * Fills the caller's rect; because compat padding is tested first, it wins even when bounds
     * are expanded for accessibility.
     */
    @Override
    void getPadding(Rect rect) {
        if (shadowViewDelegate.isCompatPaddingEnabled()) {
            super.getPadding(rect);
        } else if (!shouldExpandBoundsForA11y()) {
            // Half the shortfall from the minimum touch target on every side; for example, a size
            // of 40 with a 48 target gives 4.
            int minPadding = (minTouchTargetSize - view.getSizeDimension()) / 2;
            // Integer division truncates, so a shortfall of 48 - 41 = 7 gives 3, and a view larger
            // than the target gives a negative value, such as -4 for size 56.
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    void updateFromViewRotation() {

    }

    /**
     * Compat padding decides which branch getPadding takes, so padding is recomputed as soon as it
     * changes.
     */
    @Override
    void onCompatShadowChanged() {
        updatePadding();
    }

    /**
     * Read from the view, so it reflects whatever the state animator or onDrawableStateChanged
     * last set.
     */
    @Override
    float getElevation() {
        return view.getElevation();
    }

    @Override
    void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // API 21 gets no StateListAnimator; onDrawableStateChanged instead sets elevation and translationZ directly on
        // each state change.
        if (Build.VERSION.SDK_INT == 21) {
            this.view.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // The first matching state set wins, so pressed is checked before hovered-focused, focused,
            // hovered, enabled and empty.
            stateListAnimator.addState(PRESSED_ENABLED_STATE_SET, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_ENABLED_STATE_SET, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            // Plain enabled state: elevation is set at once, then translationZ animates back to 0
            // over 100 ms, one step after the other.
            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList();
            animators.add(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24 an extra 100 ms step first animates translationZ to its current
            // value, holding it before the drop to 0, so the sequence takes 200 ms there.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                ImageButton imageButton = this.view;
                Property property = View.TRANSLATION_Z;
                float[] translationValues = new float[1];
                translationValues[0] = this.view.getTranslationZ();
                animators.add(ObjectAnimator.ofFloat(imageButton, property, translationValues).setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            set.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE_SET, set);
            // As the last entry, the empty set matches any state not caught above, such as a
            // disabled view, and sets elevation and translationZ to 0.
            stateListAnimator.addState(EMPTY_STATE_SET, createElevationAnimator(0.0f, 0.0f));
            this.view.setStateListAnimator(stateListAnimator);
        }
        if (shouldAddPadding()) {
            updatePadding();
        }
    }

    /**
     * Elevation is set instantly while translationZ animates over 100 ms alongside it; each call
     * builds new animators, so every state gets its own set.
     */
    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        set.play(ObjectAnimator.ofFloat(this.view, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.view, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        set.setInterpolator(ELEVATION_ANIM_INTERPOLATOR);
        return set;
    }

    @Override
    void setRippleColor(ColorStateList tint) {

    }

    @Override
    void onDrawableStateChanged(int[] states) {
        // Only API 21 acts here; on later versions the StateListAnimator from onElevationsChanged handles these
        // states.
        if (Build.VERSION.SDK_INT == 21) {
            float translationZ;
            if (this.view.isEnabled()) {
                this.view.setElevation(elevation);
                // Pressed outranks focused or hovered, the same order as the state list in
                // onElevationsChanged.
                if (this.view.isPressed()) {
                    translationZ = pressedTranslationZ;
                } else if (this.view.isFocused() || this.view.isHovered()) {
                    translationZ = hoveredFocusedTranslationZ;
                } else {
                    translationZ = 0.0f;
                }
            } else {
                // Disabled views lose both elevation and translationZ, matching the empty-state
                // entry of the animator path.
                this.view.setElevation(0.0f);
                translationZ = 0.0f;
            }
            this.view.setTranslationZ(translationZ);
        }
    }

    @Override
    boolean shouldAddPadding() {
        // Same conditions as in getPadding: true whenever compat padding is on or the bounds are not
        // expanded for accessibility.
        return shadowViewDelegate.isCompatPaddingEnabled() || !shouldExpandBoundsForA11y();
    }
    
    public LollipopFabImpl(FloatingActionButton view, ShadowViewDelegate shadowDelegate) {
        super(view, shadowDelegate);
    }
}
