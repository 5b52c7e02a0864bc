/*
 * Extends the base fail-list binding so that the KitKat dialog's own title field, which hides the
 * inherited one, is also bound to the title view and cleared on unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AntiVirusKitkatFailListDialog_ViewBinding extends AntiVirusFailListDialog_ViewBinding {

    public AntiVirusKitkatFailListDialog kitkatDialog;

    @UiThread
    public AntiVirusKitkatFailListDialog_ViewBinding(AntiVirusKitkatFailListDialog kitkatDialog) {
        this(kitkatDialog, kitkatDialog.getWindow().getDecorView());
    }

    @UiThread
    public AntiVirusKitkatFailListDialog_ViewBinding(AntiVirusKitkatFailListDialog kitkatDialog, View source) {
        super(kitkatDialog, source);

        this.kitkatDialog = kitkatDialog;
        // The superclass constructor has already set the inherited title field from this same id.
        // This line sets the subclass field that hides it.
        kitkatDialog.mContentTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mContentTitle'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        AntiVirusKitkatFailListDialog target = this.kitkatDialog;
        // A null reference means this binding was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.kitkatDialog = null;

        target.mContentTitle = null;
        // The subclass field is cleared first. Then the superclass clears the inherited fields and
        // runs its own already-cleared check.
        super.unbind();
    }
}
