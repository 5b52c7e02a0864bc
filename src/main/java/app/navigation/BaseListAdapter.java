/*
 * Generic RecyclerView adapter over a list that the subclass owns through getList. View holders
 * come from initViewHolder, and each one is bound with its item and the optional ViewModel. addAll
 * replaces the whole list. It dispatches a computed diff when getDiffUtilCallback returns a
 * callback, and does a full refresh otherwise.
 */
package app.navigation;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    @Nullable
    public final ViewModel viewModel;
    public final @LayoutRes int layoutResId;

    /**
     * Callback whose list sizes come from the two lists a subclass returns. Item and content
     * comparisons are left for subclasses to define.
     */
    public static abstract class DiffUtilCallback extends DiffUtil.Callback {
        @NotNull
        public abstract List<Object> getOldList();

        @NotNull
        public abstract List<Object> getNewList();

        @Override
        public int getOldListSize() {
            return getOldList().size();
        }

        @Override
        public int getNewListSize() {
            return getNewList().size();
        }
    }

    public BaseListAdapter(@LayoutRes int layoutResId, @Nullable ViewModel viewModel, @Nullable DiffUtil.Callback diffUtil) {
        this.layoutResId = layoutResId;
        this.viewModel = viewModel;
    }

    /* Default-argument constructor: bit 4 of the mask leaves diffUtil null. */
    public BaseListAdapter(@LayoutRes int layoutResId, @Nullable ViewModel viewModel, @Nullable DiffUtil.Callback diffUtil, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(layoutResId, viewModel, (mask & 4) != 0 ? null : diffUtil);
    }

    public final void addAll(@NotNull List<T> items) {
        DiffUtilCallback diffUtilCallback = getDiffUtilCallback(items);
        DiffUtil.DiffResult diffResult = null;

        if (diffUtilCallback != null) {
            // The diff is calculated before the clear below, so a callback that reads the
            // adapter's list still sees the old items.
            diffResult = DiffUtil.calculateDiff(diffUtilCallback);
        }

        getList().clear();
        // Items are copied into the existing list. If getList() itself is passed in, the clear
        // above empties it first, and the list ends up empty.
        getList().addAll(items);

        // With no diff, every row rebinds. With a diff, only the changed positions are dispatched.
        if (diffResult == null) {
            notifyDataSetChanged();
        } else {
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @Nullable
    public DiffUtilCallback getDiffUtilCallback(@NotNull List<T> items) {
        return null;
    }

    public abstract @NotNull List<T> getList();

    public final void clear() {
        getList().clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @NotNull
    @Override
    public VH onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return initViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull VH holder, int position) {
        // Binding goes through getViewModel(), so a subclass that overrides it changes what every
        // holder receives.
        holder.bind(getList().get(position), getViewModel());
    }

    public @Nullable ViewModel getViewModel() {
        return viewModel;
    }

    public @NotNull abstract VH initViewHolder(@NotNull ViewGroup parent, int viewType);
}
