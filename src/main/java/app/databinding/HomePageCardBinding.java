/*
 * Wraps the inflated home card layout with typed references to its header bar and its
 * RecyclerView. Both inflate overloads end in bind, which looks up each view by id, so a layout
 * that lacks either view fails at once rather than on first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomMainHeaderBarLayout;

public final class HomePageCardBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final CustomMainHeaderBarLayout customBarMain;

  @NonNull
  public final RecyclerView recyclerView;

  public HomePageCardBinding(LinearLayout rootView,
      CustomMainHeaderBarLayout customBarMain, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.customBarMain = customBarMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePageCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so both cases share one path into
    // bind. attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_page_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePageCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving this block names the missing view. For
    // example, if the header bar is found but the RecyclerView is not, id still equals
    // recycler_view's id, and the exception message ends with that resource's name.
    missingId: {
      id = R.id.custom_bar_main;
      CustomMainHeaderBarLayout customBarMain = ViewBindings.findChildViewById(rootView, id);
      if (customBarMain == null) {
        break missingId;
      }

      id = com.igaworks.ssp.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new HomePageCardBinding((LinearLayout) rootView, customBarMain, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
