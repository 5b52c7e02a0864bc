/*
 * Connects the page fragment to its layout. The constructor fills the progress view and recycler
 * view fields from the inflated view, and unbind clears them, throwing if the bindings were
 * already cleared.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppDataImageSummaryPageFragment_ViewBinding implements Unbinder {

    public AppDataImageSummaryPageFragment target;

    @UiThread
    public AppDataImageSummaryPageFragment_ViewBinding(AppDataImageSummaryPageFragment target, @NonNull View source) {
        this.target = target;

        // Throws if the layout lacks either id or a view has another type, so the fragment cannot
        // run with these fields unset.
        target.mAppDataGroupView = Utils.findRequiredViewAsType(source, R.id.messenger_progressing_view_app_data, "field 'mAppDataGroupView'", MessengerProgressingGroupView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppDataImageSummaryPageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so a repeated call hits the check above.
        this.target = null;

        target.mAppDataGroupView = null;
        target.mRecyclerView = null;
    }
}
