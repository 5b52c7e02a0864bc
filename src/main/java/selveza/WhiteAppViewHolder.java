/*
 * Holds one list row's data binding and fills it for an app. bind sets the flip toggle to the
 * app's whitelist state, then hands the item and the view model to the layout. Holders are reused,
 * so every bind resets all three.
 */
package selveza;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelvezaWhitelistItemBinding;
import app.whitelist.WhiteListItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WhiteAppViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final SelvezaWhitelistItemBinding binding;

    public WhiteAppViewHolder(@NotNull SelvezaWhitelistItemBinding binding) {
        // A null binding already fails on getRoot, before the explicit check runs. super must come
        // first in a constructor.
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(@NotNull WhiteListItem selvezaWhiteApp, @NotNull SelvezaWhiteListViewModel notiSelvezaDetectedWhiteAppListViewModel) {
        Intrinsics.checkNotNullParameter(selvezaWhiteApp, "selvezaWhiteApp");
        Intrinsics.checkNotNullParameter(notiSelvezaDetectedWhiteAppListViewModel, "notiSelvezaDetectedWhiteAppListViewModel");
        SelvezaWhitelistItemBinding whiteListItem = this.binding;
        // The toggle is driven by the item's whitelist flag on each bind, so a reused holder does
        // not show the previous app's state.
        whiteListItem.flipViewToggle.flip(selvezaWhiteApp.isWhiteList());
        whiteListItem.setItem(selvezaWhiteApp);
        whiteListItem.setViewModel(notiSelvezaDetectedWhiteAppListViewModel);
    }
}
