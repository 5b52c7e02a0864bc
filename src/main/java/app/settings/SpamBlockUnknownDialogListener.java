/*
 * Positive-button handler for the spam and impersonation blocking dialog. When the user confirms,
 * it stores the target state in CommonPreferences, asks the spam blacklist page to refresh,
 * redraws the originating item and shows a toast matching the new state.
 */
package app.settings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;
import app.prefs.CommonPreferences;
import app.toast.ToastUtils;
import event.bus.PageFragmentType;

/**
 * '스팸·사칭 차단' 설정값 변경
 */
class SpamBlockUnknownDialogListener extends BaseRequestDialog {
	public SpamBlockUnknownDialogListener(SpamBlockUnknownItem parentItem, boolean isOn) {
		this.parentItem = parentItem;
		this.isOn = isOn;
	}

	public final SpamBlockUnknownItem parentItem;
	public final boolean isOn;

	@Override
	public void onClickPositiveButton(Event event) {
		super.onClickPositiveButton(event);

		// Written first so the page refresh and the redraw below both read the new value.
		CommonPreferences.INSTANCE.setBlockUnKnown(isOn);
		EventTaxiHub.postTo(EventType.RefreshPageFragment, new ParamMap(parentItem.getClass()), PageFragmentType.SpamBlacklistPageFragment);
		parentItem.notifyUiStateChanged();
		// Uses the parent item's injected context, so the item must have been injected before the
		// dialog is confirmed.
		ToastUtils.showToast(parentItem.context, isOn ? R.string.spam_block_unknown_dialog_on_toast : R.string.spam_block_unknown_dialog_off_toast);
	}

}
