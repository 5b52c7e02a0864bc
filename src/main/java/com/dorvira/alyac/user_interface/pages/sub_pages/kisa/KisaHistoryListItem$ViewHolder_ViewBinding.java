/*
 * Finds the title and scan-result text views of a KisaHistoryListItem.ViewHolder in its row view
 * and nulls them on unbind. ButterKnife.bind finds this class through the holder's binary class
 * name.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class KisaHistoryListItem$ViewHolder_ViewBinding implements Unbinder {
    public KisaHistoryListItem.ViewHolder target;

    public KisaHistoryListItem$ViewHolder_ViewBinding(KisaHistoryListItem.ViewHolder target,
                                                      View source) {
        this.target = target;

        // Throws if text_view_title is missing or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source,
                R.id.text_view_title, "field 'title'", TextView.class);

        target.result = Utils.findRequiredViewAsType(source,
                R.id.text_view_scan_result, "field 'result'", TextView.class);
    }

    @Override
    public void unbind() {
        KisaHistoryListItem.ViewHolder target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.result = null;
    }
}
