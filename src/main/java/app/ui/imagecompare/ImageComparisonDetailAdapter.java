/*
 * Supplies the full-size comparison pages. Items live in this adapter's own ArrayList, which
 * getList exposes to the base class and getItemCount counts. Holders are created from the page
 * item data-binding layout, and each bind passes the item together with the ImageCleanViewModel to
 * ComparisonItemViewHolder.
 */
package app.ui.imagecompare;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ListItemImageComparisonDetailPageBinding;
import app.imagecompare5.CheckableMediaStoreImage;
import app.imagecompare6.ImageCleanViewModel;
import app.navigation.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageComparisonDetailAdapter extends BaseListAdapter<CheckableMediaStoreImage, ComparisonItemViewHolder> {

    public final ImageCleanViewModel viewModel;
    public final ArrayList items;

    public ImageComparisonDetailAdapter(@NotNull ImageCleanViewModel viewModel) {
        // The same page layout goes to the base class, which initViewHolder reads back as
        // layoutResId.
        super(R.layout.list_item_image_comparison_detail_page, viewModel, null, 4, null);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
        this.items = new ArrayList();
    }

    @Override
    @Nullable
    public BaseListAdapter.DiffUtilCallback getDiffUtilCallback(@NotNull List<CheckableMediaStoreImage> newItems) {
        Intrinsics.checkNotNullParameter(newItems, "newItems");
        // Returns null for every new list, so no diff callback is supplied to the base class.
        return null;
    }

    @Override
    public int getItemCount() {
        // Counts the backing list, so the adapter shows no pages until items are added to it.
        return getList().size();
    }

    @Override
    @NotNull
    public List<CheckableMediaStoreImage> getList() {
        return this.items;
    }

    @Override
    public ViewModel getViewModel() {
        return viewModel;
    }

    @NotNull
    @Override
    public ComparisonItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The inflated binding is cast to the page binding type, so the layout must generate
        // ListItemImageComparisonDetailPageBinding or the cast throws.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_image_comparison_detail_page, parent, false);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        ListItemImageComparisonDetailPageBinding binding = (ListItemImageComparisonDetailPageBinding) dataBinding;
        return new ComparisonItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NotNull ComparisonItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Positions index the backing list directly; a position past its end throws
        // IndexOutOfBoundsException.
        CheckableMediaStoreImage model = getList().get(position);
        holder.bind(model, viewModel);
    }

    @NotNull
    @Override
    public ComparisonItemViewHolder initViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Builds the same holder as onCreateViewHolder, but from the layout stored by the base
        // class.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), this.layoutResId, parent, false);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "inflate(...)");
        ListItemImageComparisonDetailPageBinding binding = (ListItemImageComparisonDetailPageBinding) dataBinding;
        return new ComparisonItemViewHolder(binding);
    }
}
