package ui.floating;

import android.view.View;

import com.dorvira.alyac.user_interface.popups.notification.floating.items.DefaultFloatingItem;

/**
 * {@code DefaultFloatingItem}을 위한 OnClickListener
 */
public final class DefaultItemCloseListener implements View.OnClickListener {

	/**
	 * {@code DefaultFloatingItem} 인스턴스
	 */
	public final DefaultFloatingItem item;

	/**
	 * Constructs a new {@code DefaultItemCloseListener} instance.
	 *
	 * @param item {@code DefaultFloatingItem} 인스턴스
	 */
	public DefaultItemCloseListener(final DefaultFloatingItem item) {
		this.item = item;
	}

	@Override
	public void onClick(final View view) {
		// Delegates to the item's close handler. The clicked view is not passed on.
		item.onCloseClick();
	}
}
