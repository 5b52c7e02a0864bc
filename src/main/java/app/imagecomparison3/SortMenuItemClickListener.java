/*
 * Handles a click in the sort popup. It looks up the PopupItem at the clicked position, passes its
 * menu text to the view model's setSortName, and then closes the popup. The position is used
 * directly as an index into items, so items must be in the same order as the popup's rows or the
 * wrong sort is chosen.
 */
package app.imagecomparison3;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import app.imagecompare6.ImageCleanViewModel;

import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import java.util.ArrayList;

public final class SortMenuItemClickListener implements AdapterView.OnItemClickListener {
   public final ImageComparisonGroupFragment fragment;
   public final ArrayList items;
   public final ListPopupWindow popup;

   public SortMenuItemClickListener(ImageComparisonGroupFragment fragment, ArrayList items, ListPopupWindow popup) {
      this.fragment = fragment;
      this.items = items;
      this.popup = popup;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      ImageCleanViewModel viewModel = this.fragment.getViewModel();
      Object item = (PopupAdapter.PopupItem)this.items.get(position);
      String menu = ((PopupAdapter.PopupItem)item).getMenu();
      viewModel.setSortName(menu);
      this.popup.dismiss();
   }
}
