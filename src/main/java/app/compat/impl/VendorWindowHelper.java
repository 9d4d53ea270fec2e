/*
 * Lets the activity's window extend beyond the usual screen limits, for use where no cutout mode
 * exists.
 */
package app.compat.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import app.compat.WindowFlagHelper;

@TargetApi(Build.VERSION_CODES.O)
public class VendorWindowHelper implements WindowFlagHelper {

	/**
	 * Before API 28 these vendors have no cutout mode; the window is laid out without limits
	 * instead, so it covers the notch area too.
	 */
	@Override
	public void apply(Activity activity) {
		// addFlags adds to the window's existing flags without clearing them, so calling it again
		// changes nothing.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}
}
