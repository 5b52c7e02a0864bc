/*
 * Switch that keeps app lock released until the screen turns off. A tap reads the current value
 * from AppLockerPreferences and passes its opposite to AppLockManager. getUiState marks the row
 * selected from the preference, and getParameter picks an analytics label from it.
 */
package app.settings;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.AppLockerPreferences;
import applocker2.AppLockManager;

/**
 * 화면이 꺼질 때까지 잠금 해제 유지.
 */
@FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
public class UnlockUntilScreenOffItem extends CallbackItem {
	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		// Chooses the label from the current preference: true gives the Off name and false gives
		// the On name.
		if(AppLockerPreferences.INSTANCE.getUnlockUntilScreenOff())
			return AnalyticsEvents.INSTANCE.getParam("Applock_Set_Screen_Off");
		else
			return AnalyticsEvents.INSTANCE.getParam("Applock_Set_Screen_On");
	}
	@Override
	public final void doStartAction(Event event) {
		// The write goes through AppLockManager, while the read here and in getUiState uses
		// AppLockerPreferences, so the row changes only once the manager updates that preference.
		AppLockManager.INSTANCE.setUnlockUntilScreenOff(! AppLockerPreferences.INSTANCE.getUnlockUntilScreenOff());
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.AppLockerUnlockUntilScreenOff;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		if (AppLockerPreferences.INSTANCE.getUnlockUntilScreenOff()) {
			return EnumSet.of(UiState.Selected);
		} else {
			return EnumSet.noneOf(UiState.class);
		}
	}
}
