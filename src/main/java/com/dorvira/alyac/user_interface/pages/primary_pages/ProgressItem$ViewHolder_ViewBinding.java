/*
 * Fills the four views of a progress list row holder (bar, completed image, title and summary)
 * from the row's root view, and clears them on `unbind`. Lookups use Butter Knife's `Utils`, which
 * throws when an id is missing or the view is not of the requested class. The title and summary
 * must be `TypefaceTextView` instances for the cast to succeed.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class ProgressItem$ViewHolder_ViewBinding implements Unbinder {

    public ProgressItem.ViewHolder target;

    @UiThread
    public ProgressItem$ViewHolder_ViewBinding(ProgressItem.ViewHolder target, View view) {
        this.target = target;

        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.completedImageView = Utils.findRequiredViewAsType(view, R.id.image_view_completed, "field 'completedImageView'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'title'", TypefaceTextView.class);
        target.summary = Utils.findRequiredViewAsType(view, R.id.text_view_summary, "field 'summary'", TypefaceTextView.class);
    }

    @Override
    public void unbind() {
        ProgressItem.ViewHolder target = this.target;
        // A binding can be unbound only once; after that `target` is null and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.completedImageView = null;
        target.title = null;
        target.summary = null;
    }
}
