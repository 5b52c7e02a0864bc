/*
 * Shows a recommendation dialog whose two buttons each log an analytics event before acting. The
 * close button cancels the dialog and starts CloseTrackingAction. The positive button runs the
 * base handling, starts GoTrackingAction, and then starts the OpenMainActivityDrawer action with a
 * ParamMap built from this dialog's class. The two inner actions differ only in the name they pass
 * to AnalyticsEvents.getParam, and each returns its bundle only when asked for a FirebaseEvent
 * annotation.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app;

import app.actions.ActionItem;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamMap;
import app.event.EventType;

import java.lang.annotation.Annotation;

import intents.ActionType;
public class DrawerRecommendationDialog extends CustomDialog {
    public DrawerRecommendationDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {
        // Content padding follows whether the dialog info marks the content as scrollable.
        resetContentPadding(dialogEvent.isContentScrollAble());
    }

    @OnClick(R.id.image_view_close_button)
    public void onClickClose() {
        // The dialog is cancelled before the close event is tracked.
        cancel();
        new CloseTrackingAction().startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onClickPositiveButton() {
        super.onClickPositiveButton();
        new GoTrackingAction().startAction(new Event(EventType.OnBtnClicked));
        ActionType.OpenMainActivityDrawer.getItem().startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class GoTrackingAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            // A FirebaseEvent annotation gets the "Dialog" bundle built from Tip_Drawer_Go and D,
            // each joined with Touch by concatString.
            Bundle param = null;

            // Any annotation that is not an FirebaseEvent yields a null bundle.
            if (annotation instanceof FirebaseEvent) {
                AnalyticsEvents paramRepository = AnalyticsEvents.INSTANCE;

                param = paramRepository.getParam("Dialog",
                        paramRepository.concatString("Tip_Drawer_Go", "Touch"),
                        paramRepository.concatString("D", "Touch"));
            }

            return param;
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class CloseTrackingAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            // Same shape as GoTrackingAction but with Tip_Drawer_Close, and likewise null for any
            // other annotation.
            Bundle param = null;

            if (annotation instanceof FirebaseEvent) {
                AnalyticsEvents paramRepository = AnalyticsEvents.INSTANCE;

                param = paramRepository.getParam("Dialog",
                        paramRepository.concatString("Tip_Drawer_Close", "Touch"),
                        paramRepository.concatString("D", "Touch"));
            }

            return param;
        }
    }
}
