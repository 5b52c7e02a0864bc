/*
 * Forwards a tap on a switch card's switch to the holder's onButtonClicked.
 */
package viewholders;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
	public final SwitchViewHolder holder;

	public SwitchClickListener(SwitchViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View it) {
		this.holder.onButtonClicked();
	}
}
