/*
 * Binds the fragment's history recycler view to R.id.recycler_view_history in the source view,
 * failing through findRequiredViewAsType if that id is absent, and clears the field again on
 * unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.anti_virus;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AntivirusScanDetailHistoryPageFragment_ViewBinding implements Unbinder {
    public AntivirusScanDetailHistoryPageFragment target;

    @UiThread
    public AntivirusScanDetailHistoryPageFragment_ViewBinding(AntivirusScanDetailHistoryPageFragment target, View source) {
        this.target = target;

        target.mHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mHistoryRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AntivirusScanDetailHistoryPageFragment target = this.target;
        // unbind works only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHistoryRecyclerView = null;
    }
}
