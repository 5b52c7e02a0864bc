/*
 * Expandable card holder with a switch. Taps on the body and on the switch both run the item's
 * button action, and binding adds the switch state on top of the expandable binding.
 */
package viewholders;

import android.view.View;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.actions.SuggestionItem;

import app.ui.cards.SwitchItemViewHolder;

public class ExpandableSwitchViewHolder extends ExpandableViewHolder {
    public final SwitchItemViewHolder switchBinder;

    public ExpandableSwitchViewHolder(View itemView, ExpandDirection direction) {
        super(itemView, direction);

        LinearLayout body = (LinearLayout) itemView.findViewById(R.id.layout_body);
        SwitchCompatEx switchView = (SwitchCompatEx) itemView.findViewById(R.id.switch_button);

        // Replaces the body listener set in ItemViewHolder's constructor, because a view keeps
        // only its most recent click listener.
        body.setOnClickListener(new ExpandableBodyClickListener(this));
        switchView.setOnClickListener(new ExpandableSwitchClickListener(this));

        this.switchBinder = new SwitchItemViewHolder(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Runs first, so the item is stored and the texts, icon, enabled state and expandable area
        // are set before the switch is bound.
        super.onBind(item);
        switchBinder.bindSwitch(item);
    }
}
