/*
 * Forwards a tap on a switch card's body to the holder's onButtonClicked, the same action the
 * switch runs.
 */
package viewholders;

import android.view.View;

public final class SwitchBodyClickListener implements View.OnClickListener {
	public final SwitchViewHolder holder;

	public SwitchBodyClickListener(SwitchViewHolder holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onClick(View it) {
		this.holder.onButtonClicked();
	}
}
