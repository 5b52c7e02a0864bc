/*
 * Opens SecurityNoticePage and clears the new-notice indicators. After the default show-page flow,
 * doStartAction invalidates the board entry, cancels the notice push notification and asks page
 * fragments to refresh tab badges. getUiState marks the entry while the new-notice status is
 * Suggestion.
 */
package app.page;

import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamMap;
import app.fishing.ui.SecurityNoticePage;
import app.notification.channel.ItemCategory;
import app.analytics2.AppNotifier;
import app.safety.status.ScreenCoverPermission;
import safety.issue.IssueStatus;
import board.BoardKey;
import board.PublicBoard;
import com.dorvira.alyac.event.Event;
import event.bus.EventBuses;
import event.bus.EventTarget;
import intents.ActionType;

import java.util.EnumSet;

public class SecurityNoticePageAction extends ShowPageAction implements HasUiState {

    @Override
    public final Class getFragmentClass() {
        return SecurityNoticePage.class;
    }

    @Override
    public final void doStartAction(final Event event) {
        super.doStartAction(event);

        // These cleanup steps run on every start, even for event types for which super posted no
        // page request.
        PublicBoard.INSTANCE.invalidate(BoardKey.SecurityNoticeMarkShown);
        AppNotifier.INSTANCE.cancelChannelNotification(ItemCategory.NoticeRegisterPush.name());

        ParamMap paramMap = new ParamMap(this.getClass());
        EventBuses.postTo(EventType.TotalTabBadgeRefresh, paramMap, EventTarget.toPageFragments);

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSecurityNoticePage;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Uses exact equality with Suggestion, so any other status, more or less serious, leaves
        // the entry unmarked.
        if (ScreenCoverPermission.SecurityNoticeNew.getStatus() == IssueStatus.Suggestion) {
            return EnumSet.of(UiState.Marked);
        }
        return EnumSet.noneOf(UiState.class);
    }
}
