/*
 * Sets the window's cutout mode on API 28 and up by reading the window attributes, changing them
 * and writing them back.
 */
package app.compat.impl;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

import app.compat.WindowFlagHelper;

@TargetApi(Build.VERSION_CODES.P)
public class Api28WindowHelper implements WindowFlagHelper {

	/**
	 * Lets the window lay out into short-edge display cutouts.
	 */
	@Override
	public void apply(Activity activity) {
		WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
		attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
		// Writing the attributes back through setAttributes is what makes the window apply the new
		// cutout mode.
		activity.getWindow().setAttributes(attributes);
	}
}
