/*
 * Forwards a tap on an expandable card's switch to the holder's onButtonClicked, the same action
 * the body triggers.
 */
package viewholders;

import android.view.View;

public final class ExpandableSwitchClickListener implements View.OnClickListener {
	public final ExpandableSwitchViewHolder holder;

	public ExpandableSwitchClickListener(ExpandableSwitchViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View it) {
		this.holder.onButtonClicked();
	}
}
