/*
 * Settings switch for spam and impersonation blocking. A tap opens a confirmation dialog offering
 * the opposite of the current CommonPreferences flag. SpamBlockUnknownDialogListener writes that
 * target value only when the user confirms, then refreshes the page and this item. getUiState
 * reads the same flag.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.EnumSet;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;

/**
 * '스팸·사칭 차단'
 */
public class SpamBlockUnknownItem extends CallbackItem {
	{
		ComponentHolder.Companion.getComponent().inject(this);
	}

	/**
	 * Injected in the initializer; used here for dialog strings and by the dialog listener for its
	 * toast.
	 */
	public Context context;
	/**
	 * isOn is the state offered to the user: true chooses the on texts, and the listener stores
	 * true on confirmation.
	 */
	public final void showUnknownDialog(boolean isOn) {
		ParamMap param = new ParamMap(this.getClass());
		param.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
		param.put(ParamKey.CustomDialogMessage,
				isOn ? context.getString(R.string.spam_block_unknown_dialog_on_message)
						: context.getString(R.string.spam_block_unknown_dialog_off_message));
		param.put(ParamKey.CustomDialogNegativeButton,
				isOn ? context.getString(R.string.spam_block_unknown_dialog_on_negative)
						: context.getString(R.string.spam_block_unknown_dialog_off_negative));
		param.put(ParamKey.CustomDialogPositiveButton,
				isOn ? context.getString(R.string.spam_block_unknown_dialog_on_positive)
						: context.getString(R.string.spam_block_unknown_dialog_off_positive));
		SpamBlockUnknownDialogListener dialogListener = new SpamBlockUnknownDialogListener(this, isOn);
		Event event = new Event(EventType.OnBtnClicked, param);
		dialogListener.startAction(event);
	}

	@Override
	public final void doStartAction(Event event) {
		// When blocking is currently on, the dialog offers to turn it off, and vice versa.
		if(CommonPreferences.INSTANCE.getBlockUnKnown()){
			showUnknownDialog(false);
		}else{
			showUnknownDialog(true);
		}

		// The preference is not written in this method; the listener calls notifyUiStateChanged
		// again once the choice is confirmed.
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.SpamBlockUnknown;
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
