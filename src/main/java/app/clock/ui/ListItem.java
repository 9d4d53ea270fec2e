package app.clock.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolderFactory;
import bitmap.CenterCrop;
import bitmap.CenterInside;
import bitmap.DownsampleStrategy;
import bitmap.FitCenter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.mad.healclock.AppIns;
import com.mad.healclock.R;
import com.mad.healclock.utils.JsonUtils;
import com.mad.healclock.viewmodel.MainViewModel;
import config.AppConfig;
import display.DisplayUtils;
import holder.BindingViewHolder;
import item.BindingItem;
import app.layout.CardItemBinding;
import manager.RequestManagerRetriever;
import request.BaseRequestOptions;
import target.BitmapImageViewTarget;
import target.DrawableImageViewTarget;
import target.ImageViewTarget;
import threads.MainExecutors;
import threads.ThreadUtils;
import utils.ViewUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * List item showing a theme thumbnail
 */
public final class ListItem extends BindingItem implements ViewHolderFactory {

  public final MainViewModel viewModel;
  public final String videoKey;
  public final boolean playable;

  /**
   * The key names both the thumbnail asset and the value compared with the selected name when
   * binding.
   */
  public ListItem(MainViewModel viewModel, String videoKey, boolean playable) {
    super();
    this.viewModel = viewModel;
    this.videoKey = videoKey;
    this.playable = playable;
  }

  @Override
  public int listItemId() {
    return R.id.list_item;
  }

