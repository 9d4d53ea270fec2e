package valvovex;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.u52c_2;

public class RotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final u52c_2 owner;

    @Override
    public boolean onPreDraw() {
        float tmpRot = owner.އ.getRotation();
        // Only a changed rotation calls owner.ކ(), so unchanged frames cost a single comparison.
        if (owner.ށ != tmpRot) {
            owner.ށ = tmpRot;
            owner.ކ();
        }
        // Returning true never cancels the pending draw.
        return true;
    }

    public RotationListener(u52c_2 owner) {
        this.owner = owner;
    }
}
