/*
 * Holds a card row view whose bind step does nothing, so the row shows whatever its layout already
 * contains.
 */
package app.cards;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SuggestionItem;
import holder.AdItemHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BasicCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    public BasicCardViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    /**
     * Any item, null included, is ignored, and no view state changes on rebind.
     */
    @Override
    public void onBind(@Nullable SuggestionItem item) {
    }
}
