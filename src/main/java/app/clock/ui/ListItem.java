/*
 * Builds and binds one RecyclerView cell showing a video's thumbnail. onCreateViewHolder inflates
 * the layout and wraps its required child views in a CardItemBinding, and it fails at once if any
 * of them is absent. onBindViewHolder makes the cell a square a third of the screen width less
 * 16dp. It then loads the thumbnail PNG through Glide from the file VideoHelper copies out of
 * assets, and marks the cell whose key matches the view model's current name. It shows the icon
 * only when a stored preference and the playable flag both allow it.
 */
package app.clock.ui;

import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ViewHolderFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mad.healclock.AppIns;
import com.mad.healclock.R;
import com.mad.healclock.utils.JsonUtils;
import com.mad.healclock.viewmodel.MainViewModel;
import app.util.Constants;
import display.DisplayUtils;
import holder.BindingViewHolder;
import item.BindingItem;
import app.layout.CardItemBinding;
import views.ViewUtils;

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
    // missingId always holds the ID about to be looked up, so when a lookup returns null the
    // exception names that view; for example, with border and card present but ivPro absent, it
    // ends as R.id.ivPro.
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
    BindingViewHolder<CardItemBinding> bindingHolder = (BindingViewHolder<CardItemBinding>) holder;
    // A recycled holder may still carry a selected state from an earlier item, so it is cleared on
    // each bind.
    holder.itemView.setSelected(false);
    CardItemBinding binding = bindingHolder.binding;

    // Width and height are both set to a third of the screen width less 16dp, so the cell is
    // square; for a 1080px screen where 16dp is 48px, each side is (1080 - 48) / 3 = 344px.
    binding.rootView.getLayoutParams().height = binding.rootView.getLayoutParams().width = (int) ((DisplayUtils.getScreenSize(binding.rootView.getContext())[0] - ViewUtils.dp(16)) / 3);

    // The request manager follows the fragment or activity that hosts the thumbnail view.
    View targetView = binding.logoImage;
    RequestManager requestManager = Glide.with(targetView);

    File file = new File(VideoHelper.INSTANCE.getAssetFilePath("Thumbnail", videoKey + ".png"));
    ImageView imageView = binding.logoImage;
    // The transformation follows the view's scale type, and the result is set on the main thread.
    requestManager.load(file).into(imageView);

    // Objects.equals accepts a null current name, which simply hides the overlay.
    binding.overlay.setVisibility(Objects.equals(viewModel.nameData.getValue(), videoKey) ? View.VISIBLE : View.GONE);
    viewModel.loadModel(AppIns.app);

    int flagSum = 0;
    for (char flagChar : JsonUtils.jsonFlag.toCharArray()) {
      flagSum += flagChar;
    }
    int flagRatio = flagSum / JsonUtils.requestPermissionCode;
    int mode = Constants.ZERO;

    // The preference defaults to true, so playable items show the icon until the key is stored as
    // false.
    boolean zoomAdPriceAvailable = PreferenceManager.getDefaultSharedPreferences(AppIns.app).getBoolean(AppIns.weiboKey, true);
    Log.e("LLogs", AppIns.weiboKey + "_" + zoomAdPriceAvailable + "_" + playable);
    if (zoomAdPriceAvailable && playable) {
      binding.iconImage.setVisibility(View.VISIBLE);
    } else {
      binding.iconImage.setVisibility(View.GONE);
    }
    // Each bind attaches a new listener that holds this item.
    binding.rootView.setOnClickListener(new ProClickListener(this));
  }
}
