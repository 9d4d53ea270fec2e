package app.clock.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.mad.healclock.AppIns;
import display.DisplayUtils;
import utils.StreamUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class VideoHelper {
  public static final VideoHelper INSTANCE = new VideoHelper();

  /**
   * Sizes the view so the video covers the whole screen and centres it with margins.
   */
  public final void fitVideoToScreen(final Context context, final MediaPlayer mMediaPlayer, final View view, final int videoWidth, final int videoHeight) {
    final int[] wh = DisplayUtils.getScreenSize(context);
    int deviceWidth = wh[0];
    int deviceH = wh[1];
    Log.e("LLogs", "context = [" + context + "], mMediaPlayer = [" + mMediaPlayer + "], view = [" + view + "], videoWidth = [" + videoWidth + "], videoHeight = [" + videoHeight + "]");
    Log.e("LLogs", "deviceWidth=" + deviceWidth + ", deviceH=" + deviceH);
    final float p = 1.0f;
    float scaleW = deviceWidth * p / videoWidth;
    final float scaleH = deviceH * p / videoHeight;

    // The larger factor makes the video cover the screen, and the axis that overflows is centred
    // with a negative margin. A 1920x1080 video on a 1080x1920 screen gives 0.5625 vs 1.778. The
    // view becomes 3413x1920, with leftMargin (1080 - 3413) / 2 = -1166 and topMargin 0.
    float scale = scaleW > scaleH ? scaleW : scaleH;

    ViewGroup.MarginLayoutParams videoParams = null;
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      videoParams = (ViewGroup.MarginLayoutParams) layoutParams;
    }
    // Parents whose params carry no margins get no resize at all, not even width and height.
    if (videoParams == null) {
      return;
    }
    final int videoViewWidth = (int) (videoWidth * scale);
    final int videoViewHeight = (int) (videoHeight * scale);
    videoParams.width = videoViewWidth;
    videoParams.height = videoViewHeight;

    // The int cast truncates toward zero, so odd overflows lose half a pixel, e.g. -1166.5 becomes
    // -1166.
    float offsetW = (float) ((deviceWidth - videoViewWidth) * 0.5f);
    videoParams.leftMargin = (int) (offsetW);
    videoParams.topMargin = (int) ((1.0f * (deviceH - videoViewHeight) * 0.5f));
    view.setLayoutParams(videoParams);
  }

  /**
   * The application instance is used, so file paths do not depend on any activity.
   */
  public final Context getContext() {
    AppIns app = AppIns.app;
    return app;
  }

  /**
   * Copies an asset to external storage on first use and returns its path, or "" on failure.
   */
  public final String getAssetFilePath(String folderName, String fileName) {
    try {
      File file = new File(getContext().getExternalFilesDir(folderName), fileName);
      // The copy runs only when the file is absent. An existing file is returned as is, without
      // comparing it to the asset; the copy goes to a ".part" file that takes the real name only
      // once complete, so a failed or interrupted copy never stands there.
      if (!file.exists()) {
        File parentFile = file.getParentFile();
        if (parentFile != null) {
          parentFile.mkdirs();
        }
        File part = new File(file.getPath() + ".part");
        try (InputStream open = getContext().getAssets().open(folderName + "/" + fileName);
             FileOutputStream out = new FileOutputStream(part)) {
          StreamUtils.copyTo(open, out, 0, 2);
        }
        part.renameTo(file);
      }
      String absolutePath = file.getAbsolutePath();
      return absolutePath;
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
