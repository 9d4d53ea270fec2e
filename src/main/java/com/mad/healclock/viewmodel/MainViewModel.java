/*
 * Holds clock settings as LiveData for the UI, filling sound, seconds, 24-hour and theme values
 * from PrefsUtils when built, while styleData and nameData start empty. Loading the class also
 * loads the healclock native library, which backs loadModel.
 */
package com.mad.healclock.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.style.LongHolder;

import app.util.PrefsUtils;

public final class MainViewModel extends ViewModel {
    public final MutableLiveData<LongHolder> styleData;

    public final MutableLiveData<String> nameData;

    public final MutableLiveData<Boolean> soundEnabled;

    public final MutableLiveData<Boolean> is24Hour;

    public final MutableLiveData<Boolean> secondEnabled;

    public final MutableLiveData<String> themeData;

    public MainViewModel() {
        styleData = new MutableLiveData<LongHolder>();
        nameData = new MutableLiveData<String>();
        soundEnabled = new MutableLiveData<Boolean>();
        is24Hour = new MutableLiveData<Boolean>();
        secondEnabled = new MutableLiveData<Boolean>();
        themeData = new MutableLiveData<String>();

        soundEnabled.setValue(PrefsUtils.get("KEY_SOUND", Boolean.TRUE));
        secondEnabled.setValue(PrefsUtils.get("KEY_SECOND", Boolean.TRUE));
        is24Hour.setValue(PrefsUtils.get("is_24hour", Boolean.TRUE));
        themeData.setValue(PrefsUtils.get("theme_key", ""));
    }

    /**
     * Observers are updated first, then the theme is stored under the same key the constructor
     * reads, so the next view model starts with it.
     */
    public final void setTheme(String theme) {
        themeData.setValue(theme);
        PrefsUtils.put("theme_key", theme);
    }

    /**
     * Its body lives in the native library that the static block loads when the class initializes,
     * before any call can reach it.
     */
    public final native void loadModel(Context context);

    static {
        System.loadLibrary("healclock");
    }
}
