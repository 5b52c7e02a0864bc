/*
 * Holds typed references to the views of the fragment_page_push_story_app_list layout: a custom
 * header bar, a RecyclerView and a SearchView. The static inflate overloads build that layout and
 * return a binding. The bind overloads wrap an existing tree. Overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which make the single
 * base-class call with the layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public abstract class QuaneViaAppListBinding extends ViewDataBinding {
  @NonNull
  public final CustomHeaderBarLayout layoutCustomHeaderBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A platform SearchView, not a support-library one.
   */
  @NonNull
  public final SearchView searchBar;

  public QuaneViaAppListBinding(DataBindingComponent _bindingComponent, View _root,
      CustomHeaderBarLayout layoutCustomHeaderBar,
      RecyclerView recyclerView, SearchView searchBar) {
    // 0 observable fields; this layout holds no bound variables.
    super(_bindingComponent, _root, 0);
    this.layoutCustomHeaderBar = layoutCustomHeaderBar;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
  }

  @NonNull
  public static QuaneViaAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot work as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuaneViaAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuaneViaAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_page_push_story_app_list, adding it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<QuaneViaAppListBinding>inflateInternal(inflater, R.layout.fragment_page_push_story_app_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuaneViaAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<QuaneViaAppListBinding>inflateInternal(inflater, R.layout.fragment_page_push_story_app_list, null, false, component);
  }

  public static QuaneViaAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuaneViaAppListBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout's resource id and narrows it to this type.
    return (QuaneViaAppListBinding)bind(component, view, R.layout.fragment_page_push_story_app_list);
  }
}
