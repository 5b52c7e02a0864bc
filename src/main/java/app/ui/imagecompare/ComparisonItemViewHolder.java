/*
 * Wraps the data-binding of a full-size comparison page so the shared base holder can bind a
 * CheckableMediaStoreImage to it. getBinding hands the typed binding to the base class, and bind
 * only adds a null check before delegating.
 */
package app.ui.imagecompare;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.databinding.ListItemImageComparisonDetailPageBinding;
import app.imagecompare5.CheckableMediaStoreImage;
import app.navigation.BaseViewHolder;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ComparisonItemViewHolder extends BaseViewHolder<CheckableMediaStoreImage> {
    public final ListItemImageComparisonDetailPageBinding binding;
    
    public ComparisonItemViewHolder(@NotNull ListItemImageComparisonDetailPageBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }
    
    @Override
    public ViewDataBinding getBinding() {
        return this.binding;
    }
    
    @Override
    public void bind(@NotNull CheckableMediaStoreImage model, @Nullable ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(model, "model");
        // The model and the possibly null view model are applied by BaseViewHolder, not here.
        super.bind(model, viewModel);
    }
}
