/*
 * Holder for section title rows. It shows the title from the DisplayItem for the item's type.
 * Sub-category rows get a white background, and all other rows get the layout's original
 * background.
 */
package viewholders;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import app.actions.SuggestionItem;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import holder.AdItemHolder;

public class TitleViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
    public final TextView titleView;
    public final RelativeLayout bodyLayout;
    /**
     * Captured at construction, before any bind changes it, so a recycled row can get its original
     * background back.
     */
    private final Drawable defaultBodyBackground;

    public TitleViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.text_view_title);
        bodyLayout = (RelativeLayout)itemView.findViewById(R.id.relative_layout_body);
        defaultBodyBackground = bodyLayout.getBackground();
    }

    @Override
    public void onBind(SuggestionItem item) {
        DisplayItem displayItem = new PageRegistry().get(titleView.getContext(), item.getItemType());

        // The background is set in both branches because a recycled holder may still carry the
        // white background from a previous item.
        if (displayItem.isCategorySub(bodyLayout.getContext())) {
            bodyLayout.setBackgroundColor(Color.WHITE);
        } else {
            bodyLayout.setBackground(defaultBodyBackground);
        }

        titleView.setText(displayItem.getTitleText(titleView.getContext()));
    }
}
