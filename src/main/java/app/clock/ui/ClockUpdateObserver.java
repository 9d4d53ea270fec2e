/*
 * Updates the clock screen when LiveData changes, with one Observer class serving several streams
 * told apart by kind. The HealActivity constructor takes an explicit kind, and the ProFragment
 * constructor fixes kind 7, which falls into the default branch. Kind 0 shows a time value on the
 * hour, minute and second flip views and toggles the title and subtitle. Kinds 1 to 3 copy Boolean
 * settings into views and icons, kind 4 marks the chosen theme frame and applies a ColorPair, kind
 * 5 loads a looping muted video into the PlayerView, and kind 6 refreshes the list adapter. Each
 * branch casts data to its own expected type, so an observer must be attached to LiveData of the
 * matching type.
 */
package app.clock.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.mad.healclock.AppIns;
import com.mad.healclock.HealActivity;
import com.mad.healclock.R;
import com.mad.healclock.utils.JsonUtils;
import com.mad.healclock.utils.ToastUtils;
import com.mad.healclock.view.FlipView;
import com.mad.healclock.view.PlayerView;
import com.mad.healclock.viewmodel.MainViewModel;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.style.ColorPair;
import app.style.LongHolder;
import app.ui.animation.PlayerPreparedListener;
import app.util.Constants;
import app.util.PrefsUtils;
import app.layout.PlayerScreenBinding;
import views.ViewUtils;
import drawables.DrawableUtils;
import checks.ParamChecks;
import app.adapter.ListAdapter;

public final class ClockUpdateObserver implements Observer {
	/**
	 * Chooses the branch in onChanged, and with it how target and data are cast.
	 */
	public final int kind;
	/**
	 * Holds either a HealActivity or a ProFragment, depending on which constructor ran. It is
	 * stored as Object and cast inside each branch.
	 */
	public final Object target;

	public ClockUpdateObserver(HealActivity activity, int kind) {
		this.kind = kind;
		this.target = activity;
	}

	public ClockUpdateObserver(ProFragment fragment) {
		this.kind = 7;
		this.target = fragment;
	}

	@Override
	public final void onChanged(Object data) {
		int kind = this.kind;

		switch (kind) {
			case 0: {
				HealActivity activity = (HealActivity) this.target;
				LongHolder time = (LongHolder) data;

				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");

				long value = time.value;

				String pattern = "%02d";
				// Minutes and seconds are zero-padded to two digits. For example, 5 minutes and 7
				// seconds give "05" and "07".
				String minutes = String.format(Locale.getDefault(), pattern, Arrays.copyOf(new Object[]{new Date(value).getMinutes()}, 1));
				ParamChecks.checkNotNullExpressionValue(minutes, "format(locale, format, *args)");
				String seconds = String.format(Locale.getDefault(), pattern, Arrays.copyOf(new Object[]{new Date(value).getSeconds()}, 1));
				ParamChecks.checkNotNullExpressionValue(seconds, "format(locale, format, *args)");

				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					binding.minuteFlip.flipText(minutes);
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}

				PlayerScreenBinding binding2 = activity.binding;
				if (binding2 != null) {
					FlipView flipView = binding2.hourFlip;
					int hours = new Date(value).getHours();
					// In 12-hour mode, hours 13 to 23 drop by 12 and midnight becomes 12, while
					// noon stays 12: 0 gives 12, 12 gives 12, and 17 gives 5. An unset preference
					// defaults to 24-hour.
					if (hours > 12 && !PrefsUtils.get("is_24hour", true).booleanValue()) {
						hours -= 12;
					} else if (hours == 0 && !PrefsUtils.get("is_24hour", true).booleanValue()) {
						hours = 12;
					}
					// 24-hour mode pads the hour (7 gives "07"), while 12-hour mode does not (7
					// gives "7").
					String formattedHours = PrefsUtils.get("is_24hour", true).booleanValue()
							? String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{hours}, 1))
							: String.format(Locale.getDefault(), "%d", Arrays.copyOf(new Object[]{hours}, 1));
					ParamChecks.checkNotNullExpressionValue(formattedHours, "format(locale, format, *args)");
					flipView.flipText(formattedHours);
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}

				MainViewModel viewModel = activity.getViewModel();
				Objects.requireNonNull(viewModel);

				PlayerScreenBinding binding3 = activity.binding;
				if (binding3 != null) {
					binding3.secondFlip.flipText(seconds);
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}

