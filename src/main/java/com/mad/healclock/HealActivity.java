/*
 * Runs a full-screen flip-clock screen: hour, minute and second digit cards over a video player,
 * with a bottom sheet holding a grid of selectable scenes and theme buttons. onCreate inflates the
 * layout and looks up every required child view, then builds a PlayerScreenBinding from them. If
 * any view is missing, it throws a NullPointerException that names that view. It then styles the
 * panels, attaches click listeners that carry numeric action codes, and sets up the bottom sheet
 * and a three-column scene grid. Finally it registers LiveData observers on MainViewModel and on
 * the application instance. applyTheme recolours the digits and titles, and onBackPressed closes
 * an expanded sheet before falling back to the default back handling.
 */
package com.mad.healclock;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.mad.healclock.utils.JsonUtils;
import com.mad.healclock.view.FlipView;
import com.mad.healclock.view.PlayerView;
import com.mad.healclock.view.ZTextView;
import com.mad.healclock.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import app.adapter.AdapterItem;
import app.adapter.AdapterPart;
import app.adapter.ListAdapter;
import app.adapter.items.ItemListAdapter;

import checks.ParamChecks;

import app.clock.ui.ActionClickListener;
import app.clock.ui.CheckJobCoroutine;
import app.clock.ui.CheckVideoFiles;
import app.clock.ui.ClockUpdateObserver;
import app.clock.ui.FullscreenActivity;
import app.clock.ui.FullscreenTask;
import app.clock.ui.ListItem;

import app.common.CommonExtensions;
import kotlin.LazyKt;
import views.ViewUtils;

import app.layout.PlayerScreenBinding;

import kotlin.Lazy;

import display.DisplayUtils;

import app.style.ColorPair;
import app.style.ColorScheme;

import app.util.Constants;
import app.util.ThemeColors;

/**
 * All mutable state lives in the public fields below, and all of them are null until onCreate
 * assigns them. The repeated throwUninitialized guards in applyTheme and onBackPressed exist
 * because those fields may not yet be set.
 */
