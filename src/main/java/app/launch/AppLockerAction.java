/*
 * Suggestion action that opens the app locker. It opens the settings page when no lock type is set
 * and the lock page otherwise. Its UI state is marked while the usage-stats permission issue is
 * worse than normal. A drawer button click gets its own analytics label.
 */
package app.launch;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.ActionAnnotation;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.locker2.LockerBasePage;
import applock.AppLockType;
import applocker2.AppLockManager;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

@ActionAnnotation
public class AppLockerAction extends SuggestionItem implements HasUiState {
	@Override
	public final boolean isSpecialItem() {
		return false;
	}

	@Override
	public final void doStartAction(Event event) {
		AppLockManager appLockerManager = AppLockManager.INSTANCE;
		// An EMPTY current lock type selects the SETTING binder; every other type selects LOCK.
		LockerBasePage.BinderType type = (appLockerManager.getCurrentLockerType() == AppLockType.EMPTY) ?
				LockerBasePage.BinderType.SETTING : LockerBasePage.BinderType.LOCK;
		appLockerManager.showAppLocker(type, ActionType.ShowAppLockerManagePage);
	}

	@Override
	public void onEvent(Event event) {

	}

	@Override
	public EnumSet<UiState> getUiState() {
		IssueStatus status = PermissionCheckItem.UsageStatsNotAllowed.getStatus();
		// Marked only when the usage-stats permission status ranks above Normal; otherwise an
		// empty set is returned, never null.
		return (status.moreSeriousThan(IssueStatus.Normal)) ? EnumSet.of(UiState.Marked) : EnumSet.noneOf(UiState.class);
	}

	@Override
	public ItemProvider getItemType() {
		return ActionType.ShowAppLocker;
	}

	@Override
	public String getCustomLabel(Event event, Annotation annotationType) {
		// All of these must hold: a button-click event, an IsDrawer param that is present and
		// true, and an ActionAnnotation. The key is checked before it is read, so a missing flag
		// never matches. Null means no custom label.
		if(event.type == EventType.OnBtnClicked && event.params.containsKey(ParamKey.IsDrawer)
				&& event.params.getBoolean(ParamKey.IsDrawer) && annotationType instanceof ActionAnnotation) {
			return "DR_050_Applock";
		}
		return null;
	}
}
