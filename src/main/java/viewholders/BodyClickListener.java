/*
 * Forwards a tap on an item's body to onBodyClicked, which runs the same action as the button.
 */
package viewholders;

import android.view.View;

public final class BodyClickListener implements View.OnClickListener {
	public final ItemViewHolder owner;

	public BodyClickListener(ItemViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View it) {
		this.owner.onBodyClicked();
	}
}
