package elevation;

import android.content.Context;

import com.mad.healclock.R;

import u1061.u528_2;
import u529.u37f_2;

/**
 * Theme values are read once at construction; later theme changes are not reflected.
 */
public class ElevationOverlay {
    public final boolean enabled;
    public final float density;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        this.enabled = u528_2.Ԩ(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = u37f_2.Ԯ(context, R.attr.elevationOverlayColor, 0);
        this.surfaceColor = u37f_2.Ԯ(context, R.attr.colorSurface, 0);
        // Pixels per dp, for example 2.0 on an xhdpi screen.
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
