/*
 * Text view whose font settings come from a FontConfig: setTextFont applies letter spacing, font
 * padding, the typeface and a scale factor. Every size set through setTextSize(int, float) is
 * multiplied by that scale. The scale starts at 1 and changes only when setTextFont runs, so sizes
 * applied earlier are not rescaled.
 */
package com.mad.healclock.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.style.FontConfig;

import kotlin.text.StringsKt;

public final class ZTextView extends AppCompatTextView {
    public float fontScale;

    // Bit 2 of mask drops attrs, bit 4 drops defStyleAttr.
    public ZTextView(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        setLineSpacing(0, 1);
        fontScale = 1.0F;
    }

    public ZTextView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0, 4);
    }

    public final void setTextFont(FontConfig config) {
        // A null config leaves every setting unchanged.
        if (config == null) return;
        fontScale = config.scale;
        final int v = android.os.Build.VERSION.SDK_INT;
        setLetterSpacing(config.letterSpace);
        if (config.deletePadding) {
            setIncludeFontPadding(false);
            // Fallback line spacing exists only from API 28, so older versions get just the font
            // padding change.
            if (v >= 28) setFallbackLineSpacing(false);
        } else {
            setIncludeFontPadding(true);
            if (v >= 28) setFallbackLineSpacing(true);
        }
        try {
            Typeface oldTypeface = getTypeface();
            // A blank path takes Typeface.DEFAULT instead of an asset font.
            Typeface newTypeface = !StringsKt.isBlank(config.path) ?
                    Typeface.createFromAsset(getContext().getAssets(), config.path) :
                    Typeface.DEFAULT;
            // The old typeface's style is kept on the new one; if the asset cannot be loaded, the
            // exception is caught and the typeface stays as it was.
            setTypeface(newTypeface, oldTypeface.getStyle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTextSize(float size) {
        // The parent passes the size on to setTextSize(int, float) below, which applies fontScale
        // once: size 16 with fontScale 1.25 becomes 20.
        super.setTextSize(size);
    }

    @Override
    public void setTextSize(int unit, float size) {
        // The scale applies in any unit, so 12 sp becomes 15 sp at 1.25.
        super.setTextSize(unit, size * fontScale);
    }
}
