/*
 * Brings the app to the foreground through three fallbacks. It does nothing if an activity is
 * already resumed. Otherwise it asks the navigator to bring the current activity to the front.
 * Only if that fails does it restart from the splash screen, forwarding the event's intent extras.
 */
package app.launch;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.navigation.PageNavigator;
import intents.ActionType;

public class BringAppToFrontAction extends SuggestionItem {
	@Override
	public final boolean isSpecialItem() {
		return false;
	}

	@Override
	public final void doStartAction(Event event) {
		if(MainApplication.getInstance().isExistResumedActivity()) {
			return;
		}
		// A false return falls through to the splash relaunch below.
		if(PageNavigator.INSTANCE.bringCurrentActivityToFront()) {
			return;
		}
		// reached here means no-activities exist currently, so relaunch by using splash
		PageNavigator.INSTANCE.startSplash(event.params.getBundle(ParamKey.IntentExtra, null));

	}

	@Override
	public void onEvent(Event event) {

	}

	@Override
	public ItemProvider getItemType() {
		return ActionType.BringAppToFront;
	}
}
