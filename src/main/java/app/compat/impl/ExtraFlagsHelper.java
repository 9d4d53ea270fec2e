package app.compat.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;

import java.lang.reflect.Method;

import app.compat.WindowFlagHelper;

@TargetApi(Build.VERSION_CODES.O)
public class ExtraFlagsHelper implements WindowFlagHelper {

	@Override
	public void apply(Activity activity) {
		// Any failure, such as the method not existing on this build, is swallowed and the window
		// is left unchanged.
		try {
			// addExtraFlags is not public API, so it is reached through reflection
			Method method = Window.class.getMethod("addExtraFlags", int.class);
			method.invoke(activity.getWindow(), 1792);
		} catch (Exception e) {
		}
	}
}
