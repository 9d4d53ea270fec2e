/*
 * Stacks four full-size children (a rounded background, two text views and a transparent top view)
 * and draws each child clipped to the upper half of this view. Style setters push the new value
 * into whichever children exist and then record it, so the getters return the last value passed.
 * Background color and corner radius are applied together in a fresh GradientDrawable. The
 * animator, half view, real text, text and flip scale are only stored and returned here.
 */
package app.ui.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import checks.ParamChecks;
import app.util.ThemeColors;

public final class FlipAnimView extends FrameLayout {

    public CharSequence text;

    public float flipScaleY = 0.5F;

    public float textSize = 56F;

    /**
     * Field initializers run after super(context), so getContext() already returns the
     * constructor's context; ThemeColors would fall back to the app instance if it were null.
     */
    public int textColor = ThemeColors.getCardTextColor(this.getContext());

    public int bgColor = ThemeColors.getCardBgColor(this.getContext());

    public float bgRadius = 20F;

    public TextView textView;

    public TextView textView2;

    public View topView;

    public View bgView;

    public ValueAnimator valueAnimator;

    public View halfView;

    public TextView realText;

    public final float getFlipScaleY() {
        return this.flipScaleY;
    }

    public final void setFlipScaleY(float ff) {
        this.flipScaleY = ff;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    /**
     * Both text views get unit code 1 and the same value so the pair stays matched. The default 56
     * is only a record until this runs, because createTextView sets its own size.
     */
    public final void setTextSize(float value) {
        if (this.textView != null) {
            this.textView.setTextSize(1, value);
        }

        if (this.textView2 != null) {
            this.textView2.setTextSize(1, value);
        }

        this.textSize = value;
    }

    public final int getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(int tc) {
        if (this.textView != null) {
            this.textView.setTextColor(tc);
        }

        if (this.textView2 != null) {
            this.textView2.setTextColor(tc);
        }

        this.textColor = tc;
    }

    public final int getBgColor() {
        return this.bgColor;
    }

    /**
     * A new drawable is built because color and radius are set together, with the radius read from
     * the field. For example, setBgRadius(8) and then setBgColor(red) gives red with corners of 8.
     */
    public final void setBgColor(int bgc) {
        if (this.bgView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(bgc);
            drawable.setCornerRadius(this.getBgRadius());
            this.bgView.setBackground(drawable);
        }

        this.bgColor = bgc;
    }

    public final float getBgRadius() {
        return this.bgRadius;
    }

    /**
     * This mirrors setBgColor: it keeps the current color and applies the new radius, and the
     * field is written only after the drawable has used the parameter.
     */
    public final void setBgRadius(float radius) {
        if (this.bgView != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(this.getBgColor());
            drawable.setCornerRadius(radius);
            this.bgView.setBackground(drawable);
        }

        this.bgRadius = radius;
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final void setTextView(TextView view) {
        this.textView = view;
    }

    public final TextView getTextView2() {
        return this.textView2;
    }

    public final void setTextView2(TextView view) {
        this.textView2 = view;
    }

    public final View getTopView() {
        return this.topView;
    }

    public final void setTopView(View view) {
        this.topView = view;
    }

    public final View getBgView() {
        return this.bgView;
    }

    public final void setBgView(View view) {
        this.bgView = view;
    }

    public final ValueAnimator getValueAnimator() {
        return this.valueAnimator;
    }

    public final void setValueAnimator(ValueAnimator animator) {
        this.valueAnimator = animator;
    }

    public final View getHalfView() {
        return this.halfView;
    }

    public final void setHalfView(View view) {
        this.halfView = view;
    }

    public final TextView getRealText() {
        return this.realText;
    }

    public final void setRealText(TextView view) {
        this.realText = view;
    }

    /**
     * Clipping to (0, 0, width, height/2) before each child shows only the upper half. With a
     * height of 201, integer division gives 100, so rows 0 to 99 are drawn.
     */
    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (canvas != null) {
            canvas.clipRect(0, 0, this.getWidth(), this.getHeight()/2);
        }

        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Children are added back to front because FrameLayout draws them in the order added, so
     * bgView is lowest, textView2 sits under textView, and the transparent topView is over
     * everything. All four share ViewFactory's single LayoutParams instance. bgView starts with
     * the theme card color and no corner radius until a background setter runs.
     */
    public FlipAnimView(Context context) {
        super(context);
        View topView = new View(this.getContext());
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.TRANSPARENT);
        topView.setBackground(drawable);
        this.topView = topView;
        View bgView = new View(this.getContext());
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(ThemeColors.getCardBgColor(bgView.getContext()));
        bgView.setBackground(bgDrawable);
        this.bgView = bgView;
        FrameLayout.LayoutParams params = ViewFactory.centerParams;
        this.addView(this.bgView, params);
        Context context1 = this.getContext();
        ParamChecks.checkNotNullExpressionValue(context1, "context");
        this.textView2 = ViewFactory.createTextView(context1);
        this.addView(this.textView2, params);
        Context context2 = this.getContext();
        ParamChecks.checkNotNullExpressionValue(context2, "context");
        this.textView = ViewFactory.createTextView(context2);
        this.addView(this.textView, params);
        this.addView(this.topView, params);
    }
}
