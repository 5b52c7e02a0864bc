/*
 * Holder for rows with nothing to bind. Binding does nothing, so the row keeps whatever its
 * inflated layout shows.
 */
package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SuggestionItem;

import holder.AdItemHolder;

public class PlaceholderViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(SuggestionItem item) { // do nothing }
    }
}
