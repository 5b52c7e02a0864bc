/*
 * Settings row that is always shown expanded and stores no value of its own; a tap only asks the
 * UI to redraw it.
 */
package app.settings;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import com.dorvira.alyac.event.Event;

import java.util.EnumSet;

/**
 * 유사 이미지 기준
 */
class ImageComparisonSettingItem extends CallbackItem {
	public ImageComparisonSettingItem() {}

	@Override
	public final void doStartAction(Event event) {
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.ImageComparisonThresholdSetting;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		return EnumSet.of(UiState.Expanded);
	}
}
