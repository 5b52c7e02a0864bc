/*
 * Dispatches list item clicks to one of two screens according to an integer tag. Tag 0 treats
 * fragment as a SpinnerBottomSheet and target as the ArrayList of PopupItem behind the list. Any
 * other tag treats fragment as a StorageInfoDetailsFragment and target as the ListPopupWindow that
 * offers its sort modes.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter.PopupItem;

import java.util.ArrayList;

import app.databinding.StorageInfoDetailsBinding;
import app.storage3.StorageInfoDetailsFragment;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final Fragment fragment;
    public final Object target;
    public final int tag;

    public ItemClickListener(Fragment fragment, Object target, int tag) {
        this.tag = tag;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (tag) {
            case 0:
                // The callback gets the clicked item's menu value and its position; the sheet is
                // dismissed even when no callback is set.
                SpinnerBottomSheet sheet = (SpinnerBottomSheet) fragment;
                kotlin.jvm.functions.Function2 listener = sheet.getOnItemClickListener();
                if (listener != null) {
                    listener.invoke(((PopupItem) ((ArrayList) target).get(position)).getMenu(), position);
                }

                sheet.dismiss();
                break;
            default:
                StorageInfoDetailsFragment detailsFragment = (StorageInfoDetailsFragment) fragment;
                // Everything below runs only when a different position is picked, so re-selecting
                // the current mode reloads nothing.
                if (detailsFragment.sortMode != position) {
                    detailsFragment.sortMode = position;
                    // Positions 0 to 2 each run their own fragment method; any other position only
                    // updates sortMode.
                    switch (position) {
                        case 0:
                            detailsFragment.onRegisterListeners();
                            break;
                        case 1:
                            detailsFragment.onLoadData();
                            break;
                        case 2:
                            detailsFragment.onPrepareList();
                            break;
                    }
                    ViewBinding binding = detailsFragment.binding;
                    // Scrolls back to the top only when the list has a layout manager, since
                    // scrollToPosition relies on one.
                    if (((StorageInfoDetailsBinding) binding).recyclerView.getLayoutManager() != null) {
                        ViewBinding binding2 = detailsFragment.binding;
                        ((StorageInfoDetailsBinding) binding2).recyclerView.scrollToPosition(0);
                    }
                    ListPopupWindow listPopupWindow = (ListPopupWindow) this.target;
                    listPopupWindow.dismiss();
                }
                break;
        }
    }
}
