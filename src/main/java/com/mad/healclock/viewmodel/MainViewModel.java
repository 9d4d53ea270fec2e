package com.mad.healclock.viewmodel;

import android.content.Context;

import androidx.lifecycle.u78e_2;
import androidx.lifecycle.u798_2;

import app.style.LongHolder;

import app.util.PrefsUtils;

public final class MainViewModel extends u798_2 {
    public final u78e_2<LongHolder> styleData;

    public final u78e_2<String> nameData;

    public final u78e_2<Boolean> soundEnabled;

    public final u78e_2<Boolean> is24Hour;

    public final u78e_2<Boolean> secondEnabled;

    public final u78e_2<String> themeData;

    public MainViewModel() {
        // styleData and nameData start without a value until something sets them.
        styleData = new u78e_2<LongHolder>();
        nameData = new u78e_2<String>();
        soundEnabled = new u78e_2<Boolean>();
        is24Hour = new u78e_2<Boolean>();
        secondEnabled = new u78e_2<Boolean>();
        themeData = new u78e_2<String>();

        // Each value starts from the stored preference; the defaults are true for sound, seconds
        // and 24-hour, and "" for theme.
        soundEnabled.֏(PrefsUtils.get("KEY_SOUND", Boolean.TRUE));
        secondEnabled.֏(PrefsUtils.get("KEY_SECOND", Boolean.TRUE));
        is24Hour.֏(PrefsUtils.get("is_24hour", Boolean.TRUE));
        themeData.֏(PrefsUtils.get("theme_key", ""));
    }

    public final void setTheme(String theme) {
        // Observers are updated first, then the value is stored under the same "theme_key" the
        // constructor reads.
        themeData.֏(theme);
        PrefsUtils.put("theme_key", theme);
    }

    public final native void loadModel(Context context);

    static {
        // Runs once at class initialization, before loadModel can be called.
        System.loadLibrary("healclock");
    }
}
