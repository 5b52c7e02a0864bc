/*
 * Finishes the first-run setup flow. It shows WalkThroughFragment as a page, closes an open sub
 * page, restarts the splash flow and syncs the information-notice alarm with the stored consent.
 * It then starts one analytics action per accepted term, stamps the first install time and
 * launches the installed-package initialization background task. Three inner ActionItem classes
 * each supply one fixed analytics parameter bundle. getParameter supplies a store-type bundle only
 * when the app is not in an update state.
 */
package intents;

import android.app.Activity;
import android.os.Bundle;

import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.notify.AppUpdateChecker;
import app.page.ShowPageAction;
import app.prefs.AppSettings;
import app.prefs.AppUpdateType;
import app.settings.ActionRegistry;
import app.terms.WalkThroughFragment;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.lang.annotation.Annotation;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class FirstSettingFinishAction extends ShowPageAction {
    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowFirstSettingFinishPage;
    }

    @Override
    public final Class getFragmentClass() {
        return WalkThroughFragment.class;
    }

    @Override
    public final MainApplication.StackCreationPolicy getMainActivityOption() {
        return MainApplication.StackCreationPolicy.CreateIfStackIsEmpty;
    }

    @Override
    public final void doStartAction(Event event) {
        Activity curActivity = MainApplication.getInstance().getCurrentActivity();

        // Only a SubPageActivity is closed; any other current activity stays open.
        if (curActivity != null && curActivity instanceof SubPageActivity) {
            curActivity.finish();
        }

        Event event0 = new Event(EventType.OnBtnClicked);
        // The splash action is told to skip the splash activity via the IsIgnoreSplashActivity
        // flag.
        event0.params.put(ParamKey.IsIgnoreSplashActivity, Boolean.TRUE);
        ActionType.FirstStartSplashActivity.getItem().startAction(event0);

        Event alarmEvent = new Event(EventType.OnBtnClickedAtPreference);
        // The alarm action receives the current consent as its checked state, so it follows
        // whatever the user chose during setup.
        alarmEvent.params.put(ParamKey.IsChecked, Boolean.valueOf(AppSettings.INSTANCE.getInformationNoticeConsent()));
        ActionRegistry.InformationNoticeAlarm.getItem().startAction(alarmEvent);

        boolean bInformationNoticeConsent = AppSettings.INSTANCE.getInformationNoticeConsent();
        // Completion of the first process is what counts as EULA consent here.
        boolean bEulaTermsConsent = AppSettings.INSTANCE.isFinishFirstProcess();

        // With both consents true, all three actions run in order: Push, Eula, then All. With only
        // one true, only its own action runs.
        if (bInformationNoticeConsent){
            PushTermsParam terParam = new PushTermsParam();
            Event termEvetn = new Event(EventType.SendAnalytics);
            terParam.startAction(termEvetn);
        }
        if (bEulaTermsConsent){
            EulaTermsParam terParam = new EulaTermsParam();
            Event termEvetn = new Event(EventType.SendAnalytics);
            terParam.startAction(termEvetn);
        }
        if (bInformationNoticeConsent && bEulaTermsConsent){
            AllTermsParam terParam = new AllTermsParam();
            Event termEvetn = new Event(EventType.SendAnalytics);
            terParam.startAction(termEvetn);
        }

        // Recorded after the setup steps above, so the install time marks the end of first-run
        // setup.
        AppSettings.INSTANCE.setFirstInstallTime(System.currentTimeMillis());
        // The incoming event's params are passed through to the background task unchanged.
        TaskRegistry.AppManage.getBackgroundTask("APP_INIT_INSTALLED_PACKAGE_INFO")
                                .start(event.params);
    }

    /**
     * These are inner (non-static) classes, so each instance is bound to this action; each returns
     * one fixed analytics parameter bundle.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_C_View")
    public class PushTermsParam extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebase) {

            return AnalyticsEvents.INSTANCE.getParam("Push_Terms_On");
        }
    }
    @FirebaseEvent(label = "N204_GPush_Battery_C_View")
    public class EulaTermsParam extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebase) {

            return AnalyticsEvents.INSTANCE.getParam("Eula_Terms_On");
        }
    }
    @FirebaseEvent(label = "N204_GPush_Battery_C_View")
    public class AllTermsParam extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebase) {

            return AnalyticsEvents.INSTANCE.getParam("All_Terms_On");
        }
    }

    @Override
    public Bundle getParameter(Event event, Annotation firebase) {
        // Any update state other than NOT_UPDATE, compared by ordinal, yields no parameters.
        if (AppSettings.INSTANCE.getAppUpdateType() != AppUpdateType.NOT_UPDATE.ordinal())
            return null;

        // Maps the store type to its analytics bundle; any other store type falls through to null.
        switch (AppUpdateChecker.getAppStoreType()) {
            case GOOGLE:
                return AnalyticsEvents.INSTANCE.getParam("StoreType_GooglePlay");
            case ONE:
                return AnalyticsEvents.INSTANCE.getParam("StoreType_OneStore");
            case SAMSUNG:
                return AnalyticsEvents.INSTANCE.getParam("StoreType_GalaxyApps");
            default:
                break;

        }
        return null;
    }
}
