/*
 * Settings switch for automatic memory optimization. A tap flips OptimizerPref's flag with no
 * dialog or permission check, and the row is selected exactly while that flag is true.
 */
package app.settings;

import com.dorvira.alyac.event.Event;

import java.util.EnumSet;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.prefs.OptimizerPref;

/**
 * 메모리 자동 정리
 */
class MemoryAutoOptimizerItem extends CallbackItem {
	public MemoryAutoOptimizerItem() {}

	@Override
	public final void doStartAction(Event event) {
		OptimizerPref.INSTANCE.setAutoOptimizer(!OptimizerPref.INSTANCE.getAutoOptimizer());
		// Called after the write so getUiState reads the new value.
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.MemoryAutoOptimizer;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		if (OptimizerPref.INSTANCE.getAutoOptimizer()) {
			return EnumSet.of(UiState.Selected);
		} else {
			return EnumSet.noneOf(UiState.class);
		}
	}
}
