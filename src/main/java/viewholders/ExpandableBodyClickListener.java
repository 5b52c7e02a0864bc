/*
 * Forwards a tap on an expandable switch card's body to the holder's onButtonClicked, so body taps
 * act as button taps.
 */
package viewholders;

import android.view.View;

public final class ExpandableBodyClickListener implements View.OnClickListener {
	public final ExpandableSwitchViewHolder holder;

	public ExpandableBodyClickListener(ExpandableSwitchViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View it) {
		this.holder.onButtonClicked();
	}
}
