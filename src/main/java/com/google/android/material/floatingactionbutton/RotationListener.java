package com.google.android.material.floatingactionbutton;

import android.view.ViewTreeObserver;


public class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl owner;
    public float rotation;

    @Override
    public boolean onPreDraw() {
        float tmpRot = owner.view.getRotation();
        // Only a changed rotation calls owner.updateFromViewRotation(), so unchanged frames cost a single comparison.
        if (rotation != tmpRot) {
            rotation = tmpRot;
            owner.updateFromViewRotation();
        }
        // Returning true never cancels the pending draw.
        return true;
    }

    public RotationListener(FloatingActionButtonImpl owner) {
        this.owner = owner;
    }
}
