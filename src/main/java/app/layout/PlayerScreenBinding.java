/*
 * Groups the player screen's views into one object with final fields: the hour, minute and second
 * flip views, the theme choice buttons, the side panels, the playlist list, the loading indicator
 * and the player view. The constructor only stores references and performs no lookup or null
 * check, so whoever builds it must pass views that were already found. getRoot exposes the
 * CoordinatorLayout root, and code that drives the screen reads fields instead of searching the
 * view tree.
 */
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

public final class PlayerScreenBinding implements RootBinding {

    public final CoordinatorLayout rootView;

    public final ZTextView titleText;
    public final FrameLayout bottomSheetLayout;
    public final FrameLayout blackThemeButton;
    public final FrameLayout systemThemeButton;
    public final FrameLayout whiteThemeButton;
    /**
     * hourFlip, minuteFlip and secondFlip are separate FlipView instances that arrive at different
     * parameter positions, so each field holds exactly the view passed at its slot.
     */
    public final FlipView hourFlip;
    public final ImageView hourModeImage;
    public final ImageView secondImage;
    public final ImageView soundImage;
    public final ImageView themeImage;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout bottomFrame;
    public final ConstraintLayout controlsLayout;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final CircularProgressIndicator loadingIndicator;
    public final FlipView minuteFlip;
    public final ZTextView subtitleText;
    public final RecyclerView playlistView;
    /**
     * sheetRoot is a second CoordinatorLayout, distinct from rootView; getRoot never returns it.
     */
    public final CoordinatorLayout sheetRoot;
    public final FlipView secondFlip;
    public final PlayerView playerView;

    /**
     * Returns the CoordinatorLayout given as rootView, which is the view a caller attaches or sets
     * as content.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments are matched by position only, and several neighbours share a type: three
     * FrameLayout theme buttons, four ImageViews and three FrameLayout frames. Passing two of them
     * in swapped order still compiles and silently binds the wrong view to a field, so callers
     * must keep this exact order.
     */
    public PlayerScreenBinding(
            CoordinatorLayout rootView,
            ZTextView titleText,
            FrameLayout bottomSheetLayout,
            FrameLayout blackThemeButton,
            FrameLayout systemThemeButton,
            FrameLayout whiteThemeButton,
            ConstraintLayout contentLayout,
            FlipView hourFlip,
            ImageView hourModeImage,
            ImageView secondImage,
            ImageView soundImage,
            ImageView themeImage,
            FrameLayout topFrame,
            FrameLayout middleFrame,
            FrameLayout bottomFrame,
            ConstraintLayout controlsLayout,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            CircularProgressIndicator loadingIndicator,
            FlipView minuteFlip,
            ZTextView subtitleText,
            RecyclerView playlistView,
            CoordinatorLayout sheetRoot,
            FlipView secondFlip,
            PlayerView playerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.bottomSheetLayout = bottomSheetLayout;
        this.blackThemeButton = blackThemeButton;
        this.systemThemeButton = systemThemeButton;
        this.whiteThemeButton = whiteThemeButton;
        this.hourFlip = hourFlip;
        this.hourModeImage = hourModeImage;
        this.secondImage = secondImage;
        this.soundImage = soundImage;
        this.themeImage = themeImage;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
        this.controlsLayout = controlsLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.loadingIndicator = loadingIndicator;
        this.minuteFlip = minuteFlip;
        this.subtitleText = subtitleText;
        this.playlistView = playlistView;
        this.sheetRoot = sheetRoot;
        this.secondFlip = secondFlip;
        this.playerView = playerView;
    }

}
