/*
 * Reacts to system UI visibility changes on a decor view by posting a FullscreenTask for its
 * FullscreenActivity. The task runs on the view's message queue after the current change has been
 * dispatched.
 */
package app.clock.ui;

import android.view.View;

import checks.ParamChecks;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	public final View view;
	public final FullscreenActivity activity;
	
	public SystemUiVisibilityListener(View view, FullscreenActivity fullscreenActivity) {
		this.view = view;
		this.activity = fullscreenActivity;
	}
	
	@Override
	public final void onSystemUiVisibilityChange(int visibility) {
		ParamChecks.checkNotNullParameter(this.view, "$this_apply");
		ParamChecks.checkNotNullParameter(this.activity, "this$0");
		View view = this.view;
		view.getHeight();
		// The visibility argument is not inspected, so every change posts a new task.
		view.post(new FullscreenTask(this.activity));
	}
}
