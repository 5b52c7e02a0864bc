/*
 * Sends taps on a thumbnail tile's check box to ThumbViewHolder.onClickItem, which toggles the
 * item and redraws it.
 */
package app.filecleaner;

import android.view.View;

public final class ThumbItemClickListener implements View.OnClickListener {

    public final ThumbItem.ThumbViewHolder holder;

    public ThumbItemClickListener(ThumbItem.ThumbViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onClickItem(view);
    }
}
