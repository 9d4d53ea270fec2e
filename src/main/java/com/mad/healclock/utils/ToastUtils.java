/*
 * Shows toasts with a custom dark, rounded text view and keeps at most one toast alive. show and
 * showL accept either text or a string resource and pick the short or long duration. When called
 * off the main thread, they post the work to a main-looper Handler. realToast cancels the toast
 * stored in sToast before creating, styling and showing the next one, so a new message replaces
 * the old one at once.
 */
package com.mad.healclock.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.mad.healclock.AppIns;

import app.toast.ToastCompat;

import views.ViewUtils;

/**
 * Toast工具类:提供显示和显示长的toast
 */
@Keep
public class ToastUtils {

    public static String jsonFlag = "minimaldiary";

    /**
     * Holds the last toast shown so the next call can cancel it. It is only touched inside
     * realToast, which is reached only on the main thread.
     */
    private static Toast sToast;
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    private static TextView createTextView(Context context, CharSequence text) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setColor(0xE0000000);
        int dp8 = ViewUtils.dp(8);
        // The corner radius is 0.375 of 8dp, that is 3dp. The padding below works out to 32dp
        // horizontally and 12dp vertically.
        bgDrawable.setCornerRadius(dp8 * 0.375f);

        TextView tv = new TextView(context);
        tv.setId(android.R.id.message);
        tv.setTextColor(0xE0FFFFFF);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(dp8 * 4, (int) (dp8 * 1.5f), dp8 * 4, (int) (dp8 * 1.5f));
        tv.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setBackground(bgDrawable);
        tv.setText(text);
        return tv;
    }

    public static Context getContext() {
        return AppIns.app;
    }

    private static void realShow(CharSequence text) {
        realToast(text, Toast.LENGTH_SHORT);
    }

    private static void realShowLong(CharSequence text) {
        realToast(text, Toast.LENGTH_LONG);
    }

    private static void realToast(CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }

        sToast = new ToastCompat(AppIns.app);
        // The toast is centered, then shifted 200dp below the center by the y offset.
        sToast.setGravity(Gravity.CENTER, 0, ViewUtils.dp(200));
        sToast.setView(createTextView(getContext(), text));
        sToast.setDuration(duration);
        sToast.show();
    }

    public static void show(int textRes) {
        // The resource id is resolved to text on the calling thread, before any posting to the
        // main thread.
        show(getContext().getResources().getText(textRes));
    }

    public static void show(CharSequence text) {
        // On the main thread the toast is shown synchronously. Otherwise the post defers it to the
        // main looper, because the toast views must be created there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realShow(text);
        } else {
            sHandler.post(() -> realShow(text));
        }
    }

    public static void showL(int textRes) {
        showL(getContext().getResources().getText(textRes));
    }

    public static void showL(CharSequence text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            realShowLong(text);
        } else {
            sHandler.post(() -> realShowLong(text));
        }
    }
    public static int requestPermissionCode;
    public static void setTime(String time, String jsonFlag) {

    }

}
