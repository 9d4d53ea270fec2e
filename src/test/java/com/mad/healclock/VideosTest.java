package com.mad.healclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.clock.ui.ProFragment;
import app.clock.ui.VideoHelper;
import app.util.PrefsUtils;
import display.DisplayUtils;
import views.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private static final String[] KEYS = {"christmas_tree", "fire", "xmas"};

    private static String path(String folder, String name) {
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(folder), name).getAbsolutePath();
    }

    /** The host's media shadows know the copied files: one second long, 1920 x 1080. */
    @Before
    public void registerMedia() {
        for (String key : KEYS) {
            String video = path("Videos", key + ".mp4");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path("BGM", key + ".mp3")), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
            ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        }
    }

    @Test
    public void firstRunCopiesTheAssetsOnceAndSelectsTheLastVideo() throws Exception {
        File kept = new File(path("Videos", "fire.mp4"));
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "already here".getBytes(StandardCharsets.UTF_8));
        PrefsUtils.put("LAST_VIDEO_KEY", "fire");

        HealActivity activity = Screens.start().get();
        assertEquals("fire", activity.getViewModel().nameData.getValue());
        assertEquals(View.GONE, activity.binding.loadingIndicator.getVisibility());
        for (String folder : new String[]{"Videos", "BGM", "Thumbnail"}) {
            assertEquals(folder, 13, new File(path(folder, "")).list().length);
        }
        assertTrue(new File(path("Thumbnail", "creek.png")).length() > 0);
        assertEquals("already here", new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void withNoSavedKeyTheChristmasTreeIsSelected() {
        assertEquals("christmas_tree", Screens.start().get().getViewModel().nameData.getValue());
    }

    @Test
    public void theSelectedVideoPlaysLoopedAndMutedWithItsMusicAndFollowsTheLifecycle() {
        ActivityController<HealActivity> controller = Screens.start();
        HealActivity activity = controller.get();
        com.mad.healclock.view.PlayerView player = activity.binding.playerView;
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        Screens.idle(500);

        assertEquals("christmas_tree", player.videoKey);
        ShadowMediaPlayer video = shadowOf(player.videoPlayer);
        assertEquals(DataSource.toDataSource(path("Videos", "christmas_tree.mp4")), video.getDataSource());
        assertTrue(player.videoPlayer.isLooping());
        assertTrue(player.videoPlayer.isPlaying());
        assertEquals(0f, video.getLeftVolume(), 0f);
        assertEquals(DataSource.toDataSource(path("BGM", "christmas_tree.mp3")), shadowOf(player.bgmPlayer).getDataSource());
        assertTrue(player.bgmPlayer.isLooping());
        assertTrue(player.bgmPlayer.isPlaying());
        int[] screen = DisplayUtils.getScreenSize(activity);
        assertTrue(player.getLayoutParams().width >= screen[0] && player.getLayoutParams().height >= screen[1]);

        controller.pause();
        assertFalse(player.videoPlayer.isPlaying());
        assertFalse(player.bgmPlayer.isPlaying());
        controller.resume();
        assertTrue(player.videoPlayer.isPlaying());
        assertTrue(player.bgmPlayer.isPlaying());

        activity.binding.soundImage.performClick();
        assertEquals(null, player.bgmPlayer);

        controller.pause().stop().destroy();
        assertEquals(null, player.videoPlayer);
    }

    @Test
    public void fitCoversTheScreenWithTheLargerScaleAndCentresTheOverflow() {
        HealActivity activity = Screens.start().get();
        int[] screen = DisplayUtils.getScreenSize(activity);
        View view = new View(activity);
        new FrameLayout(activity).addView(view, new FrameLayout.LayoutParams(10, 10));

        VideoHelper.INSTANCE.fitVideoToScreen(activity, null, view, 1920, 1080);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float scale = Math.max(screen[0] / 1920f, screen[1] / 1080f);
        assertEquals((int) (1920 * scale), params.width);
        assertEquals((int) (1080 * scale), params.height);
        assertEquals((int) ((screen[0] - params.width) * 0.5f), params.leftMargin);
        assertEquals((int) ((screen[1] - params.height) * 0.5f), params.topMargin);

        View plain = new View(activity);
        plain.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
        VideoHelper.INSTANCE.fitVideoToScreen(activity, null, plain, 1920, 1080);
        assertEquals("params without margins are left alone", 10, plain.getLayoutParams().width);
    }

    @Test
    public void theListShowsThirteenSquareThumbnailsWithTheSelectionAndProBadges() {
        HealActivity activity = Screens.start().get();
        RecyclerView list = Screens.openList(activity);
        assertEquals(3, activity.bottomSheetBehavior.getState());
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        int side = (DisplayUtils.getScreenSize(activity)[0] - ViewUtils.dp(16)) / 3;
        assertEquals(side, Screens.row(list, 0).rootView.getLayoutParams().width);
        assertEquals(side, Screens.row(list, 0).rootView.getLayoutParams().height);
        assertEquals(View.VISIBLE, Screens.row(list, 2).overlay.getVisibility());
        assertEquals(View.GONE, Screens.row(list, 0).overlay.getVisibility());
        assertEquals(View.GONE, Screens.row(list, 6).iconImage.getVisibility());
        assertEquals(View.VISIBLE, Screens.row(list, 7).iconImage.getVisibility());
        Screens.waitFor(() -> Screens.row(list, 0).logoImage.getDrawable() != null);
    }

    @Test
    public void pickingAFreeVideoPlaysItAndAPremiumOneOpensTheProSheet() {
        HealActivity activity = Screens.start().get();
        com.mad.healclock.view.PlayerView player = activity.binding.playerView;
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1080, 1920);
        RecyclerView list = Screens.openList(activity);

        Screens.row(list, 5).rootView.performClick();
        Screens.idle(1000);
        assertEquals("fire", activity.getViewModel().nameData.getValue());
        assertEquals("fire", PrefsUtils.get("LAST_VIDEO_KEY", ""));
        assertEquals(5, activity.bottomSheetBehavior.getState());
        assertEquals("fire", player.videoKey);
        assertEquals(DataSource.toDataSource(path("Videos", "fire.mp4")), shadowOf(player.videoPlayer).getDataSource());

        list = Screens.openList(activity);
        Screens.row(list, 7).rootView.performClick();
        Screens.idle(1000);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName()));
        assertEquals("fire", activity.getViewModel().nameData.getValue());
        assertEquals("fire", PrefsUtils.get("LAST_VIDEO_KEY", ""));
    }
}
