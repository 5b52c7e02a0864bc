/*
 * Binds layout attributes of the exclusion list to code: an ImageView shows the icon of the listed
 * app's package, a CheckableTextView is checked when its mode equals the view model's current
 * mode, and a FlipView gets a click listener built from the item and view model. The three
 * adapters keep no state, and each uses only its own arguments.
 */
package app.brirazo;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.glide.AppIconLoader;

import com.dorvira.alyac.ui.custom_views.CheckableTextView;

import ads.vast.DispatchClickListener;

import eu.davidea.flipview.FlipView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import selveza.SelvezaWhiteListViewModel;

import app.whitelist.WhiteListItem;

/**
 * Data-binding adapters for the selveza exclusion list. Each one runs again whenever its bound
 * attributes change.
 */
public abstract class SelvezaBindingAdapters {

    @BindingAdapter("android:icon")
    public static final void loadApkIcon(@NotNull ImageView view, @NotNull WhiteListItem selvezaWhiteApp) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(selvezaWhiteApp, "selvezaWhiteApp");
        // The icon is looked up by the item's package name and loaded with the view's own context.
        AppIconLoader.loadAppIconDrawable(view.getContext(), selvezaWhiteApp.getPackageName(), view);
    }

    @BindingAdapter({"android:checkHeader", "android:viewModel"})
    public static final void checked(@NotNull CheckableTextView view, @NotNull SelvezaWhiteListViewModel.ExclusionMode selected, @NotNull SelvezaWhiteListViewModel notiSelvezaDetectedWhiteAppListViewModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(selected, "selected");
        Intrinsics.checkNotNullParameter(notiSelvezaDetectedWhiteAppListViewModel, "notiSelvezaDetectedWhiteAppListViewModel");
        // The current mode comes from the view model's getViewMode() holder. If it holds no value
        // yet, the comparison with the non-null header mode is false and the header stays
        // unchecked.
        view.setChecked(selected == notiSelvezaDetectedWhiteAppListViewModel.getViewMode().getValue());
    }

    @BindingAdapter({"android:item", "android:viewModel"})
    public static final void setOnFlipClick(@NotNull FlipView view, @NotNull WhiteListItem selvezaWhiteApp, @NotNull SelvezaWhiteListViewModel notiSelvezaDetectedWhiteAppListViewModel) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(selvezaWhiteApp, "selvezaWhiteApp");
        Intrinsics.checkNotNullParameter(notiSelvezaDetectedWhiteAppListViewModel, "notiSelvezaDetectedWhiteAppListViewModel");
        // Each rebind replaces the previous listener with a new DispatchClickListener that holds
        // the current item, the view and the view model.
        view.setOnClickListener(new DispatchClickListener(selvezaWhiteApp, 11, view, notiSelvezaDetectedWhiteAppListViewModel));
    }
}
