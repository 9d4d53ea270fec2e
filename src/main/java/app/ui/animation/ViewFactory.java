/*
 * Creates the styled text views used by the flip views and holds the layout params they share;
 * each text view gets a fixed size, gravity, theme color and bundled font.
 */
package app.ui.animation;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.style.FontConfig;
import com.mad.healclock.R;
import com.mad.healclock.view.ZTextView;

public final class ViewFactory {

    /**
     * A single static instance that both flip views pass to every child they add.
     */
    public static final FrameLayout.LayoutParams centerParams = new FrameLayout.LayoutParams(-1, -1, 17);

    public static final TextView createTextView(Context context) {
        TypedArray array = null;
        ZTextView textView = new ZTextView(context, null, 0, 6);
        try {
            textView.setTextSize(1, 54.0F);
            textView.setGravity(17);
            int color;
            // Uses the same lookup and fallback as ThemeColors.readAttrColor: the fallback applies
            // only on an exception, an undefined attribute yields getColor's default 0, and
            // recycle runs either way.
            try {
                array = context.obtainStyledAttributes(0, new int[]{R.attr.flip_text_color});
                color = array.getColor(0, 0);
            } catch (Exception e) {
                color = -16777216;
            } finally {
                if (array != null) {
                    array.recycle();
                }
            }

            textView.setTextColor(color);
            FontConfig fontConfig = new FontConfig("bebas_neue_regular.ttf", 0f, 0f, false, 14);
            textView.setTextFont(fontConfig);
            textView.setLetterSpacing(fontConfig.letterSpace);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textView;
    }
}
