/*
 * Row holder for the image comparison list that keeps its data binding and binds
 * CheckableMediaStoreImage models through the base holder. The untyped bind casts its item and
 * delegates to the typed bind, which null-checks the model and passes it with the view model to
 * BaseViewHolder.bind.
 */
package app.imagecomparison2;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import app.navigation.BaseViewHolder;
import app.databinding.ListItemImageComparisonBinding;
import app.imagecompare5.CheckableMediaStoreImage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ComparisonItemViewHolder extends BaseViewHolder {
    public final ListItemImageComparisonBinding binding;

    /**
     * The cast throws ClassCastException if the adapter supplies any other item type.
     */
    public void bind(Object obj, ViewModel viewModel) {
        bind((CheckableMediaStoreImage) obj, viewModel);
    }

    public ViewDataBinding getBinding() {
        return this.binding;
    }

    public ComparisonItemViewHolder(@NotNull ListItemImageComparisonBinding binding) {
        super(binding);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public void bind(@NotNull CheckableMediaStoreImage model, @Nullable ViewModel viewModel) {
        Intrinsics.checkNotNullParameter(model, "model");
        super.bind(model, viewModel);
    }
}
