/*
 * Resolves the flip card's background and text colors from theme attributes, using the app
 * instance when no context is given.
 */
package app.util;

import android.content.Context;
import android.content.res.TypedArray;

import com.mad.healclock.AppIns;
import com.mad.healclock.R;

import checks.ParamChecks;

public final class ThemeColors {

    public static final int getCardBgColor(Context context) {
        Context context1 = context;
        if (context == null) {
            context1 = AppIns.app;
        }
        return readAttrColor(context1, 0, R.attr.flip_card_bg_color);
    }

    public static final int getCardTextColor(Context context) {
        Context context1 = context;
        if (context == null) {
            context1 = AppIns.app;
        }
        return readAttrColor(context1, 0, R.attr.flip_text_color);
    }

    /**
     * Resolves one attribute against the context's theme with the given style. An attribute the
     * theme lacks returns getColor's default 0, not the black fallback. The finally block recycles
     * the array only after the color has been read.
     */
    public static final int readAttrColor(Context context, int style, int attr) {
        TypedArray typedArray = null;
        try {
            ParamChecks.checkNotNull(context);
            typedArray = context.obtainStyledAttributes(style, new int[]{attr});
            return typedArray.getColor(0, 0);
        } catch (Exception e) {
            // Opaque black when the attribute can't be resolved
            return -16777216;
        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }
}
