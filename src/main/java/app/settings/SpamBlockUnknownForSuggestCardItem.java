/*
 * Toggle for blocking unknown numbers, used from a suggestion card. Unlike the settings-page item,
 * a tap flips CommonPreferences' flag at once without a dialog and passes the result to
 * SpamCallChecker. It then tells the common preference page to refresh its matching item so both
 * screens agree.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.EnumSet;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;
import app.spam.SpamCallChecker;
import event.bus.PageFragmentType;

public class SpamBlockUnknownForSuggestCardItem extends CallbackItem {
	{
		ComponentHolder.Companion.getComponent().inject(this);
	}

	/**
	 * Filled by injection in the initializer; no method here reads it.
	 */
	public Context context;

	@Override
	public final void doStartAction(Event event) {
		CommonPreferences.INSTANCE.setBlockUnKnown(!CommonPreferences.INSTANCE.getBlockUnKnown());
		// Reads the flag back after the write, so the checker gets the stored value.
		SpamCallChecker.INSTANCE.setBlockingUnknownNumber(CommonPreferences.INSTANCE.getBlockUnKnown());

		ParamMap param = new ParamMap(this.getClass());
		// The page uses this item type to find which list row to refresh.
		param.put(ParamKey.ItemType, ActionRegistry.SpamBlockUnknownForSuggestCard);
		EventTaxiHub.postTo(EventType.NotifyItemChanged, param, PageFragmentType.CommonPreferencePageFragment);

		// Redraws this card after the preference page has been notified.
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.SpamBlockUnknownForSuggestCard;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		if (CommonPreferences.INSTANCE.getBlockUnKnown()) {
			return EnumSet.of(UiState.Selected);
		} else {
			return EnumSet.noneOf(UiState.class);
		}
	}
}
