/*
 * A confirmation dialog for the block-numbers-not-in-contacts option; confirming saves the chosen
 * value and brings the dependent UI up to date.
 */
package app.settings;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.dialog.action.BaseRequestDialog;
import app.event.EventType;
import app.event.ParamMap;
import app.prefs.ContactBlockPref;
import app.spam.SpamCallChecker;
import app.toast.ToastUtils;
import event.bus.PageFragmentType;

class SpamBlockNotInContactDialog extends BaseRequestDialog {
    /**
     * The entry that opened the dialog; it is notified of the change and supplies the toast
     * context.
     */
    public final SpamBlockNotInContactItem page;
    /**
     * The value to apply on confirm: true turns blocking on, false turns it off.
     */
    public final boolean blockNotInContact;

    public SpamBlockNotInContactDialog(SpamBlockNotInContactItem page, boolean blockNotInContact) {
        this.page = page;
        this.blockNotInContact = blockNotInContact;
    }

    @Override
    public void onClickPositiveButton(@NonNull Event event) {
        // The base handling runs first, before any state is changed.
        super.onClickPositiveButton(event);
        // Writes the value to the preference and to SpamCallChecker so both hold the same setting.
        ContactBlockPref.INSTANCE.setBlockNotInContact(blockNotInContact);
        SpamCallChecker.INSTANCE.setCheckingContact(blockNotInContact);
        // Asks the spam blacklist page fragment to refresh, passing the entry's class in the
        // parameter map.
        EventTaxiHub.postTo(EventType.RefreshPageFragment, new ParamMap(page.getClass()), PageFragmentType.SpamBlacklistPageFragment);
        page.notifyUiStateChanged();
        // Picks the on or off toast text from the same flag that was just saved.
        ToastUtils.showToast(page.context,
                blockNotInContact ? R.string.spam_block_not_in_contact_list_dialog_on_toast
                        : R.string.spam_block_not_in_contact_list_dialog_off_toast);
    }
}
