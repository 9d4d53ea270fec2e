/*
 * A single-text variant of the flip card: a rounded background with one text view on top, both
 * filling the view and drawn clipped to the upper half. Style setters update the child if it
 * exists and store the value, and background color and radius are rebuilt together in a new
 * GradientDrawable. setText forwards text straight to the child.
 */
package app.ui.animation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import checks.ParamChecks;
import app.util.ThemeColors;

public final class FlipCardView extends FrameLayout {

    public float textSize = 56f;

    public int textColor = ThemeColors.getCardTextColor(this.getContext());

    public int bgColor = ThemeColors.getCardBgColor(this.getContext());

    public float bgRadius = 20f;

    public TextView textView;

    public View bgView;

    public final float getTextSize() {
        return this.textSize;
    }

    /**
     * The child gets unit code 1 and the field is recorded; the child's starting size comes from
     * ViewFactory, not from this field.
     */
    public final void setTextSize(float value) {
        if (this.textView != null) {
            this.textView.setTextSize(1, value);
        }

        this.textSize = value;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int value) {
        if (this.textView != null) {
            this.textView.setTextColor(value);
        }

        this.textColor = value;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    /**
     * The new drawable pairs the given color with the current bgRadius field.
     */
    public final void setBgColor(int value) {
        if (this.bgView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(value);
            drawable.setCornerRadius(this.getBgRadius());
            this.bgView.setBackground(drawable);
        }

        this.bgColor = value;
    }

    public final float getBgRadius() {
        return this.bgRadius;
    }

    /**
     * Keeps the current color and applies the new radius; the field is written after the drawable
     * is set.
     */
    public final void setBgRadius(float value) {
        if (this.bgView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(this.getBgColor());
            drawable.setCornerRadius(value);
            this.bgView.setBackground(drawable);
        }
        this.bgRadius = value;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    public final View getBgView() {
        return this.bgView;
    }

    public final void setBgView(View view) {
        this.bgView = view;
    }

    /**
     * The text isn't kept in a field, so a TextView swapped in through setTextView starts without
     * it.
     */
    public final void setText(CharSequence txt) {
        ParamChecks.checkNotNullParameter(txt, "txt");
        if (this.textView != null) {
            this.textView.setText(txt);
        }
    }

    /**
     * Each child is clipped to the top half; for example, a 300-pixel-high card draws only rows 0
     * to 149.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (canvas != null) {
            canvas.clipRect(0, 0, this.getWidth(), this.getHeight()/2);
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * bgView is added before textView so the text draws above it. The background gets the theme
     * card color but no corner radius until a background setter runs.
     */
    public FlipCardView(Context context) {
        super(context);
        View bgView = new View(this.getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ThemeColors.getCardBgColor(bgView.getContext()));
        bgView.setBackground(drawable);
        this.bgView = bgView;
        FrameLayout.LayoutParams params = ViewFactory.centerParams;
        this.addView(this.bgView, params);
        Context context1 = this.getContext();
        ParamChecks.checkNotNullExpressionValue(context1, "context");
        TextView textView = ViewFactory.createTextView(context1);
        this.textView = textView;
        this.addView(textView, params);
    }
}
