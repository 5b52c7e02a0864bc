/*
 * Sets the history fragment's RecyclerView field from its layout and nulls it on unbind. The
 * lookup throws if the view is missing or is not a RecyclerView.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SpamBlockedHistoryFragment_ViewBinding implements Unbinder {
    public SpamBlockedHistoryFragment target;

    public SpamBlockedHistoryFragment_ViewBinding(SpamBlockedHistoryFragment target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpamBlockedHistoryFragment target = this.target;
        // unbind clears target first, so a second call ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
    }
}
