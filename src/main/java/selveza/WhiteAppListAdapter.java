/*
 * RecyclerView list adapter for the whitelist screen. Rows are diffed with WhiteAppDiffCallback
 * and inflated from list_item_selveza_whitelist through data binding. Each row is bound to its
 * item and the shared view model. updateItems filters by mode before submitting.
 */
package selveza;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;

import com.dorvira.alyac.R;

import app.databinding.SelvezaWhitelistItemBinding;
import app.whitelist.WhiteListItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class WhiteAppListAdapter extends ListAdapter<WhiteListItem, WhiteAppViewHolder> {
    /**
     * One view model is shared by every row, which reaches it through its binding.
     */
    public final SelvezaWhiteListViewModel viewModel;

    public WhiteAppListAdapter(@NotNull SelvezaWhiteListViewModel notiSelvezaDetectedWhiteAppListViewModel) {
        super(WhiteAppDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(notiSelvezaDetectedWhiteAppListViewModel, "notiSelvezaDetectedWhiteAppListViewModel");
        this.viewModel = notiSelvezaDetectedWhiteAppListViewModel;
    }

    public void onBindViewHolder(@NotNull WhiteAppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Reads from the most recently submitted list, so the position must lie within it.
        WhiteListItem selvezaItem = getItem(position);
        Intrinsics.checkNotNullExpressionValue(selvezaItem, "getItem(...)");
        holder.bind(selvezaItem, this.viewModel);
    }

    @Override
    @NotNull
    public WhiteAppViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_selveza_whitelist, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The cast depends on this layout producing a SelvezaWhitelistItemBinding.
        return new WhiteAppViewHolder((SelvezaWhitelistItemBinding) inflate);
    }

    /**
     * Shows every app in ALL mode and only the excluded (whitelisted) ones in EXCLUSION mode. A
     * null list clears the rows.
     */
    public final void updateItems(@Nullable List<WhiteListItem> items, @Nullable SelvezaWhiteListViewModel.ExclusionMode mode) {
        if (items == null) {
            submitList(null);
            return;
        }
        // A fresh list is built on each call. ListAdapter ignores a second submit of the same list
        // instance.
        ArrayList<WhiteListItem> shown = new ArrayList<>();
        for (WhiteListItem item : items) {
            // A null mode counts as not EXCLUSION. For example, A whitelisted and B not, in
            // EXCLUSION mode, gives [A]; any other mode gives [A, B].
            if (mode != SelvezaWhiteListViewModel.ExclusionMode.EXCLUSION || item.whiteList) {
                shown.add(item);
            }
        }
        submitList(shown);
    }
}
