/*
 * Wires an item holder's views from its row layout. The constructor looks up four required views
 * by id into the holder's fields and routes clicks on the detail button to the holder's
 * onClickItem; unbind undoes all of it. Binding must come before unbind, and unbind may run only
 * once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class AppDataImageSummaryPageFragment$AppDataImageItem$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public AppDataImageSummaryPageFragment.AppDataImageItem.ViewHolder target;

    /**
     * Kept so that unbind can detach the click listener from the same button.
     */
    public View showImageDetailView;

    @UiThread
    public AppDataImageSummaryPageFragment$AppDataImageItem$ViewHolder_ViewBinding(final AppDataImageSummaryPageFragment.AppDataImageItem.ViewHolder target, @NonNull View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a layout without any of these ids cannot bind.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_image_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'name'", TextView.class);
        target.sizeInfo = Utils.findRequiredViewAsType(source, R.id.text_view_image_size_info, "field 'sizeInfo'", TextView.class);
        target.countInfo = Utils.findRequiredViewAsType(source, R.id.text_view_image_count_info, "field 'countInfo'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_show_image_detail, "method 'onClickItem'");
        showImageDetailView = view;
        // The debouncing listener drops clicks that follow too closely, so a double tap starts the
        // detail action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickItem(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppDataImageSummaryPageFragment.AppDataImageItem.ViewHolder target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.icon = null;
        target.name = null;
        target.sizeInfo = null;
        target.countInfo = null;

        // Removing the listener stops the button from reaching the holder through the anonymous
        // class after unbinding.
        showImageDetailView.setOnClickListener(null);
        showImageDetailView = null;
    }
}
