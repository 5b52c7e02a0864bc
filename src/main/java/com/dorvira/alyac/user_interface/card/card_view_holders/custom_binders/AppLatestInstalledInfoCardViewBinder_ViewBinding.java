/*
 * Connects an AppLatestInstalledInfoCardViewBinder to its inflated layout. The constructor puts
 * the recycler view and delete button into the target's fields and sets click listeners on the
 * delete button and the "more" text view. It keeps both clickable views so unbind can detach them
 * later. Unbind works once per instance; a second call finds target null and throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppLatestInstalledInfoCardViewBinder_ViewBinding implements Unbinder {
  public AppLatestInstalledInfoCardViewBinder target;

  public View deleteButton;

  public View moreTextView;

  @UiThread
  public AppLatestInstalledInfoCardViewBinder_ViewBinding(final AppLatestInstalledInfoCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app_latest_installed, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_delete, "field 'mDeleteButton' and method 'onClickDelete'");
    target.mDeleteButton = view;
    // The binding also keeps its own reference, because unbind still needs the view after the
    // target's field is cleared.
    deleteButton = view;
    view.setOnClickListener(new DeleteClickListener(target));
    // The "more" view gets only a listener; no target field holds it.
    view = Utils.findRequiredView(source, R.id.text_view_more, "method 'onClickGoTopAppList'");
    moreTextView = view;
    view.setOnClickListener(new GoTopAppListClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLatestInstalledInfoCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what lets a repeated unbind fail at the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mDeleteButton = null;

    deleteButton.setOnClickListener(null);
    deleteButton = null;
    moreTextView.setOnClickListener(null);
    moreTextView = null;
  }
}
