/*
 * Looks up the fail-list dialog's recycler view and title view and stores them in the dialog's
 * fields, then clears those fields again on unbind. Subclass bindings build on it for these
 * inherited fields.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AntiVirusFailListDialog_ViewBinding extends CustomDialog_ViewBinding {

    public AntiVirusFailListDialog dialog;

    @UiThread
    public AntiVirusFailListDialog_ViewBinding(AntiVirusFailListDialog dialog) {
        // Without an explicit source view, every lookup searches under the dialog window's decor
        // view.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public AntiVirusFailListDialog_ViewBinding(AntiVirusFailListDialog dialog, View source) {
        super(dialog, source);

        this.dialog = dialog;
        // Butter Knife throws if the id is missing or the view is not of the given type, and the
        // description string names the field in that error.
        dialog.mFailItemRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_fail_list, "field 'mFailItemRecyclerView'", RecyclerView.class);
        dialog.mContentTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mContentTitle'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        AntiVirusFailListDialog target = this.dialog;
        // The dialog reference is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.dialog = null;

        target.mFailItemRecyclerView = null;
        target.mContentTitle = null;
        // The superclass fields are cleared last, after this class's own.
        super.unbind();
    }
}
