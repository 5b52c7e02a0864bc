/*
 * Bundles four unrelated deferred actions into one Runnable, picking the action by the integer
 * kind given at construction and casting the shared target to the type that action needs. Kind 0
 * commits a preferences editor, 11 may show the reset-question recommendation dialog, 12 hides a
 * guide layout, and 21 rebuilds an activity's options menu.
 */
package app.callbacks2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.dorvira.alyac.event.Event;

import app.event.EventType;
import app.guide.DetectionCategoryAdapter;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;
import intents.ActionType;

public final class ActionRunnable implements Runnable {

    public final int kind;
    /**
     * Typed only as Object, so the caller must pass the type the chosen kind casts to, or run
     * throws ClassCastException; kind 11 never reads it.
     */
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 11:
                AppLockerPreferences preferences = AppLockerPreferences.INSTANCE;
                // The dialog is offered only while the recommendation flag is set and no reset
                // question has been chosen; clearing the flag afterward keeps the prompt from
                // showing again.
                if (preferences.getShowResetQuestionSettingRecommend()
                        && preferences.getResetQuestionInfoValue() == LockerQuestions.NONE.getQuestionValue()) {
                    ActionType.ShowAppLockerRestQuestionRecommendDialog.getItem()
                            .startAction(new Event(EventType.RequestDialog));
                    preferences.setShowResetQuestionSettingRecommend(false);
                }
                return;
            case 12:
                ((DetectionCategoryAdapter.CategoryViewHolder) target).binding.layoutGuide.setVisibility(View.GONE);
                ((DetectionCategoryAdapter.CategoryViewHolder) target).binding.layoutGuide.setAlpha(1.0f);
                return;
            case 21:
                ((ComponentActivity) target).invalidateMenu();
                return;
            default:
                // Any kind other than 0, 11, 12 or 21 fails here when the task runs, not when it
                // is built.
                throw new IllegalArgumentException("No action of kind " + kind);
        }
    }

}
