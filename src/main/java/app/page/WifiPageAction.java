/*
 * Opens the Wi-Fi diagnosis page and treats deep links as page-showing events too. It gives
 * analytics labels to ongoing-notification touches and drawer clicks. It marks its UI item when
 * the Wi-Fi permission check reports anything more serious than Normal.
 */
package app.page;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.event.EventType;
import app.event.ParamKey;
import app.quanevia.action.WifiPageFragment;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

/**
 * 와이파이 진단 페이지
 */
@ActionAnnotation
public class WifiPageAction extends ShowPageAction implements HasUiState {

    @Override
    public final boolean isShowPageEvent(Event event) {
        return super.isShowPageEvent(event) || event.type == EventType.OnDeepLink;
    }

    @Override
    public final Class getFragmentClass(){
        return WifiPageFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowWifiPage;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        if(event.type == EventType.OnNotificationTouched) {
            // Only ongoing notifications are labelled; the flag defaults to false, so a touch
            // without it returns null.
            if(event.params.getBoolean(ParamKey.IsOngoingNotification, false)) {
                if(annotation instanceof ActionAnnotation)
                    return "ON_909_Wifi_Touch";
            }
        } else if (event.type == EventType.OnBtnClicked) {
            if(annotation instanceof ActionAnnotation) {
                // The key is checked before it is read; a click without IsDrawer, or with it set
                // to false, returns null.
                if(event.params.containsKey(ParamKey.IsDrawer)
                   && event.params.getBoolean(ParamKey.IsDrawer))
                    return "DR_050_Wifi";
            }
        }
        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        IssueStatus permissionStatus = PermissionCheckItem.WifiPermissionDenied.getStatus();
        // Marked is the only state ever returned; for example, a Normal status gives an empty set.
        if(permissionStatus.moreSeriousThan(IssueStatus.Normal))
            return EnumSet.of(UiState.Marked);
        return EnumSet.noneOf(UiState.class);
    }
}
