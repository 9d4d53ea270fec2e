/*
 * When a MediaPlayer finishes preparing, this calls start on the videoPlayer of the PlayerView
 * given at construction.
 */
package app.ui.animation;

import android.media.MediaPlayer;

import com.mad.healclock.view.PlayerView;

public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerView playerView;

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.playerView.videoPlayer.start();
    }

    public PlayerPreparedListener(PlayerView playerView) {
        this.playerView = playerView;
    }
}
