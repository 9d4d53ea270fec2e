package valvovex;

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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.u52c_2;

import java.util.ArrayList;
import java.util.List;

public class LollipopFabImpl extends u52c_2 {

    @Override
    public void ԭ() {
    }


    @Override
    public void Ԫ(Rect rect) {
        // The cast requires ވ to be a FloatingActionButton.u528_2; any other type throws
        // ClassCastException.
        if (((FloatingActionButton.u528_2) ވ).this$0.ނ) {
            super.Ԫ(rect);
        } else if (!ޅ()) {
            // Negative padding of half the size on every side; for example, a size of 56 gives
            // -28, and integer division also turns 57 into -28.
            int minPadding = (0 - އ.getSizeDimension()) / 2;
            rect.set(minPadding, minPadding, minPadding, minPadding);
        } else {
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void ކ() {

    }

    @Override
    public void Ԯ() {
        އ();
        throw null;
    }

    @Override
    public float ԩ() {
        return އ.getElevation();
    }

    @Override
    public void ֏(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        // API 21 gets no StateListAnimator; ԯ instead sets elevation and translationZ directly on
        // each state change.
        if (Build.VERSION.SDK_INT == 21) {
            this.އ.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // The first matching state set wins, so ލ is checked before ގ, ޏ, ސ, ޑ and ޒ.
            stateListAnimator.addState(u52c_2.ލ, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(u52c_2.ގ, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(u52c_2.ޏ, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(u52c_2.ސ, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet set = new AnimatorSet();
            List<Animator> animators = new ArrayList();
            // Elevation jumps instantly with duration 0; only translationZ animates.
            animators.add(ObjectAnimator.ofFloat(this.އ, "elevation", new float[]{elevation}).setDuration(0));
            // On API 22 to 24 an extra 100 ms step holds the translationZ read now, when the
            // animator is built, before it falls to 0, so this set takes 200 ms instead of 100.
            if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 24) {
                ImageButton imageButton = this.އ;
                Property property = View.TRANSLATION_Z;
                float[] translationValues = new float[1];
                translationValues[0] = this.އ.getTranslationZ();
                animators.add(ObjectAnimator.ofFloat(imageButton, property, translationValues).setDuration(100));
            }
            animators.add(ObjectAnimator.ofFloat(this.އ, View.TRANSLATION_Z, new float[]{0.0f}).setDuration(100));
            // playSequentially runs the steps in list order.
            set.playSequentially((Animator[]) animators.toArray(new Animator[0]));
            set.setInterpolator(u52c_2.ތ);
            stateListAnimator.addState(u52c_2.ޑ, set);
            stateListAnimator.addState(u52c_2.ޒ, createElevationAnimator(0.0f, 0.0f));
            this.އ.setStateListAnimator(stateListAnimator);
        }
        if (ރ()) {
            އ();
            throw null;
        }
    }

    public final Animator createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();
        // Both animators start together: elevation is set at once and translationZ moves over 100
        // ms.
        set.play(ObjectAnimator.ofFloat(this.އ, "elevation", new float[]{elevation}).setDuration(0)).with(ObjectAnimator.ofFloat(this.އ, View.TRANSLATION_Z, new float[]{translationZ}).setDuration(100));
        set.setInterpolator(u52c_2.ތ);
        return set;
    }

    @Override
    public void ނ(ColorStateList tint) {

    }

    @Override
    public void ԯ(int[] states) {
        // Only API 21 acts here; on later versions the StateListAnimator from ֏ handles these
        // states.
        if (Build.VERSION.SDK_INT == 21) {
            float translationZ;
            // A disabled button gets zero elevation and translationZ, whether pressed or focused.
            if (this.އ.isEnabled()) {
                this.އ.setElevation(Ԫ);
                if (this.އ.isPressed()) {
                    translationZ = Ԭ;
                } else if (this.އ.isFocused() || this.އ.isHovered()) {
                    translationZ = ԫ;
                } else {
                    translationZ = 0.0f;
                }
            } else {
                this.އ.setElevation(0.0f);
                translationZ = 0.0f;
            }
            this.އ.setTranslationZ(translationZ);
        }
    }

    @Override
    public boolean ރ() {
        // Same conditions as in Ԫ(Rect): true whenever ވ's ނ flag is set or ޅ() is false.
        return ((FloatingActionButton.u528_2) ވ).this$0.ނ || !ޅ();
    }
    
    public LollipopFabImpl(FloatingActionButton view, u1066.u528_2 shadowDelegate) {
        super(view, shadowDelegate);
    }
}
