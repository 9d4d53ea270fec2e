/*
 * Its apply does nothing; StatusBarHelper picks it for the oppo brand on API 26–27.
 */
package app.compat.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import app.compat.WindowFlagHelper;

@TargetApi(Build.VERSION_CODES.O)
public class NoOpWindowHelper implements WindowFlagHelper {

	@Override
	@Deprecated
	public void apply(Activity activity) {
	}

}
