package app.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mad.healclock.view.FlipView;
import com.mad.healclock.view.PlayerView;
import com.mad.healclock.view.ZTextView;

import binding.RootBinding;

/**
 * Holds direct references to the player screen's views. getRoot returns the outer
 * CoordinatorLayout, never sheetRoot, which is a separate CoordinatorLayout.
 */
public final class PlayerScreenBinding implements RootBinding {

    public final CoordinatorLayout rootView;

    public final ZTextView titleText;
    public final FrameLayout videoFrame;
    public final FrameLayout controlsFrame;
    public final FrameLayout progressFrame;
    public final FrameLayout overlayFrame;
    public final FlipView leftFlip;
    public final ImageView coverImage;
    public final ImageView backImage;
    public final ImageView posterImage;
    public final ImageView thumbImage;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout bottomFrame;
    public final ConstraintLayout controlsLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final CircularProgressIndicator loadingIndicator;
    public final FlipView rightFlip;
    public final ZTextView subtitleText;
    public final RecyclerView playlistView;
    public final CoordinatorLayout sheetRoot;
    public final FlipView centerFlip;
    public final PlayerView playerView;

    /**
     * The root is the view to attach as this screen's content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments are positional and many share a type (five FrameLayouts, three FlipViews, four
     * ImageViews), so swapping two still compiles but binds the wrong view. Values are stored as
     * given with no null checks.
     */
    public PlayerScreenBinding(
            CoordinatorLayout rootView,
            ZTextView titleText,
            FrameLayout videoFrame,
            FrameLayout controlsFrame,
            FrameLayout progressFrame,
            FrameLayout overlayFrame,
            ConstraintLayout contentLayout,
            FlipView leftFlip,
            ImageView coverImage,
            ImageView backImage,
            ImageView posterImage,
            ImageView thumbImage,
            FrameLayout topFrame,
            FrameLayout middleFrame,
            FrameLayout bottomFrame,
            ConstraintLayout controlsLayout,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            CircularProgressIndicator loadingIndicator,
            FlipView rightFlip,
            ZTextView subtitleText,
            RecyclerView playlistView,
            CoordinatorLayout sheetRoot,
            FlipView centerFlip,
            PlayerView playerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.videoFrame = videoFrame;
        this.controlsFrame = controlsFrame;
        this.progressFrame = progressFrame;
        this.overlayFrame = overlayFrame;
        this.leftFlip = leftFlip;
        this.coverImage = coverImage;
        this.backImage = backImage;
        this.posterImage = posterImage;
        this.thumbImage = thumbImage;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.controlsLayout = controlsLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingIndicator = loadingIndicator;
        this.rightFlip = rightFlip;
        this.subtitleText = subtitleText;
        this.playlistView = playlistView;
        this.sheetRoot = sheetRoot;
        this.centerFlip = centerFlip;
        this.playerView = playerView;
    }

}
