/*
 * Declares the views and variables of the list_item_selveza_whitelist layout and gives the static
 * entry points that inflate or bind it. The inflate and bind overloads fill in the default
 * component when none is given and pass through to ViewDataBinding, which builds the concrete
 * binding for the layout. That binding fills the four view fields here through the constructor and
 * writes mItem and mViewModel in its setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

import app.whitelist.WhiteListItem;
import selveza.SelvezaWhiteListViewModel;
import eu.davidea.flipview.FlipView;

/**
 * Base binding for list_item_selveza_whitelist. Subclasses implement setItem and setViewModel and
 * must keep mItem and mViewModel current, because the getters only read those fields.
 */
public abstract class SelvezaWhitelistItemBinding extends ViewDataBinding {
  @NonNull
  public final FlipView flipViewToggle;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewAppLabel;

  @NonNull
  public final TextView textViewType;

  public WhiteListItem mItem;

  public SelvezaWhiteListViewModel mViewModel;

  public SelvezaWhitelistItemBinding(DataBindingComponent bindingComponent, View root,
      FlipView flipViewToggle, ImageView imageViewIcon, TextView textViewAppLabel,
      TextView textViewType) {
    // The 1 reserves one observed-field slot, which the concrete binding uses for the view model's
    // viewMode LiveData.
    super(bindingComponent, root, 1);
    this.flipViewToggle = flipViewToggle;
    this.imageViewIcon = imageViewIcon;
    this.textViewAppLabel = textViewAppLabel;
    this.textViewType = textViewType;
  }

  /**
   * Implementations store the item and schedule a rebind rather than updating views at once.
   */
  public abstract void setItem(@Nullable WhiteListItem item);

  @Nullable
  public WhiteListItem getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable SelvezaWhiteListViewModel viewModel);

  @Nullable
  public SelvezaWhiteListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SelvezaWhitelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil.getDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelvezaWhitelistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here with list_item_selveza_whitelist. The component is typed as
   * Object and passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static SelvezaWhitelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelvezaWhitelistItemBinding>inflateInternal(inflater, R.layout.list_item_selveza_whitelist, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelvezaWhitelistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachment off, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<SelvezaWhitelistItemBinding>inflateInternal(inflater, R.layout.list_item_selveza_whitelist, null, false, component);
  }

  /**
   * The view must be the root of a list_item_selveza_whitelist layout.
   */
  public static SelvezaWhitelistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelvezaWhitelistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must belong to this layout, or the binding found for it will
    // not be this type.
    return (SelvezaWhitelistItemBinding) ViewDataBinding.bind(component, view, R.layout.list_item_selveza_whitelist);
  }
}
