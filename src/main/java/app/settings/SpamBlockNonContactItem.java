/*
 * Switch that blocks calls from numbers not in the contact list, kept in ContactBlockPref. Each
 * doStartAction flips the flag and passes the new value to SpamCallChecker. It then notifies the
 * common preference page that this item type changed, and finally refreshes its own UI. getUiState
 * shows Selected while blocking is on.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.ContactBlockPref;
import app.spam.SpamCallChecker;
import event.bus.PageFragmentType;

import java.util.EnumSet;

public class SpamBlockNonContactItem extends CallbackItem {
    public Context context;

    public SpamBlockNonContactItem() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.SpamBlockNonInContactListForSuggestCard;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return ContactBlockPref.INSTANCE.getBlockNotInContact() ? EnumSet.of(UiState.Selected) : EnumSet.noneOf(UiState.class);
    }

    @Override
    public final void doStartAction(Event event) {
        ContactBlockPref.INSTANCE.setBlockNotInContact(!ContactBlockPref.INSTANCE.getBlockNotInContact());
        // The flag is read back after the write, so the checker receives the new value.
        SpamCallChecker.INSTANCE.setCheckingContact(ContactBlockPref.INSTANCE.getBlockNotInContact());
        ParamMap paramMap = new ParamMap(this.getClass());
        paramMap.put(ParamKey.ItemType, ActionRegistry.SpamBlockNonInContactListForSuggestCard);
        // Sent so the common preference page redraws the entry for this item type, in addition to
        // this item's own refresh.
        EventTaxiHub.postTo(EventType.NotifyItemChanged, paramMap, PageFragmentType.CommonPreferencePageFragment);
        this.notifyUiStateChanged();
    }
}
