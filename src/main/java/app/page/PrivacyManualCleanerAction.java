/*
 * Opens the privacy clean page and records when it was shown. It also reports a Disabled and
 * Running UI state while the junk file cleaner's full-scan background task is running. Every
 * analytics label request returns the same fixed label, whatever the event or annotation.
 */
package app.page;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.mireria.JunkFileCleaner;
import app.prefs.PrivacyManualCleanPref;
import app.privacy.browser.PrivacyCleanFragment;
import app.task3.TaskState;
import intents.ActionType;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

/**
 * 프라이버시 클린 기능
 * - 인터넷이력 및 기타 정리
 */
@ActionAnnotation
public class PrivacyManualCleanerAction extends ShowPageAction implements HasUiState {

    @Override
    public final Class getFragmentClass(){
        return PrivacyCleanFragment.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowPrivacyManualCleanerPage;
    }

    @Override
    public final void doStartAction(Event event) {
        super.doStartAction(event);
        // The last-run time is written after the base start, and only when isShowPageEvent accepts
        // the event; other events leave it unchanged.
        if(isShowPageEvent(event))
            PrivacyManualCleanPref.INSTANCE.setLastRunTime(System.currentTimeMillis());
    }

    @Override
    public EnumSet<UiState> getUiState() {
        JunkFileCleaner junkFileCleaner = JunkFileCleaner.INSTANCE;
        // Any task state other than Running returns an empty set.
        if(junkFileCleaner.getTaskProvider().getBackgroundTask("JUNK_FILE_CLEANER_FULL_SCAN").getState() == TaskState.Running)
            return EnumSet.of(UiState.Disabled, UiState.Running);
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "CL_309_History_Del";
    }
}
