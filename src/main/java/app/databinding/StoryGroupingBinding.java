/*
 * Abstract data-binding class for the story grouping page layout, exposing an add button, a header
 * bar, a list and a total text as final fields. The static inflate and bind methods all pass the
 * same layout resource to ViewDataBinding. The concrete subclass that the runtime chooses for that
 * layout hands the four views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class StoryGroupingBinding extends ViewDataBinding {

  @NonNull
  public final PrimaryProcessButton btnAdd;

  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalTxt;

  public StoryGroupingBinding(DataBindingComponent _bindingComponent, View _root,
      PrimaryProcessButton btnAdd, CustomHeaderBarLayout layoutCustomHeaderBar,
      RecyclerView recyclerView, TextView totalTxt) {
    // Zero observable local fields, so this binding registers no change listeners.
    super(_bindingComponent, _root, 0);
    this.btnAdd = btnAdd;
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.recyclerView = recyclerView;
    this.totalTxt = totalTxt;
  }

  @NonNull
  public static StoryGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent with no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<StoryGroupingBinding>inflateInternal(inflater, R.layout.fragment_page_push_story_grouping, null, false, component);
  }

  @NonNull
  public static StoryGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoryGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, which then cannot be null.
    return ViewDataBinding.<StoryGroupingBinding>inflateInternal(inflater, R.layout.fragment_page_push_story_grouping, root, attachToRoot, component);
  }

  public static StoryGroupingBinding bind(@NonNull View view) {
    // Reuses the default component to find or create the binding for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoryGroupingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is this one.
    return (StoryGroupingBinding)bind(component, view, R.layout.fragment_page_push_story_grouping);
  }
}