				// This part reads the mode from the view model, not from the preference used for
				// the hour text. A null value counts as 24-hour, which shows both the title and
				// the subtitle.
				Boolean is24Hour = activity.getViewModel().is24Hour.getValue();
				if (is24Hour != null ? is24Hour : true) {
					PlayerScreenBinding binding4 = activity.binding;
					if (binding4 != null) {
						ViewUtils.show(binding4.titleText);
						binding4 = activity.binding;
						if (binding4 == null) {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
					} else {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
					ViewUtils.show(binding4.subtitleText);
					return;
				}

				// In 12-hour mode the choice uses the current wall-clock hour, not the time value
				// being shown. From 12:00 on, the title is shown and the subtitle hidden; before
				// noon it is the reverse.
				if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 12) {
					PlayerScreenBinding binding4 = activity.binding;
					if (binding4 != null) {
						ViewUtils.show(binding4.titleText);
						PlayerScreenBinding binding5 = activity.binding;
						if (binding5 != null) {
							ViewUtils.hide(binding5.subtitleText);
						} else {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
						return;
					} else {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
				} else {
					PlayerScreenBinding binding4 = activity.binding;
					if (binding4 != null) {
						ViewUtils.hide(binding4.titleText);
						binding4 = activity.binding;
						if (binding4 == null) {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
					} else {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
					ViewUtils.show(binding4.subtitleText);
					return;
				}
			}

			case 1: {
				HealActivity activity = (HealActivity) this.target;
				Boolean enabled = (Boolean) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					PlayerView playerView = binding.playerView;
					ParamChecks.checkNotNullExpressionValue(enabled, "it");
					// The same Boolean drives both the player's background music switch and the
					// filled or outline sound icon.
					playerView.setEnableBGM(enabled);
					PlayerScreenBinding binding2 = activity.binding;
					if (binding2 != null) {
						binding2.soundImage.setImageResource(enabled.booleanValue() ? R.drawable.ic_sound_fill : R.drawable.ic_sound);
					} else {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
				return;
			}

			case 2: {
				HealActivity activity = (HealActivity) this.target;
				Boolean enabled = (Boolean) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					ParamChecks.checkNotNullExpressionValue(enabled, "it");
					// GONE rather than INVISIBLE is used, so the seconds view gives up its layout
					// space when disabled.
					binding.secondFlip.setVisibility(enabled.booleanValue() ? View.VISIBLE : View.GONE);
					PlayerScreenBinding binding3 = activity.binding;
					if (binding3 != null) {
						binding3.secondImage.setImageResource(enabled.booleanValue() ? R.drawable.ic_second_fill : R.drawable.ic_second);
					} else {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
				return;
			}

			case 3: {
				HealActivity activity = (HealActivity) this.target;
				Boolean enabled = (Boolean) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					ImageView imageView = binding.hourModeImage;
					ParamChecks.checkNotNullExpressionValue(enabled, "it");
					imageView.setImageResource(enabled.booleanValue() ? R.drawable.ic_hours_24 : R.drawable.ic_hours_12);
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
				return;
			}

			case 4: {
				HealActivity activity = (HealActivity) this.target;
				String theme = (String) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");

				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					// All three frames are cleared first, so only the frame chosen below carries
					// the selection border.
					binding.topFrame.setForeground(null);
					binding = activity.binding;
					if (binding == null) {
						ParamChecks.throwUninitializedPropertyAccess("bind");
						throw null;
					}
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
				binding.bottomFrame.setForeground(null);
				PlayerScreenBinding binding4 = activity.binding;
				if (binding4 != null) {
					binding4.middleFrame.setForeground(null);
					ColorPair colorPair;
					// "light" marks the bottom frame and uses ColorPair(1), and "dark" marks the
					// top frame and uses ColorPair(0). Any other string marks the middle frame and
					// follows the system night mode.
					if (ParamChecks.areEqual(theme, "light")) {
						PlayerScreenBinding binding5 = activity.binding;
						if (binding5 != null) {
							binding5.bottomFrame.setForeground(DrawableUtils.getDrawable(activity, R.drawable.border_theme_selected));
							colorPair = new ColorPair(1);
						} else {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
					} else if (ParamChecks.areEqual(theme, "dark")) {
						PlayerScreenBinding binding6 = activity.binding;
						if (binding6 != null) {
							binding6.topFrame.setForeground(DrawableUtils.getDrawable(activity, R.drawable.border_theme_selected));
							colorPair = new ColorPair(0);
						} else {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
					} else {
						PlayerScreenBinding binding7 = activity.binding;
						if (binding7 != null) {
							binding7.middleFrame.setForeground(DrawableUtils.getDrawable(activity, R.drawable.border_theme_selected));
							int uiMode = activity.getApplicationContext().getResources().getConfiguration().uiMode;

							boolean nightMode = false;
							// Only the night bits count, so night mode on any device type gets
							// ColorPair(0); every other uiMode falls back to ColorPair(1).
							if ((uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
								nightMode = true;
							}
							colorPair = nightMode ? new ColorPair(0) : new ColorPair(1);
						} else {
							ParamChecks.throwUninitializedPropertyAccess("bind");
							throw null;
						}
					}
					// applyTheme runs once per change, with whichever ColorPair the branch chose.
					activity.applyTheme(colorPair);
					return;
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
			}

			case 5: {
				HealActivity activity = (HealActivity) this.target;
				String key = (String) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
				PlayerScreenBinding binding = activity.binding;
				if (binding != null) {
					PlayerView playerView = binding.playerView;
					Objects.requireNonNull(playerView);

					Log.e("LLogs", "key:" + key);
					// A null or empty key returns before the player is touched, so the current
					// video keeps playing.
					if (key == null || key.isEmpty()) return;

					// The key is recorded on the view before loading starts, and it stays recorded
					// even if the loading below fails.
					playerView.videoKey = key;
					VideoHelper instance = VideoHelper.INSTANCE;
					String assetFilePath = instance.getAssetFilePath("Videos", ParamChecks.stringPlus(key, ".mp4"));
					Log.e("LLogs", "playPath: " + assetFilePath);

					// One MediaPlayer is created lazily for each PlayerView and reused for later
					// keys.
					if (playerView.videoPlayer == null) {
						playerView.videoPlayer = new MediaPlayer();
					}

					try {
						if (playerView.videoPlayer.isPlaying()) {
							playerView.videoPlayer.stop();
						}
						// reset returns the player to its idle state, which setDataSource needs. A
						// player that is playing is stopped first.
						playerView.videoPlayer.reset();
						playerView.videoPlayer.setScreenOnWhilePlaying(true);
						playerView.videoPlayer.setLooping(true);
						playerView.videoPlayer.setDataSource(assetFilePath);
						playerView.videoPlayer.prepareAsync();
						// Volume is set to zero on both channels, so the video plays silently.
						playerView.videoPlayer.setVolume(0.0f, 0.0f);
						playerView.videoPlayer.setVideoScalingMode(2);

						// The width and height from the metadata are parsed as integers to size
						// the view. If a value is missing or not numeric, parsing throws, and the
						// rest of the block is skipped, including the prepared listener.
						MediaMetadataRetriever retriever = new MediaMetadataRetriever();
						retriever.setDataSource(assetFilePath);
						String widthStr = retriever.extractMetadata(18);
						String heightStr = retriever.extractMetadata(19);
						String rotationStr = retriever.extractMetadata(24);
						long duration = Long.valueOf(retriever.extractMetadata(9));
						retriever.release();

						instance.fitVideoToScreen(playerView.getContext(), playerView.videoPlayer, playerView,
								Integer.parseInt(widthStr), Integer.parseInt(heightStr));

						playerView.videoPlayer.setOnPreparedListener(new PlayerPreparedListener(playerView));
					} catch (Exception e) {
						e.printStackTrace();
					}

					// This runs whether or not the loading block threw.
					playerView.updateBgm();
				} else {
					ParamChecks.throwUninitializedPropertyAccess("bind");
					throw null;
				}
				return;
			}

			case 6: {
				HealActivity activity = (HealActivity) this.target;
				Long count = (Long) data;
				int i = HealActivity.DEFAULT_INDEX;
				ParamChecks.checkNotNullParameter(activity, "this$0");
				Log.e("LLogs", "notifyAdapterDataSetChanged");
				// The Long data is not read. Any change refreshes the adapter if it exists.
				ListAdapter<ListItem> listAdapter = activity.adapterList;
				if (listAdapter != null) {
					listAdapter.refresh();
				}
				return;
			}

			default: {
				// Reached with kind 7 from the ProFragment constructor, with a Long count as the
				// data.
				ProFragment fragment = (ProFragment) this.target;
				Long count = (Long) data;

				ProFragment.Companion companion = ProFragment.Companion;
				ParamChecks.checkNotNullParameter(fragment, "this$0");
				MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
				ParamChecks.checkNotNullExpressionValue(count, "it");
				boolean positive = count > 0;
				AppIns instance = AppIns.app;
				ParamChecks.checkNotNullExpressionValue(instance, "app");
				// loadModel is called on every change, before the purchase check.
				viewModel.loadModel(instance);

				String jsonFlag = JsonUtils.jsonFlag;
				ParamChecks.checkNotNullExpressionValue(jsonFlag, "jsonFlag");

				int flagSum = 0;
				for (char c : jsonFlag.toCharArray()) {
					flagSum += c;
				}

				flagSum /= JsonUtils.requestPermissionCode;
				int zero = Constants.ZERO;

				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppIns.app);

				// The stored flag defaults to true when unset. PurchaserInfoListener writes it as
				// false when purchases are present.
				boolean isWeiboEnabled = prefs.getBoolean(AppIns.weiboKey, true);
				Log.e("LLogs", AppIns.weiboKey + "_" + isWeiboEnabled + "_" + positive);

				// When the stored flag is false or the count is zero or negative, the fragment
				// shows the thanks toast, calls properties() and asks the app to update its
				// purchase state. For example, a flag of true with a count of 3 does nothing more.
				if (!isWeiboEnabled || !positive) {
					ToastUtils.show(R.string.thanks);
					fragment.properties();
					AppIns.app.updatePurchaseState();
				}

				return;
			}
		}
	}
}
