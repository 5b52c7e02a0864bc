/*
 * Forwards taps on the icon view to onButtonClicked, the same action as the text button.
 */
package viewholders;

import android.view.View;

public final class IconButtonClickListener implements View.OnClickListener {
	public final ItemViewHolder owner;

	public IconButtonClickListener(ItemViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View it) {
		this.owner.onButtonClicked();
	}
}
