/*
 * Reports the screen size in pixels from the context's resource display metrics.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * The screen's width and height in pixels, in that order.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The values follow the context's current configuration, so width and height swap when the
        // orientation changes.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
