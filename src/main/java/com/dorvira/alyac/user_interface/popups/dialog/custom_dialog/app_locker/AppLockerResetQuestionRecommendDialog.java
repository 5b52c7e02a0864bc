/*
 * Dialog with cancel and OK buttons, wired through click annotations. Cancel cancels the dialog
 * and then runs the base negative-button callback; OK dismisses it and runs the positive callback.
 * Showing, closing and each of the two clicks sends one analytics event. It does this by starting
 * a new inner ActionItem with a SendAnalytics Event, and that item's getParameter returns the
 * AnalyticsEvents bundle for its own fixed key.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_locker;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;

import java.lang.annotation.Annotation;

import app.actions.ActionItem;
import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

public class AppLockerResetQuestionRecommendDialog extends CustomDialog {

    public AppLockerResetQuestionRecommendDialog(Context context) {
        super(context);
    }

    @OnClick(R.id.button_question_recommend_cancel)
    public void onClickButtonCancel() {
        // Android's cancel() also fires any cancel listener before dismissing, while the OK path
        // uses dismiss(), which does not, so a listener can tell the two buttons apart.
        cancel();
        onClickNegativeButton();
        // The analytics event is sent last, after the dialog is closed and the negative callback
        // has run.
        new GoTouchEvent().startAction(new Event(EventType.SendAnalytics));
    }

    @OnClick(R.id.button_question_recommend_ok)
    public void onClickButtonOk() {
        dismiss();
        onClickPositiveButton();
        new ResetTouchEvent().startAction(new Event(EventType.SendAnalytics));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Base show handling runs first, then the view event is recorded.
        super.onShow(dialog);

        //Analysis
        new ViewEvent().startAction(new Event(EventType.SendAnalytics));
    }

    @Override
    public void onClickClose() {
        // Base close handling runs before the close event is sent.
        super.onClickClose();
        new CloseTouchEvent().startAction(new Event(EventType.SendAnalytics));
    }

    //Analysis

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class CloseTouchEvent extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            // The event and annotation arguments are ignored; the bundle depends only on the fixed
            // key.
            return AnalyticsEvents.INSTANCE.getParam("Applock_Pin03_Close_Touch");
        }
    }

    /**
     * All four event classes share the same label. Only the key passed to AnalyticsEvents.getParam
     * tells the events apart.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class GoTouchEvent extends ActionItem {

        /**
         * Inner (non-static) class, so each instance holds a reference to the enclosing dialog; as
         * with the others, getParameter ignores its arguments.
         */
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Pin03_Go_Touch");
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ViewEvent extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Pin03_View");
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ResetTouchEvent extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Pin03_Reset_Touch");
        }
    }
}
