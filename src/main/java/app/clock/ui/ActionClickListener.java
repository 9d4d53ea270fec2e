/*
 * Handles clicks for one HealActivity, choosing the behaviour from the action code fixed at
 * construction. Codes 0 and 1 act on views directly: code 0 expands the bottom sheet and code 1
 * slides the controls panel. Codes 2 to 4 flip a Boolean LiveData in the activity's MainViewModel
 * and save the new value through PrefsUtils. Code 5, code 6 and every other code pass a theme
 * string to the view model. Each branch reads the activity's fields when the click happens, so the
 * binding and bottom-sheet behaviour must already be set by then.
 */
package app.clock.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mad.healclock.HealActivity;
import com.mad.healclock.viewmodel.MainViewModel;

import views.ViewUtils;
import checks.ParamChecks;
import app.adapter.ListAdapter;
import app.util.PrefsUtils;
import app.layout.PlayerScreenBinding;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * Picks the branch in onClick. Values 0 to 6 have their own case, and any other value falls
	 * into the default branch, which selects "dark".
	 */
	public final int action;
	public final HealActivity activity;
	
	public ActionClickListener(HealActivity healActivity, int i) {
		this.action = i;
		this.activity = healActivity;
	}
	
	@Override
	public final void onClick(View view) {
		switch (this.action) {
			case 0: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                // A null behaviour means the activity has not set it yet. The helper reports the
                // uninitialized property, and throw null ends the branch in either case.
                BottomSheetBehavior<View> behavior = activity.bottomSheetBehavior;
                if (behavior == null) {
                    ParamChecks.throwUninitializedPropertyAccess("bottomSheetBehavior");
                    throw null;
                }
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The list adapter is optional. When it is absent, the sheet still expands and
                // nothing is refreshed.
                ListAdapter<ListItem> listAdapter = activity.adapterList;
                if (listAdapter != null) {
                    listAdapter.refresh();
                    return;
                }
                return;
			}
			case 1: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                PlayerScreenBinding playerScreenBinding = activity.binding;
                if (playerScreenBinding != null) {
                    // A positive offset means the panel is pushed down, so it animates back to 0.
                    // Otherwise it slides 100 dp down. For example, starting at 0, the first click
                    // moves the panel to 100 dp and the next click returns it to 0.
                    if (playerScreenBinding.controlsLayout.getTranslationY() > 0.0f) {
                        PlayerScreenBinding playerScreenBinding2 = activity.binding;
                        if (playerScreenBinding2 != null) {
                            playerScreenBinding2.controlsLayout.animate().translationY(0.0f).start();
                            return;
                        } else {
                            ParamChecks.throwUninitializedPropertyAccess("bind");
                            throw null;
                        }
                    } else {
                        PlayerScreenBinding playerScreenBinding3 = activity.binding;
                        if (playerScreenBinding3 != null) {
                            playerScreenBinding3.controlsLayout.animate().translationY(ViewUtils.dpToPx(100)).start();
                            return;
                        } else {
                            ParamChecks.throwUninitializedPropertyAccess("bind");
                            throw null;
                        }
                    }
                } else {
                    ParamChecks.throwUninitializedPropertyAccess("bind");
                    throw null;
                }
			}
			case 2: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                MainViewModel viewModel = activity.getViewModel();
                MutableLiveData<Boolean> secondLiveData = viewModel.secondEnabled;
                Boolean value = secondLiveData.getValue();
                // A missing value counts as true, so null and true both become false, and false
                // becomes true.
                secondLiveData.setValue(Boolean.valueOf(!(value != null ? value.booleanValue() : true)));
                // Reads back the value just set so the saved preference matches what observers
                // see. setValue stores the value synchronously, so it is non-null here.
                Boolean saved = viewModel.secondEnabled.getValue();
                ParamChecks.checkNotNull(saved);
                PrefsUtils.put("KEY_SECOND", saved);
                return;
			}
			case 3: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                MainViewModel viewModel = activity.getViewModel();
                MutableLiveData<Boolean> soundLiveData = viewModel.soundEnabled;
                Boolean value = soundLiveData.getValue();
                soundLiveData.setValue(Boolean.valueOf(!(value != null ? value.booleanValue() : true)));
                Boolean saved = viewModel.soundEnabled.getValue();
                ParamChecks.checkNotNull(saved);
                PrefsUtils.put("KEY_SOUND", saved);
                return;
			}
			case 4: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                MainViewModel viewModel = activity.getViewModel();
                MutableLiveData<Boolean> hourLiveData = viewModel.is24Hour;
                Boolean value = hourLiveData.getValue();
                hourLiveData.setValue(Boolean.valueOf(!(value != null ? value.booleanValue() : true)));
                Boolean saved = viewModel.is24Hour.getValue();
                ParamChecks.checkNotNull(saved);
                PrefsUtils.put("is_24hour", saved);
                return;
			}
			case 5: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setTheme("");
                return;
			}
			case 6: {
				HealActivity activity = this.activity;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setTheme("light");
                return;
			}
			// Any action code outside 0 to 6 lands here.
			default: {
                HealActivity activity = this.activity;
                int i = HealActivity.DEFAULT_INDEX;
                ParamChecks.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().setTheme("dark");
                return;
			}
		}
	}
}
