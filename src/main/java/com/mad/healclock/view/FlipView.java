/*
 * A flip-clock card built as a FrameLayout that stacks a background view, a static text view, a
 * FlipCardView and a FlipAnimView at the same centered spot. It clips its children so a horizontal
 * gap splits the card into a top half and a bottom half. The styling setters push color, radius
 * and text size to each child that exists and store the value. flipText starts a 380 ms
 * accelerating ValueAnimator whose updates go to a FlipAnimationListener. onMeasure derives the
 * text size from the smaller side of the view.
 */
package com.mad.healclock.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mad.healclock.AppIns;
import com.mad.healclock.R;

import app.clock.ui.ProStyleAttrs;

import app.ui.animation.FlipAnimView;
import app.ui.animation.FlipAnimationListener;
import app.ui.animation.FlipCardView;
import app.ui.animation.ViewFactory;

import app.util.PrefsUtils;
import app.util.ThemeColors;

import views.ViewUtils;

public final class FlipView extends FrameLayout {
    public View bgView;
    public TextView textView;
    public FlipCardView clipView2;
    public FlipAnimView clipView;
    /**
     * This value is clamped to [0,1] by setFlipScaleY and forwarded to the FlipAnimView. The
     * constructor may replace it with a value from the ProStyleAttrs style.
     */
    public float flipScaleY = 0.5f;
    /**
     * Holds the last text given to flipText, compared with equals so that repeated text does not
     * animate again.
     */
    public CharSequence lastText;
    /**
     * The fraction of the smaller view side, in dp, that onMeasure uses as the text size.
     */
    public float textSizePercent = 0.7f;
    /**
     * These colors are read during field initialization, which runs after the FrameLayout super
     * constructor, so getContext() is already available.
     */
    public int textColor = ThemeColors.getCardTextColor(getContext());
    public int bgColor = ThemeColors.getCardBgColor(getContext());
    /**
     * The background built in the constructor has no corner radius, so this value shows on the
     * background only once setBgRadius has been called.
     */
    public float bgRadius = 20f;
    public String fontPath;
    public View lineView;

    public final Path getPath() {
        return path;
    }

    /**
     * A single Path that drawChild resets and rebuilds on each call instead of allocating a new
     * one per draw.
     */
    public final Path path = new Path();

    public final String getFonPath() {
        return fontPath;
    }

    public final void setFonPath(String fontPath) {
        this.fontPath = fontPath;
    }

    public final View getBgView() {
        return bgView;
    }

    public final void setBgView( View view) {
        bgView=view;
    }

    public final TextView getTextView() {
        return textView;
    }

    public final void setTextView( TextView view) {
        textView=view;
    }

    public final FlipCardView getClipView2() {
        return clipView2;
    }

    public final void setClipView2( FlipCardView view) {
        clipView2=view;
    }

    public final FlipAnimView getClipView() {
        return clipView;
    }

    public final void setClipView( FlipAnimView view) {
        clipView=view;
    }

    public final float getFlipScaleY() {
        return flipScaleY;
    }

    public final void setFlipScaleY(float scaleY) {
        // Example of the clamping: 1.4 becomes 1, -0.2 becomes 0, and 0.5 stays 0.5.
        flipScaleY=scaleY>1f?1f:(scaleY<0?0:scaleY);
        if(clipView!=null)clipView.setFlipScaleY(flipScaleY);
    }

    public final CharSequence getLastTxt() {
        return lastText;
    }

    public final void setLastTxt(CharSequence text) {
        lastText=text;
    }

    public final float getTextSizePercent() {
        return textSizePercent;
    }

    public final void setTextSizePercent(float percent) {
        textSizePercent=percent;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int color) {
        // The color is applied to each child view that exists, then stored so the getter reports
        // it.
        if(textView!=null)textView.setTextColor(color);
        if(clipView!=null)clipView.setTextColor(color);
        if(clipView2!=null)clipView2.setTextColor(color);


        textColor=color;
    }

    public final int getBgColor() {
        return bgColor;
    }

    public final float getBgRadius() {
        return bgRadius;
    }

    public final void setBgRadius(float radius) {
        if(bgView!=null){

            // A new drawable is built that combines the given radius with the stored color.
            // setBgColor does the reverse with the stored radius, so each setter keeps the other's
            // last value.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getBgColor());
            drawable.setCornerRadius(radius);

            View viewc= bgView;
            ((View)viewc).setBackground(drawable);

        }
        if(clipView!=null)clipView.setBgRadius(radius);
        if(clipView2!=null) clipView2.setBgRadius(radius);
        this.bgRadius=radius;

    }

    public final void setBgColor(int color) {
        if(bgView!=null){
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setCornerRadius(getBgRadius());

            View viewc= bgView;
            ((View)viewc).setBackground(drawable);

        }

        if(clipView!=null)clipView.setBgColor(color);
        if(clipView2!=null) clipView2.setBgColor(color);

        this.bgColor=color;
    }

    public final float getTextSize() {
        return textSize;
    }

    public float textSize;

    public final void setTextSize(float size) {
        // The static text view takes the size in dp, which matches onMeasure converting measured
        // pixels to dp.
        if(textView!=null)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        if(clipView!=null)
            clipView.setTextSize( size);
        if(clipView2!=null)
            clipView2.setTextSize(size);

        this.textSize=size;
        Log.e("xxxx","textSize="+size);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 300x200 px measurement at density 2 gives a smaller side of 200 px, which is
        // 100dp. Multiplied by 0.7, the text size becomes 70dp.
        float viewmin=Math.min(getMeasuredWidth(), getMeasuredHeight());
        float densityf=getResources().getDisplayMetrics().density;
        float size=viewmin/densityf;

        // This runs on every measure pass, so a text size set from outside is replaced by the
        // measured one at the next layout.
        setTextSize(size*textSizePercent);
    }



