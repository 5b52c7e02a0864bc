/*
 * Observer for SelvezaWhiteListFragment, with its trigger chosen by kind. Kind 0 runs on a mode
 * change and reads the current app list. Other kinds run on a list change and read the current
 * mode. Both keep whitelisted apps in EXCLUSION mode and non-whitelisted apps otherwise. They then
 * swap between the list and the empty-state text and submit to the fragment's adapter directly.
 */
package selveza;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.databinding.SelvezaWhiteListBinding;
import app.whitelist.WhiteListItem;

import kotlin.jvm.internal.Intrinsics;

// fragment lambda function 구조
public final class WhiteAppObserver implements Observer {
    public final int kind;
    public final SelvezaWhiteListFragment owner;
    public final SelvezaWhiteListViewModel viewModel;

    public WhiteAppObserver(SelvezaWhiteListFragment fragment, SelvezaWhiteListViewModel viewModel, int i) {
        this.kind = i;
        this.owner = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0:
                SelvezaWhiteListViewModel.ExclusionMode whiteAppMode = (SelvezaWhiteListViewModel.ExclusionMode) object;
                SelvezaWhiteListFragment owner = this.owner;
                owner.getBinding().recyclerViewAppList.smoothScrollBy(0,0);
                // Submits the mode-filtered list. Nothing is submitted while
                // the list value is still null.
                List<WhiteListItem> whiteAppList = (List) this.viewModel.getWhiteAppList().getValue();
                if (whiteAppList != null) {
                    ArrayList<Object> filtered = new ArrayList();
                    for (WhiteListItem item : whiteAppList) {
                        // An item is kept when its flag equals "mode is EXCLUSION". So EXCLUSION
                        // keeps flag true, and any other mode keeps flag false.
                        if (item.isWhiteList() == (whiteAppMode == SelvezaWhiteListViewModel.ExclusionMode.EXCLUSION)) {
                            filtered.add(item);
                        }
                    }
                    // An empty result hides the list and shows layoutDetectedText instead.
                    boolean empty = filtered.isEmpty();
                    owner.getBinding().recyclerViewAppList.setVisibility(empty ? View.GONE : View.VISIBLE);
                    owner.getBinding().layoutDetectedText.setVisibility(empty ? View.VISIBLE : View.GONE);
                    owner.mWhiteListSelvezaAdapter.submitList((List) filtered);
                }
                return;
            default:
                Iterable list = (List) object;
                Objects.toString(list);
                Object dataValue = this.viewModel.getViewMode().getValue();
                // This path needs the mode to be set already. A null mode throws
                // NullPointerException here.
                Intrinsics.checkNotNull(dataValue);
                SelvezaWhiteListViewModel.ExclusionMode whiteAppMode2 = (SelvezaWhiteListViewModel.ExclusionMode) dataValue;
                Intrinsics.checkNotNull(list);
                SelvezaWhiteListFragment mfragment = this.owner;
                ArrayList<Object> listFilter;
                ArrayList<Object> arrayList;
                // Applies the same rule as kind 0, written as two branches.
                if (whiteAppMode2 == SelvezaWhiteListViewModel.ExclusionMode.EXCLUSION) {
                    arrayList = new ArrayList();
                    for (Object obj : list) {
                        if (((WhiteListItem) obj).isWhiteList()) {
                            arrayList.add(obj);
                        }
                    }
                    listFilter = arrayList;
                } else {
                    arrayList = new ArrayList();
                    for (Object obj : list) {
                        if (!((WhiteListItem) obj).isWhiteList()) {
                            arrayList.add(obj);
                        }
                    }
                    listFilter = arrayList;
                }
                // Uses the same visibility swap as kind 0.
                if (listFilter.isEmpty()) {
                    mfragment.getBinding().recyclerViewAppList.setVisibility(View.GONE);
                    mfragment.getBinding().layoutDetectedText.setVisibility(View.VISIBLE);
                } else {
                    mfragment.getBinding().recyclerViewAppList.setVisibility(View.VISIBLE);
                    mfragment.getBinding().layoutDetectedText.setVisibility(View.GONE);
                }
                mfragment.mWhiteListSelvezaAdapter.submitList((List) listFilter);
                return;
        }
    }
}
