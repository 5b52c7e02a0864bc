/*
 * Both overrides return constants and the class holds no state, so every instance behaves the
 * same; the page behaviour itself comes from ShowPageAction.
 */
package app.launch;

import app.actions.ItemProvider;
import app.page.ShowPageAction;
import intents.ActionType;
import jalsalix.ValreLixCompletedFragment;

/**
 * Opens ValreLixCompletedFragment as a page under ActionType.ValreLixCompleted.
 */
public class ValreLixCompletedAction extends ShowPageAction {
	@Override
	public final Class getFragmentClass() {
		return ValreLixCompletedFragment.class;
	}

	@Override
	public ItemProvider getItemType() {
		return ActionType.ValreLixCompleted;
	}
}
