/*
 * Forwards clicks on a header's all-check button to its HeaderViewHolder; views that are not a
 * CheckableImageView are ignored, since the holder reads the button's checked state.
 */
package app.filecleaner;

import android.view.View;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public final class CheckButtonClickListener implements View.OnClickListener {

    public final ExpandableHeaderItem.HeaderViewHolder holder;

    public CheckButtonClickListener(ExpandableHeaderItem.HeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (view instanceof CheckableImageView) {
            holder.onClickCheckButton((CheckableImageView) view);
        }
    }
}
