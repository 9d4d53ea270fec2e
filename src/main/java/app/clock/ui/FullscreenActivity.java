/*
 * Keeps the activity in sticky immersive fullscreen with transparent system bars. onCreate applies
 * the hide flags and installs a SystemUiVisibilityListener, so each visibility change posts a
 * FullscreenTask. Whenever the window gains focus, enterFullscreen reapplies the flags together
 * with the cutout mode and the StatusBarHelper adjustments.
 */
package app.clock.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.compat.StatusBarHelper;
import app.compat.WindowFlagHelper;
import base.BaseActivity;

public class FullscreenActivity extends BaseActivity {
	public final static int DEFAULT_VISIBILITY;
	
	static {
		DEFAULT_VISIBILITY = 0;
	}
	
	// Immersive fullscreen that also lays out into the display cutout area
	public final void enterFullscreen() {
		// The helper may be null, in which case only the window settings below are applied.
		WindowFlagHelper helper = StatusBarHelper.INSTANCE.impl;
		if (helper != null) {
			helper.apply(this);
		}
		WindowManager.LayoutParams attr = getWindow().getAttributes();
		// layoutInDisplayCutoutMode exists only from API 28, hence the version guard.
		if (Build.VERSION.SDK_INT >= 28) {
			attr.layoutInDisplayCutoutMode = 1;
		}
		getWindow().setAttributes(attr);
		View view = getWindow().getDecorView();
		// OR-ing keeps any flags already set on the decor view.
		view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		getWindow().setStatusBarColor(Color.TRANSPARENT);
		getWindow().setNavigationBarColor(Color.TRANSPARENT);
		View view = getWindow().getDecorView();
		int visibility = view.getSystemUiVisibility();
		visibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		view.setSystemUiVisibility(visibility);
		view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(view, this));
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Only gaining focus reapplies fullscreen; losing focus leaves the flags as they are.
		if (hasFocus) {
			enterFullscreen();
		}
	}
}
