/*
 * Switch for blocking numbers not in the contacts list. A tap does not change the stored value
 * itself. It shows a confirmation dialog, with texts chosen from the state it offers to switch to,
 * and hands that target state to SpamBlockNotInContactDialog. getUiState reflects
 * ContactBlockPref's flag.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.ContactBlockPref;

import java.util.EnumSet;

/**
 * 주소록에 없는 번호 차단
 */
public class SpamBlockNotInContactItem extends CallbackItem {
	{
		ComponentHolder.Companion.getComponent().inject(this);
	}

	/**
	 * Filled by injection in the initializer above; showNotInContactDialog needs it to load
	 * strings.
	 */
	public Context context;
	/**
	 * isOn is the state being offered: true picks the on message and button labels, false picks
	 * the off ones.
	 */
	public final void showNotInContactDialog(boolean isOn) {
		ParamMap param = new ParamMap(this.getClass());
		param.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
		param.put(ParamKey.CustomDialogMessage,
				isOn ? context.getString(R.string.spam_block_not_in_contact_list_dialog_on_message)
						: context.getString(R.string.spam_block_not_in_contact_list_dialog_off_message));
		param.put(ParamKey.CustomDialogNegativeButton,
				isOn ? context.getString(R.string.spam_block_not_in_contact_list_dialog_on_negative)
						: context.getString(R.string.spam_block_not_in_contact_list_dialog_off_negative));
		param.put(ParamKey.CustomDialogPositiveButton,
				isOn ? context.getString(R.string.spam_block_not_in_contact_list_dialog_on_positive)
						: context.getString(R.string.spam_block_not_in_contact_list_dialog_off_positive));
		SpamBlockNotInContactDialog dialogListener = new SpamBlockNotInContactDialog(this, isOn);
		Event event = new Event(EventType.OnBtnClicked, param);
		dialogListener.startAction(event);
	}

	@Override
	public final void doStartAction(Event event) {
		// The target state is the opposite of the current one: blocking on offers to turn it off,
		// and blocking off offers to turn it on.
		if(ContactBlockPref.INSTANCE.getBlockNotInContact()){
			showNotInContactDialog(false);
		}else{
			showNotInContactDialog(true);
		}

		// Nothing in this method writes the preference, so this redraw shows the value as
		// ContactBlockPref currently holds it.
		notifyUiStateChanged();
	}

	@Override
	public ItemProvider getItemType() {
		return ActionRegistry.SpamBlockNonInContactList;
	}

	@Override
	public EnumSet<UiState> getUiState() {
		if(ContactBlockPref.INSTANCE.getBlockNotInContact()){
			return EnumSet.of(UiState.Selected);
		}else{
			return EnumSet.noneOf(UiState.class);
		}
	}
}
