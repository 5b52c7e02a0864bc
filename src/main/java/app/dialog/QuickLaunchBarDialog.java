/*
 * Prompts about the quick launch bar with an OK button, a close button and a don't-show-again
 * toggle. bindInfo wires the body's views to the three small listener classes, and each calls back
 * into a handler here. Showing, closing and confirming each start an analytics ActionItem. Closing
 * or confirming with the toggle checked tells GuidePromptHelper to stop recommending the bar.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.lang.annotation.Annotation;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.event.EventType;
import app.notify.GuidePromptHelper;

public class QuickLaunchBarDialog extends DialogResponder {

    /**
     * Read by both exit paths; bindInfo must run before any click handler, because each handler
     * dereferences it.
     */
    public CheckableImageView dontAgainCheckBox;

    public QuickLaunchBarDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        // 본문 UI 생성하고 각 UI 들에 대하여 리스너를 등록한다.
        dontAgainCheckBox = bodyView.findViewById(R.id.image_view_show_dont_again);
        bodyView.findViewById(R.id.text_view_show_dont_again).setOnClickListener(new DontAgainClickListener(this));
        bodyView.findViewById(R.id.button_ok).setOnClickListener(new OkClickListener(this));
        bodyView.findViewById(R.id.image_view_close_button).setOnClickListener(new CloseClickListener(this));

        setContentPadding(dialogInfo.isContentScrollAble());
    }

    /**
     * The opt-out is recorded before the base positive handling runs.
     */
    @Override
    public final void onClickPositiveButton() {
        if (dontAgainCheckBox.isChecked()) {
            GuidePromptHelper.ignoreRecommendQuickLaunchBarByLight();
        }
        super.onClickPositiveButton();
    }

    public void onClickClose() {
        Event event = new Event(EventType.SendAnalytics);
        new CloseAction().startAction(event);
        // Close records the opt-out itself, since it does not go through onClickPositiveButton.
        if (dontAgainCheckBox.isChecked()) {
            GuidePromptHelper.ignoreRecommendQuickLaunchBarByLight();
        }
        dismiss();
    }

    /**
     * OK sends its analytics event first, then runs the positive handling, which covers the
     * opt-out, and then dismisses.
     */
    public void onClickOk() {
        Event event = new Event(EventType.SendAnalytics);
        new OkAction().startAction(event);
        onClickPositiveButton();
        dismiss();
    }

    /**
     * Tapping the label toggles the checkbox through the checkbox's own click handling, so the
     * checked state is kept in one place.
     */
    public void onClickTextViewDontAgain() {
        dontAgainCheckBox.performClick();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        Event event = new Event(EventType.SendAnalytics);
        new ViewAction().startAction(event);
    }

    /**
     * Each nested ActionItem supplies the bundle for one analytics event, built from a category,
     * an event name and a label made by concatString.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class ViewAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Dialog", "Quickbar_Edit_Dialog_View", AnalyticsEvents.INSTANCE.concatString("D", "View"));
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class CloseAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Dialog", "Quickbar_Edit_Dialog_Close", AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class OkAction extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation firebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Dialog", "Quickbar_Edit_Dialog_OK", AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
        }
    }
}
