/*
 * A fallback advertise item at middle priority that is not special, does nothing on start or on
 * events, and reports the default advertise type.
 */
package ads.defaults;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.PrioritizedItem;

class DefaultAdvertiseItem extends PrioritizedItem {

	public DefaultAdvertiseItem() {
		super(new MiddlePriority());
	}

	@Override
	public final boolean isSpecialItem() { return false; }

	@Override
	public final void doStartAction(Event e) {}

	@Override
	public void onEvent(Event e) {}

	@Override
	public ItemProvider getItemType() { return AdvertiseType.DefaultAdvertise; }
}
