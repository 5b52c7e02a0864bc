/*
 * Suggestion item that opens the app locker through AppLockManager and passes
 * ShowAppLockerSettingGroupPage along as the related action. It picks the setup page when no lock
 * type has been configured and the lock page otherwise. Analytics parameters are produced only for
 * FirebaseEvent annotations; every other annotation gets null.
 */
package app.page;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.locker2.LockerBasePage;
import app.settings.ActionRegistry;
import applock.AppLockType;
import applocker2.AppLockManager;
import intents.ActionType;

import java.lang.annotation.Annotation;

/**
 * 앱 잠금설정 페이지로 이동하는 기능
 */
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class AppLockerPreferenceLockAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // The page type depends only on this value: AppLockType.EMPTY yields BinderType.SETTING,
        // and any other type yields BinderType.LOCK.
        AppLockType lockerType = AppLockManager.INSTANCE.getCurrentLockerType();
        //설정값이 없으면 설정으로 넘어가게 한다.
        LockerBasePage.BinderType pageType = (lockerType == AppLockType.EMPTY) ? LockerBasePage.BinderType.SETTING : LockerBasePage.BinderType.LOCK;
        AppLockManager.INSTANCE.showAppLocker(pageType, ActionType.ShowAppLockerSettingGroupPage);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowAppLockerPreferenceLockPage;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if(annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Applock_Manage", "Touch");
        }
        return null;
    }
}
