package com.mad.healclock.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.clock.ui.VideoHelper;

/**
 * Plays a video onto this view's texture and an optional looping background track; onResume
 * resumes both players, onPause pauses them, and onDestroy or detach frees them.
 */
public class PlayerView extends TextureView implements TextureView.SurfaceTextureListener, DefaultLifecycleObserver {
    public MediaPlayer videoPlayer;
    public MediaPlayer bgmPlayer;

    public boolean bgmEnabled = true;
    public String videoKey = "";
    public Runnable initCallback;
    private Surface surface;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
        // Registers only when the context is a LifecycleOwner; otherwise no owner callbacks arrive and the
        // players are freed only on detach or by calling releasePlayers.
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        Log.e("LLogs", "onSurfaceTextureAvailable.surfaceTexture = " + surfaceTexture + ", i = " + i + ", i2 = " + i2);

        // A new Surface wraps the texture each time it becomes available; the existing video
        // player is kept and only retargeted. The Surface is released with its texture.
        surface = new Surface(surfaceTexture);
        try {
            if (videoPlayer == null) videoPlayer = new MediaPlayer();
            videoPlayer.setSurface(surface);

            // initCallback runs only after videoPlayer exists and has a surface, so code in it can
            // rely on both.
            if (initCallback != null) initCallback.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int w, int h) {
        Log.e("LLogs", "onSurfaceTextureSizeChanged.surfaceTexture = " + surfaceTexture + ", w = " + w + ", h = " + h);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.e("LLogs", "onSurfaceTextureDestroyed.surfaceTexture = " + surfaceTexture);
        // Returning true lets the TextureView release the SurfaceTexture itself; the players are
        // not touched here.
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        if (videoPlayer != null && !videoPlayer.isPlaying()) videoPlayer.start();
        // The video resumes regardless, the background track only while bgmEnabled.
        if (bgmEnabled) {
            if (bgmPlayer != null && !bgmPlayer.isPlaying()) bgmPlayer.start();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        if (videoPlayer != null && videoPlayer.isPlaying()) videoPlayer.pause();
        if (bgmPlayer != null && bgmPlayer.isPlaying()) bgmPlayer.pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        releasePlayers();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Released on both owner destroy and detach; releasePlayers nulls the fields, so the
        // second call does nothing.
        releasePlayers();
    }

    public void setEnableBGM(boolean enable) {
        bgmEnabled = enable;
        // Takes effect at once: true starts the track for videoKey, false stops and releases
        // bgmPlayer.
        updateBgm();
    }

    public void setInitCallback(Runnable initCallback) {
        this.initCallback = initCallback;
    }

    public void releasePlayers() {
        if (videoPlayer != null) {
            videoPlayer.stop();
            videoPlayer.release();
            videoPlayer = null;
        }
        if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

    // Copies the BGM asset for the current video key to external storage and loops it.
    public final void updateBgm() {
        // Without a key nothing changes, so disabling has no effect until a key is set.
        if (videoKey == null || videoKey.isEmpty()) return;

        if (bgmEnabled) {
            // VideoHelper copies the track for the key once and gives its path, or "" on failure.
            String bmgPath = VideoHelper.INSTANCE.getAssetFilePath("BGM", videoKey + ".mp3");

            if (bgmPlayer == null) {
                bgmPlayer = new MediaPlayer();
            }

            try {
                Log.e("LLogs", "bmgPath: " + bmgPath);
                if (bgmPlayer.isPlaying()) {
                    bgmPlayer.stop();
                }
                // reset returns the player to idle, so setDataSource is allowed even after an
                // earlier track was prepared.
                bgmPlayer.reset();
                bgmPlayer.setDataSource(bmgPath);
                bgmPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                bgmPlayer.setLooping(true);

                // Playback starts in onPrepared, because the player is not yet prepared when this
                // call returns.
                bgmPlayer.prepareAsync();
                bgmPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        bgmPlayer.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bgmPlayer != null) {
            bgmPlayer.stop();
            bgmPlayer.release();
            bgmPlayer = null;
        }
    }

}