    public final void flipText(CharSequence text) {
        CharSequence lasttext=lastText;
        // A null lastText never counts as a repeat, so the first call always animates. The same
        // text twice in a row returns early the second time without touching any child.
        boolean repeat=lasttext!=null&&lasttext.equals(text);

        if(repeat)return;
        lastText=text;

        FlipAnimView flipAnimView = clipView;
        if (flipAnimView != null) {
            flipAnimView.text = text;
            TextView animTextView = flipAnimView.textView;
            if (animTextView != null) {
                animTextView.setText(text);
            }
            // Any running animation is canceled and cleared first, so rapid updates never leave
            // two animators driving the same view.
            if (flipAnimView.valueAnimator != null) {
                flipAnimView.valueAnimator.cancel();
                flipAnimView.valueAnimator = null;
            }
            // The light_theme preference, which defaults to false, is passed on to the update
            // listener.
            Boolean lightTheme = PrefsUtils.get("light_theme", Boolean.FALSE);
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(380L);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.addUpdateListener(new FlipAnimationListener(flipAnimView, lightTheme));
            animator.start();
            flipAnimView.valueAnimator = animator;
        }
        FlipCardView flipCardView = clipView2;
        if (flipCardView != null) {
            // The half card receives the new text at once, while the FlipAnimView animates toward
            // it.
            flipCardView.setText(text);
        }
        return;
    }

    public final View getLineView() {
        return lineView;
    }
    public final void setLineView( View view) {
        lineView=view;
    }

    @Override
    public boolean drawChild( Canvas canvas, View child, long drawingTime) {
        float width=getWidth();
        float height=getHeight();
        // The path holds two rectangles: one from the top to dpValue(2) above the middle, and one
        // from dpValue(2) below the middle to the bottom. If dpValue(2) is 4 px on a 200 px tall
        // view, children draw only in rows 0 to 96 and 104 to 200.
        path.reset();

        // Two halves with a gap of 2 units around the horizontal middle
        path.moveTo(0f,0f);
        path.lineTo(width,0f);
        path.lineTo(width,(height/2)-ViewUtils.dpValue(2));
        path.lineTo(0f,(height/2)-ViewUtils.dpValue(2));
        path.lineTo(0f,0f);

        path.moveTo(0f,(height/2)+ViewUtils.dpValue(2));
        path.lineTo(width,(height/2)+ViewUtils.dpValue(2));
        path.lineTo(width,height);
        path.lineTo(0f,height);
        path.lineTo(0f,(height/2)+ViewUtils.dpValue(2));
        if(canvas!=null)
        canvas.clipPath(path);
        // The clip applies to every child, the background included, so no child pixels appear in
        // the gap band.
        return super.drawChild(canvas, child, drawingTime);
    }

    public FlipView(Context context, AttributeSet attrs) {
        super( context,  attrs);

        View cardBgView = new View(getContext());
        GradientDrawable cardBg = new GradientDrawable();
        Context cardContext = cardBgView.getContext();
        if (cardContext == null) {
            cardContext = AppIns.app;
        }
        TypedArray cardArray = null;
        int cardColor;
        try {
            // With style 0, obtainStyledAttributes reads flip_card_bg_color from the context's
            // theme. A missing attribute gives 0, which is transparent, while an exception falls
            // back to opaque black.
            cardArray = cardContext.obtainStyledAttributes(0, new int[]{R.attr.flip_card_bg_color});
            cardColor = cardArray.getColor(0, 0);
        } catch (Exception e) {
            cardColor = 0xFF000000;
        } finally {
            if (cardArray != null) {
                cardArray.recycle();
            }
        }
        cardBg.setColor(cardColor);
        cardBgView.setBackground(cardBg);
        bgView = cardBgView;

        // All four children share the same centerParams instance. The order of the addView calls
        // sets the drawing order, back to front.
        FrameLayout.LayoutParams params = ViewFactory.centerParams;
        addView(cardBgView, params);
        addView(textView = ViewFactory.createTextView(getContext()), params);
        addView(clipView2 = new FlipCardView(getContext()), params);

        // The FlipAnimView is linked to the half card and the static text view, then added last so
        // it draws above them.
        FlipAnimView flipAnimView = new FlipAnimView(getContext());
        clipView = flipAnimView;
        flipAnimView.halfView = clipView2;
        flipAnimView.realText = textView;
        addView(flipAnimView, params);

        View line = new View(getContext());
        Context lineContext = line.getContext();
        if (lineContext == null) {
            lineContext = AppIns.app;
        }
        int lineColor = 0xFF000000;
        TypedArray lineArray = null;
        try {
            // The line color comes from flip_window_bg_color in the same way. It stays opaque
            // black only if reading the attribute throws.
            lineArray = lineContext.obtainStyledAttributes(0, new int[]{R.attr.flip_window_bg_color});
            lineColor = lineArray.getColor(0, 0);
        } catch (Exception e) {
            // keeps the default color
        } finally {
            if (lineArray != null) {
                lineArray.recycle();
            }
        }
        line.setBackgroundColor(lineColor);
        this.lineView = line;

        // Index 0 of ProStyleAttrs.ATTRS supplies the flip scale, defaulting to the current 0.5.
        // Passing it through setFlipScaleY clamps it and forwards it to the FlipAnimView.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, ProStyleAttrs.ATTRS, 0, 0);
        try {
            this.setFlipScaleY(a.getFloat(0, this.getFlipScaleY()));
        } finally {
            a.recycle();
        }

    }
}
