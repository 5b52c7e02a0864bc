/*
 * Forwards taps on the text button to onButtonClicked.
 */
package viewholders;

import android.view.View;

public final class TextButtonClickListener implements View.OnClickListener {
	public final ItemViewHolder owner;

	public TextButtonClickListener(ItemViewHolder owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View it) {
		this.owner.onButtonClicked();
	}
}
