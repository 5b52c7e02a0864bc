package app.page;

import app.actions.ItemProvider;
import com.dorvira.alyac.user_interface.pages.sub_pages.spam.SpamBlockedHistoryDetailsPageFragment;
import intents.ActionType;

/**
 * Opens the blocked-history details page of one blocked cause; the caller's IntentExtra bundle
 * (EXTRA_TYPE, EXTRA_CAUSE, EXTRA_PHONE_NUMBER) travels with the request.
 */
public class SpamBlockedHistoryDetailsPageAction extends ShowPageAction<SpamBlockedHistoryDetailsPageFragment> {
    @Override
    public Class<SpamBlockedHistoryDetailsPageFragment> getPageClass() {
        return SpamBlockedHistoryDetailsPageFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSpamBlockedHistoryDetailsPage;
    }
}
