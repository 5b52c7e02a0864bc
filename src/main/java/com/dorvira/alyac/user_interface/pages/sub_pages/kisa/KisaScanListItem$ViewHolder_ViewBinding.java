/*
 * Finds the title, guide text, guide link, result icon and guide container of a
 * KisaScanListItem.ViewHolder in its row view, and clears all five on unbind. ButterKnife.bind
 * finds this class through the holder's binary class name.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class KisaScanListItem$ViewHolder_ViewBinding implements Unbinder {
    public KisaScanListItem.ViewHolder target;

    public KisaScanListItem$ViewHolder_ViewBinding(KisaScanListItem.ViewHolder target,
                                                   View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source,
                R.id.text_view_title, "field 'title'", TextView.class);

        target.guide = Utils.findRequiredViewAsType(source,
                R.id.text_view_guide, "field 'guide'", TextView.class);

        target.goGuide = Utils.findRequiredViewAsType(source,
                R.id.text_view_go_guide, "field 'goGuide'", TextView.class);

        target.resultImage = Utils.findRequiredViewAsType(source,
                R.id.image_view_scan_result, "field 'resultImage'", ImageView.class);

        // layout_guide must be a LinearLayout here, because the item shows or hides it as one
        // block.
        target.layoutGuide = Utils.findRequiredViewAsType(source,
                R.id.layout_guide, "field 'layoutGuide'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        KisaScanListItem.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // twice.
        this.target = null;

        target.title = null;
        target.guide = null;
        target.goGuide = null;
        target.resultImage = null;
        target.layoutGuide = null;
    }
}
