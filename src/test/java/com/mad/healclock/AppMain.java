/*
 * Runs the whole app once to inspect its start. It advances both real time and the main looper,
 * renders the decor view in software to a bitmap, and prints the flip-clock texts next to the view
 * model's live values.
 */
package com.mad.healclock;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.util.PrefsUtils;

/**
 * The app's start in its host (the README's start command, not part of the test run): Robolectric
 * creates AppIns, launches the launcher activity, lets the clock run a few seconds, writes
 * target/screenshot.png and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-port-xhdpi")
public class AppMain {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are attached and laid out.
        ActivityController<HealActivity> controller = Robolectric.buildActivity(HealActivity.class).setup();
        HealActivity activity = controller.get();
        // Thirty rounds of a 100 ms real sleep plus 100 ms of looper time move both clocks about
        // three seconds forward. This lets time-based updates and delayed main-looper tasks both
        // run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        // The host plays no video frames and a TextureView draws nothing in software, so the
        // screenshot shows the screen without the video surface.
        activity.binding.playerView.setVisibility(View.INVISIBLE);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size. At xhdpi (2 px per dp), a decor view
        // filling the 411 × 731 dp screen is 822 × 1462 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. If target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Adds "(seconds hidden)" whenever the seconds flip is not VISIBLE.
        System.out.println("Clock      " + activity.binding.hourFlip.textView.getText() + " : "
                + activity.binding.minuteFlip.textView.getText() + " : " + activity.binding.secondFlip.textView.getText()
                + (activity.binding.secondFlip.getVisibility() == View.VISIBLE ? "" : " (seconds hidden)"));
        System.out.println("Theme      \"" + activity.getViewModel().themeData.getValue() + "\"");
        System.out.println("Sound      " + activity.getViewModel().soundEnabled.getValue());
        System.out.println("Seconds    " + activity.getViewModel().secondEnabled.getValue());
        System.out.println("24-hour    " + activity.getViewModel().is24Hour.getValue());
        // Prints "none" when nothing is saved under LAST_VIDEO_KEY.
        System.out.println("Video      " + activity.getViewModel().nameData.getValue()
                + " (saved: " + PrefsUtils.get("LAST_VIDEO_KEY", "none") + ")");
        System.out.println("Screenshot " + png.getAbsolutePath() + " (without the video surface)");
        // Runs the remaining lifecycle steps in order, so observers tied to the activity are
        // removed.
        controller.pause().stop().destroy();
    }
}