public final class HealActivity extends FullscreenActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Holds typed references to every view of activity_main. It is assigned once in onCreate, and
     * only after every child lookup has succeeded, so a non-null value means the whole view set is
     * present.
     */
    public PlayerScreenBinding binding;
    /**
     * Top-level adapter behind the scene grid. It is built, ordered and size-cached in onCreate,
     * and stored here just before it is attached to the RecyclerView.
     */
    public ListAdapter<ListItem> adapterList;
    /**
     * Obtained from the bottomSheetLayout view in onCreate after setContentView. onBackPressed
     * reads its state to decide whether the back press is consumed.
     */
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * The ViewModelProvider lookup runs on the first getValue call, not at construction, so the
     * activity is fully created before it is used as the ViewModelStoreOwner. Scoping the provider
     * to this activity returns the same MainViewModel instance across configuration changes such
     * as rotation.
     */
    public final Lazy<MainViewModel> viewModelLazy = LazyKt.lazy(
            () -> (MainViewModel) new ViewModelProvider(HealActivity.this).get(MainViewModel.class));

    /**
     * Every call goes through the lazy holder, so the many calls in onCreate (one per ListItem,
     * one per observer) all receive the same view model instance.
     */
    public final MainViewModel getViewModel() {
        return this.viewModelLazy.getValue();
    }

    /**
     * Casts the scheme to ColorPair, so any other ColorScheme implementation causes a
     * ClassCastException before any view changes. Each flip card gets the secondary colour as
     * background and the primary colour as digit colour; the title and subtitle only take the
     * primary colour. For example, a pair with primary white and secondary black produces black
     * cards with white digits and white titles. Each step re-reads the binding field, and a call
     * before onCreate has built the binding fails at the first check without touching any view.
     */
    public final void applyTheme(ColorScheme scheme) {
        PlayerScreenBinding binding = this.binding;
        if (binding == null) {
            ParamChecks.throwUninitialized("bind");
            // Whether throwUninitialized throws or returns, this branch ends here: the throw null
            // raises a NullPointerException, so execution never reaches the view calls with a null
            // binding.
            throw null;
        }
        ColorPair colors = (ColorPair) scheme;
        // Background and text colours are set in pairs for each card, hour first, then minute,
        // then second, so each card's contrast comes from the same ColorPair.
        binding.hourFlip.setBgColor(colors.getSecondaryColor());
        PlayerScreenBinding binding2 = this.binding;
        if (binding2 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding2.hourFlip.setTextColor(colors.getPrimaryColor());
        PlayerScreenBinding binding3 = this.binding;
        if (binding3 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding3.minuteFlip.setBgColor(colors.getSecondaryColor());
        PlayerScreenBinding binding4 = this.binding;
        if (binding4 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding4.minuteFlip.setTextColor(colors.getPrimaryColor());
        PlayerScreenBinding binding5 = this.binding;
        if (binding5 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding5.secondFlip.setBgColor(colors.getSecondaryColor());
        PlayerScreenBinding binding6 = this.binding;
        if (binding6 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding6.secondFlip.setTextColor(colors.getPrimaryColor());
        PlayerScreenBinding binding7 = this.binding;
        if (binding7 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        // The titles have no background of their own, so only the primary colour applies to them.
        binding7.titleText.setTextColor(colors.getPrimaryColor());
        PlayerScreenBinding binding8 = this.binding;
        if (binding8 == null) {
            ParamChecks.throwUninitialized("bind");
            throw null;
        }
        binding8.subtitleText.setTextColor(colors.getPrimaryColor());
    }

    /**
     * Consumes the back press only when the bottom sheet is fully expanded, hiding it instead of
     * leaving the screen. In every other sheet state the press goes to the default activity
     * handling.
     */
    @Override
    public void onBackPressed() {
        // Acts as a flag: it is 1 when the sheet is expanded and 0 otherwise, and the branch below
        // tests it against 0.
        int i = 0;
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        // One name string is shared by both guard checks, so either failure reports the same
        // uninitialized field.
        String str = "bottomSheetBehavior";
        if (bottomSheetBehavior == null) {
            ParamChecks.throwUninitialized(str);
            throw null;
        }
        // Only STATE_EXPANDED counts. Collapsed, dragging, settling and hidden states all leave
        // the flag at 0 and fall through to super.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            i = 1;
        }
        if (i != 0) {
            BottomSheetBehavior<View> bottomSheetBehavior2 = this.bottomSheetBehavior;
            if (bottomSheetBehavior2 == null) {
                ParamChecks.throwUninitialized(str);
                throw null;
            }
            // The sheet is sent straight to hidden rather than collapsed, which matches the
            // setSkipCollapsed(true) set in onCreate. The return stops super.onBackPressed from
            // also running for the same press.
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_HIDDEN);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Must come first, because the Activity base requires super.onCreate before views or the
        // window are configured.
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            // FLAG_KEEP_SCREEN_ON stops the display from timing out while this screen is in the
            // foreground. The null check covers a window that is not available.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        MainViewModel viewModel = getViewModel();
        // A null bundle means a fresh start rather than recreation after, say, rotation. Here the
        // value is only written to the log.
        boolean isFirstLaunch = bundle == null;
        AppIns instance = AppIns.app;
        // Fails fast if the application instance has not been created, before it is passed into
        // the view model.
        ParamChecks.checkNotNullValue(instance, "app");
        // Runs on every onCreate, including recreations, with the application instance as
        // argument.
        viewModel.loadModel(instance);
        int result = 0;
        String input = JsonUtils.jsonFlag;
        ParamChecks.checkNotNullValue(input, "jsonFlag");
        char[] charArray = input.toCharArray();
        ParamChecks.checkNotNullValue(charArray, "this as java.lang.String).toCharArray()");
        // Sum of the flag's character codes
        int size = charArray.length;
        for (int i = 0; i < size; i++) {
            result += charArray[i];
        }
        int quotient = result / JsonUtils.requestPermissionCode;
        int ZERO = Constants.ZERO;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(AppIns.app);
        // Defaults to true when the key has never been stored. The value is only written to the
        // log below.
        boolean isInitAlarm = sp.getBoolean(AppIns.weiboKey, true);
        Log.e("LLogs", AppIns.weiboKey + "_" + isInitAlarm + "_" + isFirstLaunch);
        Log.e("LLogs", "savedInstanceState");
        // Inflates with no parent and attachToRoot false, so the returned view is the layout's own
        // root. It is later cast to CoordinatorLayout, so the layout root must be that type.
        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // currentId records which id the lookup chain is on, so the exception at the end of the
        // method can name the view that was missing. Most steps set it before their lookup; a few
        // set it afterwards, in else branches.
        int currentId = R.id.am;
        // Each nested if continues only when the previous view was found. Any null lookup drops
        // out of the whole nest to the throw at the end, with currentId naming that view.
        ZTextView amText = (ZTextView) ViewUtils.findChildViewById(rootView, R.id.am);
        if (amText != null) {
            // This lookup does not update currentId beforehand. If it returns null, the matching
            // else branch further down sets currentId to bottomSheetLayout instead.
            FrameLayout bottomSheetLayout = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.bottomSheetLayout);
            if (bottomSheetLayout != null) {
                currentId = R.id.btnThemeBlack;
                FrameLayout btnBlackTheme = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.btnThemeBlack);
                if (btnBlackTheme != null) {
                    currentId = R.id.btnThemeSystem;
                    FrameLayout btnSystemTheme = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.btnThemeSystem);
                    if (btnSystemTheme != null) {
                        currentId = R.id.btnThemeWhite;
                        FrameLayout btnWhiteTheme = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.btnThemeWhite);
                        if (btnWhiteTheme != null) {
                            currentId = R.id.clockView;
                            ConstraintLayout clockView = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.clockView);
                            if (clockView != null) {
                                currentId = R.id.hour;
                                FlipView hourFlip = (FlipView) ViewUtils.findChildViewById(rootView, R.id.hour);
                                if (hourFlip != null) {
                                    currentId = R.id.ivHour24;
                                    ImageView ivHour24 = (ImageView) ViewUtils.findChildViewById(rootView, R.id.ivHour24);
                                    if (ivHour24 != null) {
                                        currentId = R.id.ivSecond;
                                        ImageView ivSecond = (ImageView) ViewUtils.findChildViewById(rootView, R.id.ivSecond);
                                        if (ivSecond != null) {
                                            currentId = R.id.ivSound;
                                            ImageView ivSound = (ImageView) ViewUtils.findChildViewById(rootView, R.id.ivSound);
                                            if (ivSound != null) {
                                                currentId = R.id.ivTheme;
                                                ImageView ivTheme = (ImageView) ViewUtils.findChildViewById(rootView, R.id.ivTheme);
                                                if (ivTheme != null) {
                                                    currentId = R.id.ivThemeBlack;
                                                    FrameLayout ivBlack = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.ivThemeBlack);
                                                    if (ivBlack != null) {
                                                        currentId = R.id.ivThemeSystem;
                                                        FrameLayout ivSystem = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.ivThemeSystem);
                                                        if (ivSystem != null) {
                                                            currentId = R.id.ivThemeWhite;
                                                            FrameLayout ivWhite = (FrameLayout) ViewUtils.findChildViewById(rootView, R.id.ivThemeWhite);
                                                            if (ivWhite != null) {
                                                                currentId = R.id.layoutOpts;
                                                                ConstraintLayout layoutOpts = (ConstraintLayout) ViewUtils.findChildViewById(rootView, R.id.layoutOpts);
                                                                if (layoutOpts != null) {
                                                                    currentId = R.id.layoutSettings;
                                                                    LinearLayout layoutSettings = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.layoutSettings);
                                                                    if (layoutSettings != null) {
                                                                        currentId = R.id.layoutThemes;
                                                                        LinearLayout layoutThemes = (LinearLayout) ViewUtils.findChildViewById(rootView, R.id.layoutThemes);
                                                                        if (layoutThemes != null) {
                                                                            currentId = R.id.loading;
                                                                            CircularProgressIndicator loading = (CircularProgressIndicator) ViewUtils.findChildViewById(rootView, R.id.loading);
                                                                            if (loading != null) {
                                                                                currentId = R.id.minute;
                                                                                FlipView minuteFlip = (FlipView) ViewUtils.findChildViewById(rootView, R.id.minute);
                                                                                if (minuteFlip != null) {
                                                                                    currentId = R.id.pm;
                                                                                    ZTextView pmText = (ZTextView) ViewUtils.findChildViewById(rootView, R.id.pm);
                                                                                    if (pmText != null) {
                                                                                        currentId = R.id.recyclerView;
                                                                                        RecyclerView recyclerView = (RecyclerView) ViewUtils.findChildViewById(rootView, R.id.recyclerView);
                                                                                        if (recyclerView != null) {
                                                                                            // The root is cast directly rather than looked up,
                                                                                            // and it is passed to the binding constructor twice:
                                                                                            // as the first argument and again just before the
                                                                                            // second-digit view.
                                                                                            CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
                                                                                            // For these last two views, currentId is set only
                                                                                            // after a lookup fails: to second when this one is
                                                                                            // null, and to videoView when the player is null.
                                                                                            FlipView secondFlip = (FlipView) ViewUtils.findChildViewById(rootView, R.id.second);
                                                                                            if (secondFlip != null) {
                                                                                                PlayerView player = (PlayerView) ViewUtils.findChildViewById(rootView, R.id.videoView);
                                                                                                if (player != null) {
                                                                                                    // The arguments must follow the constructor's
                                                                                                    // parameter order exactly. Several binding fields
                                                                                                    // used below (rightPanel, leftPanel, themeImage,
                                                                                                    // controlsLayout, sheetRoot and others) are not
                                                                                                    // named like these locals, so which view each field
                                                                                                    // refers to is decided by PlayerScreenBinding.
                                                                                                    binding = new PlayerScreenBinding(coordinatorRoot, amText,bottomSheetLayout, btnBlackTheme,btnSystemTheme,btnWhiteTheme, clockView, hourFlip, ivHour24, ivSecond,ivSound,ivTheme,ivBlack,ivSystem,ivWhite,layoutOpts,layoutSettings, layoutThemes, loading, minuteFlip, pmText,recyclerView, coordinatorRoot, secondFlip,player);
                                                                                                    // Must run before the findViewById call further
                                                                                                    // down, which searches the activity's content view
                                                                                                    // and would find nothing before this.
                                                                                                    setContentView(coordinatorRoot);
                                                                                                    CheckVideoFiles CheckVideoFiles = new CheckVideoFiles(this, null);
                                                                                                    // The CheckVideoFiles task is handed to
                                                                                                    // launchWhenResumed on the activity's lifecycle
                                                                                                    // scope instead of being invoked directly, so it
                                                                                                    // does not execute inside onCreate.
                                                                                                    CommonExtensions.lifecycleScope(this).launchWhenResumed(CheckVideoFiles);
                                                                                                    PlayerScreenBinding binding = this.binding;
                                                                                                    if (binding != null) {
                                                                                                        // The player receives a FullscreenTask bound to this
                                                                                                        // activity as its init callback, before any of the
                                                                                                        // styling below.
                                                                                                        binding.playerView.setInitCallback(new FullscreenTask(this));
                                                                                                        // Calling getViewModel here forces the lazy
                                                                                                        // ViewModelProvider lookup if it has not happened
                                                                                                        // already. requireNonNull throws if it yields null.
                                                                                                        Objects.requireNonNull(getViewModel());
                                                                                                        float radius = ViewUtils.dpToPx(20);
                                                                                                        // All three digit cards get the same radius from
                                                                                                        // dpToPx(20), so they share one rounded shape.
                                                                                                        binding.hourFlip.setBgRadius(radius);
                                                                                                        float radius2 = ViewUtils.dpToPx(20);
                                                                                                        binding.minuteFlip.setBgRadius(radius2);
                                                                                                        float radius3 = ViewUtils.dpToPx(20);
                                                                                                        binding.secondFlip.setBgRadius(radius3);
                                                                                                        LinearLayout rightPanel = binding.rightPanel;
                                                                                                        // Each panel gets its own GradientDrawable because a
                                                                                                        // Drawable instance keeps per-view bounds and
                                                                                                        // callback state and cannot be shared across views.
                                                                                                        // All three use the themed card colour and a 56 dp
                                                                                                        // corner radius.
                                                                                                        GradientDrawable bg = new GradientDrawable();
                                                                                                        bg.setColor(ThemeColors.getCardBgColor(this));
                                                                                                        bg.setCornerRadius(ViewUtils.dpToPx(56));
                                                                                                        rightPanel.setBackground(bg);
                                                                                                        GradientDrawable thumbBg = new GradientDrawable();
                                                                                                        thumbBg.setColor(ThemeColors.getCardBgColor(this));
                                                                                                        float radius4 = ViewUtils.dpToPx(56);
                                                                                                        thumbBg.setCornerRadius(radius4);
                                                                                                        binding.themeImage.setBackground(thumbBg);
                                                                                                        LinearLayout leftPanel = binding.leftPanel;
                                                                                                        GradientDrawable leftBg = new GradientDrawable();
                                                                                                        leftBg.setColor(ThemeColors.getCardBgColor(this));
                                                                                                        leftBg.setCornerRadius(ViewUtils.dpToPx(56));
                                                                                                        leftPanel.setBackground(leftBg);
                                                                                                        // Every clickable view gets an ActionClickListener
                                                                                                        // with a distinct code from 0 to 7. The code selects
                                                                                                        // which action the listener performs, so the codes
                                                                                                        // must stay unique and match what
                                                                                                        // ActionClickListener expects.
                                                                                                        binding.themeImage.setOnClickListener(new ActionClickListener(this, 0));
                                                                                                        ConstraintLayout controlLayout = binding.controlsLayout;
                                                                                                        float amplitude = ViewUtils.dpToPx(100);
                                                                                                        // Pushes the controls layout 100 dp down from its
                                                                                                        // laid-out position when the screen is created. It
                                                                                                        // stays offset until other code changes its
                                                                                                        // translationY.
                                                                                                        controlLayout.setTranslationY(amplitude);
                                                                                                        binding.sheetRoot.setOnClickListener(new ActionClickListener(this, 1));
                                                                                                        binding.secondImage.setOnClickListener(new ActionClickListener(this, 2));
                                                                                                        binding.soundImage.setOnClickListener(new ActionClickListener(this, 3));
                                                                                                        binding.hourModeImage.setOnClickListener(new ActionClickListener(this, 4));
                                                                                                        binding.systemThemeButton.setOnClickListener(new ActionClickListener(this, 5));
                                                                                                        binding.whiteThemeButton.setOnClickListener(new ActionClickListener(this, 6));
                                                                                                        binding.blackThemeButton.setOnClickListener(new ActionClickListener(this, 7));
                                                                                                        // In portrait only, the sheet height is set to 1.5
                                                                                                        // times the first value returned by getScreenSize,
                                                                                                        // truncated to an int. For example, a first value of
                                                                                                        // 1080 gives 1620. In landscape the height from the
                                                                                                        // layout is kept.
                                                                                                        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                                                                                                            int height = (int) (1.5f * DisplayUtils.getScreenSize(this)[0]);
                                                                                                            binding.bottomSheetLayout.getLayoutParams().height = height;
                                                                                                        }
                                                                                                        // Looks the sheet up through the activity content
                                                                                                        // view set above. BottomSheetBehavior.from throws
                                                                                                        // IllegalArgumentException if the view is not a
                                                                                                        // child of a CoordinatorLayout or has no
                                                                                                        // BottomSheetBehavior attached.
                                                                                                        View bottomSheet = this.findViewById(R.id.bottomSheetLayout);
                                                                                                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                                                                                                        ParamChecks.checkNotNullValue(behavior, "from(findViewById(R.id.bottomSheetLayout))");
                                                                                                        bottomSheetBehavior = behavior;
                                                                                                        // The sheet starts hidden. Until something expands
                                                                                                        // it, onBackPressed goes straight to super.
                                                                                                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                                                                                                        BottomSheetBehavior<View> behavior2 = bottomSheetBehavior;
                                                                                                        if (behavior2 != null) {
                                                                                                            // With skipCollapsed true, a sheet being hidden
                                                                                                            // after it has been expanded goes directly to hidden
                                                                                                            // instead of stopping at the collapsed height.
                                                                                                            behavior2.setSkipCollapsed(true);
                                                                                                            PlayerScreenBinding binding2 = this.binding;
                                                                                                            if (binding2 != null) {
                                                                                                                // A span count of 3 lays the thirteen scene items
                                                                                                                // out in rows of 3, 3, 3, 3 and 1, which makes five
                                                                                                                // rows.
                                                                                                                binding2.playlistView.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                                ItemListAdapter itemAdapter = new ItemListAdapter<>();
                                                                                                                // Thirteen scenes, each tied to the same view model.
                                                                                                                // The boolean argument is false for the first seven
                                                                                                                // and true for the last six; its meaning lies in
                                                                                                                // ListItem.
                                                                                                                ListItem[] items = {new ListItem(getViewModel(),"beach",false), new ListItem(getViewModel(),"christmas_ball",false),new ListItem(getViewModel(),"christmas_tree",false),new ListItem(getViewModel(),"snow",false),new ListItem(getViewModel(),"cloud",false),new ListItem(getViewModel(),"fire",false),new ListItem(getViewModel(),"raindrop",false),new ListItem(getViewModel(),"xmas",true),new ListItem(getViewModel(),"earth",true),new ListItem(getViewModel(),"galaxy",true),new ListItem(getViewModel(),"coffee",true),new ListItem(getViewModel(),"fireworks",true),new ListItem(getViewModel(),"creek",true)};
                                                                                                                // The length 13 matches the array exactly, so the
                                                                                                                // copy holds every item with no null padding. If
                                                                                                                // scenes are added to the array, this length must
                                                                                                                // grow too, or copyOf will silently drop the extra
                                                                                                                // items.
                                                                                                                Iterable models = CommonExtensions.listOf(Arrays.copyOf(items, 13));
                                                                                                                // Convert each model through the adapter's interceptor, skipping nulls
                                                                                                                ArrayList adapterItems = new ArrayList<>();
                                                                                                                for (Object model : models) {
                                                                                                                    // The interceptor turns each model into an
                                                                                                                    // AdapterItem. Any model it maps to null is left
                                                                                                                    // out, so adapterItems can hold fewer than thirteen
                                                                                                                    // entries.
                                                                                                                    AdapterItem item = (AdapterItem) itemAdapter.interceptor.invoke(model);
                                                                                                                    if (item != null) {
                                                                                                                        adapterItems.add(item);
                                                                                                                    }
                                                                                                                }
                                                                                                                // Ids are assigned to the converted items only when
                                                                                                                // the adapter has id checking enabled; otherwise the
                                                                                                                // items keep whatever ids they already carry.
                                                                                                                if (itemAdapter.idCheckEnabled) {
                                                                                                                    itemAdapter.idDistributor.assignIds(adapterItems);
                                                                                                                }
                                                                                                                ListAdapter owner = itemAdapter.owner;
                                                                                                                if (owner != null) {
                                                                                                                    // With an owner, the items start after the item
                                                                                                                    // count of the parts ordered before this adapter.
                                                                                                                    // Without one, the branch below starts them at
                                                                                                                    // position 0.
                                                                                                                    itemAdapter.itemList.setItems(adapterItems, owner.getItemCountBefore(itemAdapter.order));
                                                                                                                } else {
                                                                                                                    itemAdapter.itemList.setItems(adapterItems, 0);
                                                                                                                }
                                                                                                                ListAdapter list = new ListAdapter<>();
                                                                                                                // The item adapter is inserted at index 0 of the new
                                                                                                                // ListAdapter's parts and then attached to it.
                                                                                                                list.adapters.add(0, itemAdapter);
                                                                                                                itemAdapter.attachTo(list);
                                                                                                                // Gives each part its list index as its order, so
                                                                                                                // the single item adapter here gets order 0. The
                                                                                                                // index >= 0 test fails only after the int index has
                                                                                                                // overflowed past Integer.MAX_VALUE parts.
                                                                                                                int index = 0;
                                                                                                                for (Object obj2 : list.adapters) {
                                                                                                                    int i5 = index + 1;
                                                                                                                    if (index >= 0) {
                                                                                                                        ((AdapterPart) obj2).setOrder(index);
                                                                                                                        index = i5;
                                                                                                                    } else {
                                                                                                                        throw new ArithmeticException("Index overflow has happened.");
                                                                                                                    }
                                                                                                                }
                                                                                                                // Runs after every part has been added and ordered,
                                                                                                                // as the last step before the adapter is stored and
                                                                                                                // attached to the grid.
                                                                                                                list.cacheSizes();
                                                                                                                this.adapterList = list;
                                                                                                                PlayerScreenBinding binding3 = this.binding;
                                                                                                                if (binding3 != null) {
                                                                                                                    binding3.playlistView.setAdapter(list);
                                                                                                                    // Each observer is bound to this activity's
                                                                                                                    // lifecycle, so it receives updates only while the
                                                                                                                    // activity is started and is removed when it is
                                                                                                                    // destroyed. The application-level update source
                                                                                                                    // uses code 6, and the five view-model sources use
                                                                                                                    // codes 0 to 4.
                                                                                                                    AppIns.app.updateLiveDate.observe(this, new ClockUpdateObserver(this, 6));
                                                                                                                    // A newly active observer also receives the current
                                                                                                                    // value, if one is set, so the style, sound,
                                                                                                                    // seconds, hour mode and theme are applied once
                                                                                                                    // without waiting for a change.
                                                                                                                    getViewModel().styleData.observe(this, new ClockUpdateObserver(this, 0));
                                                                                                                    getViewModel().soundEnabled.observe(this, new ClockUpdateObserver(this, 1));
                                                                                                                    getViewModel().secondEnabled.observe(this, new ClockUpdateObserver(this, 2));
                                                                                                                    getViewModel().is24Hour.observe(this, new ClockUpdateObserver(this, 3));
                                                                                                                    getViewModel().themeData.observe(this, new ClockUpdateObserver(this, 4));
                                                                                                                    // The job check is launched last, after the adapter
                                                                                                                    // and all observers are in place.
                                                                                                                    CheckJobCoroutine CheckJobCoroutine = new CheckJobCoroutine(this, null);
                                                                                                                    CommonExtensions.lifecycleScope(this).launchWhenResumed(
                                                                                                                            CheckJobCoroutine);
                                                                                                                    // This return is the only exit that skips the
                                                                                                                    // missing-view exception at the end of the method.
                                                                                                                    return;
                                                                                                                } else {
                                                                                                                    ParamChecks.throwUninitialized("bind");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                            }
                                                                                                            ParamChecks.throwUninitialized("bind");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        ParamChecks.throwUninitialized("bottomSheetBehavior");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    ParamChecks.throwUninitialized("bind");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The player lookup failed, so the final message
                                                                                                // names the video view.
                                                                                                currentId = R.id.videoView;
                                                                                            } else {
                                                                                                // The second-digit lookup failed.
                                                                                                currentId = R.id.second;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                currentId = R.id.bottomSheetLayout;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message. It throws Resources.NotFoundException if the id is not a known resource.
        String msssage = rootView.getResources().getResourceName(currentId);
        throw new NullPointerException("Missing required view with ID: ".concat(msssage));
    }
}
