/*
 * Card holder with a switch and no expandable area. Taps on the body and the switch both run the
 * item's button action, and binding adds the switch state after the normal card binding.
 */
package viewholders;

import android.view.View;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.actions.SuggestionItem;

import app.ui.cards.SwitchItemViewHolder;

public class SwitchViewHolder extends ItemViewHolder {
    public final SwitchItemViewHolder switchBinder;

    public SwitchViewHolder(View itemView) {
        super(itemView);
        LinearLayout body = (LinearLayout) itemView.findViewById(R.id.layout_body);
        SwitchCompatEx switchView = (SwitchCompatEx) itemView.findViewById(R.id.switch_button);
        // Replaces the body listener set in ItemViewHolder's constructor, because a view keeps
        // only its latest click listener.
        body.setOnClickListener(new SwitchBodyClickListener(this));
        switchView.setOnClickListener(new SwitchClickListener(this));
        this.switchBinder = new SwitchItemViewHolder(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        // Runs first, so the item is stored and the card texts are set before the switch is bound.
        super.onBind(item);
        switchBinder.bindSwitch(item);
    }
}
