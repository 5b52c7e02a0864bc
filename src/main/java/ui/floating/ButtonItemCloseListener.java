package ui.floating;

import android.view.View;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.ButtonFloatingItem;

/**
 * {@code ButtonFloatingItem}을 위한 OnClickListener
 */
public final class ButtonItemCloseListener implements View.OnClickListener {

	/**
	 * {@code ButtonFloatingItem} 인스턴스
	 */
	public final ButtonFloatingItem item;

	/**
	 * Constructs a new {@code ButtonItemCloseListener} instance.
	 *
	 * @param item {@code ButtonFloatingItem} 인스턴스
	 */
	public ButtonItemCloseListener(final ButtonFloatingItem item) {
		this.item = item;
	}

	@Override
	public void onClick(final View view) {
		// Delegates to the item's close handler. The clicked view is not passed on.
		item.onCloseClick();
	}
}
