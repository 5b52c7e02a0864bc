/*
 * Holds the icon, label and description views of one privacy app row. They are looked up once when
 * the row is created, so the item's bind step can fill them on every rebind without searching the
 * layout again.
 */
package app.privacy.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import com.dorvira.alyac.R;

import app.flexible.ExpandableViewHolderBase;

/**
 * ViewHolder
 */
public final class AppInfoViewHolder extends ExpandableViewHolderBase {
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView descView;

    /**
     * The adapter is passed to the expandable base class along with the row view before the child
     * views are looked up.
     */
    public AppInfoViewHolder (View itemView, FlexibleAdapter dataSetUpdater) {
        super(itemView, dataSetUpdater);

        this.iconView = itemView.findViewById(R.id.image_view_icon);
        this.labelView = itemView.findViewById(R.id.text_view_app_label);
        this.descView = itemView.findViewById(R.id.text_view_desc);
    }
}