  @Override
  public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

  }

  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {

  }

  @Override
  public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_theme, parent, false);
    // missingId is moved forward before each lookup, so the exception names the first view the
    // layout lacks. Keep this order if views are added.
    int missingId = R.id.border;
    View border = ViewUtils.findChildViewById(view, R.id.border);
    if (border != null) {
      missingId = R.id.card;
      CardView card = (CardView) ViewUtils.findChildViewById(view, R.id.card);
      if (card != null) {
        missingId = R.id.ivPro;
        ImageView proIcon = (ImageView) ViewUtils.findChildViewById(view, R.id.ivPro);
        if (proIcon != null) {
          missingId = R.id.thumb;
          ImageView thumb = (ImageView) ViewUtils.findChildViewById(view, R.id.thumb);
          if (thumb != null) {
            return new BindingViewHolder<>(new CardItemBinding((ConstraintLayout) view, border, card, proIcon, thumb));
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, List payloads) {
    // Unchecked cast: the holder must be one made by onCreateViewHolder above, or this throws
    // ClassCastException.
    BindingViewHolder<CardItemBinding> bindingHolder = (BindingViewHolder<CardItemBinding>) holder;
    // Recycled holders may still carry a selected state from an earlier item.
    holder.itemView.setSelected(false);
    CardItemBinding binding = bindingHolder.binding;

    // Square cell a third of the screen width less the dp(16) gap. If dp(16) is 48 on a 1080-pixel
    // screen, both sides are (1080 - 48) / 3 = 344. The int cast drops any fraction.
    binding.root.getLayoutParams().height = binding.root.getLayoutParams().width = (int) ((DisplayUtils.getScreenSize(binding.root.getContext())[0] - ViewUtils.dp(16)) / 3);

    // Find the request manager matching the fragment or activity that hosts the thumbnail view
    View targetView = binding.logoImage;
    Context context = targetView.getContext();
    Objects.requireNonNull(context,
            "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
    RequestManagerRetriever retriever = Glide.get(context).requestManagerRetriever;
    RequestManager requestManager;
    // Off the main thread no fragment or activity lifecycle is used; the load is tied to the
    // application context.
    if (ThreadUtils.isOnBackgroundThread()) {
      requestManager = retriever.get(targetView.getContext().getApplicationContext());
    } else {
      Objects.requireNonNull(targetView.getContext(), "Unable to obtain a request manager for a view without a Context");
      Activity activity = RequestManagerRetriever.findActivity(targetView.getContext());
      if (activity == null) {
        requestManager = retriever.get(targetView.getContext().getApplicationContext());
      } else if (activity instanceof FragmentActivity) {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        // The shared map is cleared before the fill and after the search. This keeps views from an
        // earlier bind out of the lookup, and the map holds no views afterwards.
        retriever.tempViewToSupportFragment.clear();
        RequestManagerRetriever.findAllSupportFragmentsWithViews(
                fragmentActivity.getSupportFragmentManager().getFragments(), retriever.tempViewToSupportFragment);
        View content = fragmentActivity.findViewById(android.R.id.content);
        androidx.fragment.app.Fragment supportFragment = null;
        // Walks up from the thumbnail to the content view. It stops at the nearest view that a
        // fragment owns, or where the parent is no longer a View. With no match, the activity's
        // manager is used.
        for (View current = targetView; !current.equals(content); current = (View) current.getParent()) {
          supportFragment = retriever.tempViewToSupportFragment.getOrDefault(current, null);
          if (supportFragment != null || !(current.getParent() instanceof View)) {
            break;
          }
        }
        retriever.tempViewToSupportFragment.clear();
        if (supportFragment == null) {
          requestManager = retriever.getForFragmentActivity(fragmentActivity);
        } else {
          Objects.requireNonNull(supportFragment.getContext(),
                  "You cannot start a load on a fragment before it is attached or after it is destroyed");
          if (ThreadUtils.isOnBackgroundThread()) {
            requestManager = retriever.get(supportFragment.getContext().getApplicationContext());
          } else {
            if (supportFragment.getActivity() != null) {
              retriever.frameWaiter.registerSelf(supportFragment.getActivity());
            }
            androidx.fragment.app.FragmentManager childManager = supportFragment.getChildFragmentManager();
            Context fragmentContext = supportFragment.getContext();
            // The visibility flag needs all of these: added, not hidden, a view that is attached
            // to a window, and that view being VISIBLE.
            boolean fragmentVisible = supportFragment.isAdded() && !supportFragment.mHidden
                    && supportFragment.mView != null && supportFragment.mView.getWindowToken() != null
                    && supportFragment.mView.getVisibility() == View.VISIBLE;
            requestManager = retriever.supportFragmentGet(fragmentContext, childManager, supportFragment, fragmentVisible);
          }
        }
      } else {
        // This branch uses the platform Fragment API for activities that are not FragmentActivity.
        // It follows the same walk as the support branch above.
        retriever.tempViewToFragment.clear();
        retriever.findAllFragmentsWithViews(activity.getFragmentManager(), retriever.tempViewToFragment);
        View content = activity.findViewById(android.R.id.content);
        Fragment fragment = null;
        for (View current = targetView; !current.equals(content); current = (View) current.getParent()) {
          fragment = retriever.tempViewToFragment.getOrDefault(current, null);
          if (fragment != null || !(current.getParent() instanceof View)) {
            break;
          }
        }
        retriever.tempViewToFragment.clear();
        if (fragment == null) {
          requestManager = retriever.getForActivity(activity);
        } else {
          if (fragment.getActivity() == null) {
            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
          }
          if (ThreadUtils.isOnBackgroundThread()) {
            requestManager = retriever.get(fragment.getActivity().getApplicationContext());
          } else {
            if (fragment.getActivity() != null) {
              retriever.frameWaiter.registerSelf(fragment.getActivity());
            }
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            requestManager = retriever.fragmentGet(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
          }
        }
      }
    }

    // The thumbnail is read from the copy of the asset in external storage. The first bind of a
    // key does the copy on this thread.
    File file = new File(VideoHelper.INSTANCE.getAssetFilePath("Thumbnail", videoKey + ".png"));
    RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context)
            .load(file);

    ImageView imageView = binding.logoImage;
    ThreadUtils.assertMainThread();
    Objects.requireNonNull(imageView, "Argument must not be null");

    // Derive a transformation from the view's scale type unless one was already chosen
    BaseRequestOptions requestOptions = requestBuilder;
    if (!BaseRequestOptions.isSet(requestBuilder.fields, 2048) && requestBuilder.isTransformationAllowed
            && imageView.getScaleType() != null) {
      switch (imageView.getScaleType()) {
        case CENTER_CROP:
          // Work is done on a clone, so the builder's own options keep no transformation. Only
          // requestOptions, passed to into below, carries it.
          requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
          break;
        case CENTER_INSIDE:
        case FIT_XY:
          requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
          // CENTER_INSIDE and FIT_XY share the centre-inside transform. Both mark the options as
          // scale-only, as the fit cases do.
          requestOptions.isScaleOnlyOrNoTransform = true;
          break;
        case FIT_CENTER:
        case FIT_START:
        case FIT_END:
          requestOptions = requestBuilder.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
          requestOptions.isScaleOnlyOrNoTransform = true;
          break;
        default:
          break;
      }
    }

    GlideContext glideContext = requestBuilder.glideContext;
    Class transcodeClass = requestBuilder.transcodeClass;
    Objects.requireNonNull(glideContext.imageViewTargetFactory);
    ImageViewTarget target;
    // The builder above is built for Drawable.class, so the drawable target is the one taken here.
    if (Bitmap.class.equals(transcodeClass)) {
      target = new BitmapImageViewTarget(imageView);
    } else if (Drawable.class.isAssignableFrom(transcodeClass)) {
      target = new DrawableImageViewTarget(imageView);
    } else {
      throw new IllegalArgumentException("Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
    }
    // Results are delivered through the main-thread executor, because the target writes to the
    // ImageView.
    requestBuilder.into(target, null, requestOptions, MainExecutors.MAIN_THREAD);

    // The overlay shows only on the item whose key equals the current selected name.
    // Objects.equals treats a null value as no match.
    binding.overlay.setVisibility(Objects.equals(viewModel.nameData.getValue(), videoKey) ? View.VISIBLE : View.GONE);
    viewModel.loadModel(AppIns.app);

    int flagSum = 0;
    for (char flagChar : JsonUtils.jsonFlag.toCharArray()) {
      flagSum += flagChar;
    }
    int flagRatio = flagSum / JsonUtils.requestPermissionCode;
    int mode = AppConfig.mode;

    // With the preference unset, it counts as true. The icon then depends on playable alone.
    boolean zoomAdPriceAvailable = PreferenceManager.getDefaultSharedPreferences(AppIns.app).getBoolean(AppIns.weiboKey, true);
    Log.e("LLogs", AppIns.weiboKey + "_" + zoomAdPriceAvailable + "_" + playable);
    if (zoomAdPriceAvailable && playable) {
      binding.iconImage.setVisibility(View.VISIBLE);
    } else {
      binding.iconImage.setVisibility(View.GONE);
    }
    // Every bind installs a new listener for this item. A recycled view drops the listener of its
    // previous item.
    binding.root.setOnClickListener(new ProClickListener(this));
  }
}
