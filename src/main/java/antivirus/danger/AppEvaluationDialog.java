/*
 * Runs a two-step app-rating prompt on top of CustomMessageDialog. bindInfo shows the first
 * question and resets evaluationState to Normal. The first button press moves the state to
 * Satisfaction (positive) or DisSatisfaction (negative) and swaps the message and button texts.
 * The second press ends the flow: it records a later or review time through GuidePromptHelper,
 * starts the review request or a feedback email, and dismisses the dialog. Each click handler
 * fires its analytics item before the switch, so the event name describes the step the user just
 * answered. onShow fires the view item.
 */
package antivirus.danger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

import java.lang.annotation.Annotation;

import app.actions.ActionItem;
import app.dialog.CustomMessageDialog;
import app.dialog.DialogInfo;
import app.model.HtmlUtils;
import app.notify.GuidePromptHelper;
import app.util4.PackageUtils;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import suggestion.BrightnessCardId;

public class AppEvaluationDialog extends CustomMessageDialog
{
    /**
     * The prompt step currently on screen; the click handlers read it and advance it.
     */
    public enum EvaluationState {
        Normal,
        Satisfaction,
        DisSatisfaction,
    }

    /**
     * Read by the inner analytics classes, which are non-static and so see this dialog's current
     * value. Advanced by the click handlers and set back to Normal by bindInfo.
     */
    public EvaluationState evaluationState = EvaluationState.Normal;

    public AppEvaluationDialog(Context context) {
        super(context);
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class ReviewViewParam extends ActionItem
    {
        @Override
        public Bundle getParameter(Event event, Annotation annotation)
        {
            // The view parameters are fixed and do not depend on evaluationState.
            return AnalyticsEvents.INSTANCE.getParam("ETC_Review",
                    "ETC_Review_01_View",
                    AnalyticsEvents.INSTANCE.concatString("D", "View"));
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class ReviewTouchPositiveParam extends ActionItem
    {
        @Override
        public Bundle getParameter(Event event, Annotation annotation)
        {
            // Maps the answered step to an event name: Normal gives the first-step "Good" name and
            // Satisfaction the "Write" name. DisSatisfaction has no name, so the method returns
            // null.
            String eventName = null;
            switch (evaluationState) {
                case Normal:
                    eventName = "ETC_Review_01_Good";
                    break;
                case Satisfaction:
                    eventName = "ETC_Review_02_Write";
                    break;
                case DisSatisfaction:
                    break;
                default:
                    break;
            }
            // A null return means this step has no parameters; how startAction treats null is left
            // to ActionItem.
            if (eventName == null)
            {
                return null;
            }
            return AnalyticsEvents.INSTANCE.getParam("ETC_Review", eventName, AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class ReviewTouchNegativeParam extends ActionItem
    {
        @Override
        public Bundle getParameter(Event event, Annotation annotation)
        {
            // Normal gives the first-step "Bad" name and Satisfaction the "Later" name.
            // DisSatisfaction leaves the name null.
            String eventName = null;
            switch (evaluationState) {
                case Normal:
                    eventName = "ETC_Review_01_Bad";
                    break;
                case Satisfaction:
                    eventName = "ETC_Review_02_Later";
                    break;
                case DisSatisfaction:
                    break;
                default:
                    break;
            }

            if (eventName == null)
            {
                return null;
            }
            return AnalyticsEvents.INSTANCE.getParam("ETC_Review", eventName, AnalyticsEvents.INSTANCE.concatString("D", "Touch"));
        }
    }

    @Override
    final public void bindInfo(DialogInfo info)
    {
        setMessage(R.string.app_first_evaluation_text);
        setNegativeButton(R.string.app_first_evaluation_negative_button_text);
        setPositiveButton(R.string.app_first_evaluation_positive_button_text);

        // Reset here so a reused dialog starts again from the first question.
        evaluationState = EvaluationState.Normal;
    }

    @Override
    public void onClickNegativeButton()
    {
        // Logged before the state changes. For example, in Normal it logs the "Bad" name, and only
        // then does the state become DisSatisfaction.
        new ReviewTouchNegativeParam().startAction(new Event(app.event.EventType.OnBtnClicked));
        switch (evaluationState)
        {
            // A negative first answer keeps the dialog open and shows the dissatisfaction
            // follow-up.
            case Normal :
            {
                setMessage(R.string.app_second_evaluation_dissatisfaction_text);
                setNegativeButton(R.string.app_second_evaluation_dissatisfaction_negative_button_text);
                setPositiveButton(R.string.app_second_evaluation_dissatisfaction_positive_button_text);

                evaluationState = EvaluationState.DisSatisfaction;

                break;
            }
            // A negative second answer in either branch postpones the prompt: it writes the later
            // time and closes the dialog.
            case Satisfaction :
            case DisSatisfaction: {
                super.onClickNegativeButton();
                GuidePromptHelper.appEvaluationLaterTimeWrite();
                dismiss();
                break;
            }
        }
    }

    @Override
    public void onClickPositiveButton()
    {
        // Logged before the switch, so in Normal the "Good" name is sent before the state becomes
        // Satisfaction.
        new ReviewTouchPositiveParam().startAction(new Event(app.event.EventType.OnBtnClicked));
        switch (evaluationState)
        {
            // A positive first answer keeps the dialog open and shows the satisfaction follow-up.
            case Normal :
            {
                setMessage(R.string.app_second_evaluation_satisfaction_text);
                setNegativeButton(R.string.app_second_evaluation_satisfaction_negative_button_text);
                setPositiveButton(R.string.app_second_evaluation_satisfaction_positive_button_text);

                evaluationState = EvaluationState.Satisfaction;

                break;
            }
            // Stops the prompt for the current version, starts the review request item, runs the
            // base class's negative-button handling as the other closing paths do, writes the
            // review time and dismisses.
            case Satisfaction :
            {
                GuidePromptHelper.ignoreCurrentVersionAppEvaluationDialog();
                BrightnessCardId.SuggestRequestAppReview.getItem().startAction(new Event(app.event.EventType.OnBtnClicked));
                super.onClickNegativeButton();
                GuidePromptHelper.appEvaluationReviewTimeWrite();
                dismiss();

                break;
            }
            // Stops the prompt for the current version and opens a feedback email. The dialog
            // closes whether or not an email app starts.
            case DisSatisfaction : {
                GuidePromptHelper.ignoreCurrentVersionAppEvaluationDialog();
                // ACTION_SENDTO with a bare mailto: URI limits handlers to email apps; the
                // recipient comes from EXTRA_EMAIL instead of the URI.
                final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("mailto:"));
                emailIntent.putExtra(Intent.EXTRA_EMAIL,
                        new String[] { getContext().getString(R.string.contact_us_email_address) });
                emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getContext().getString(R.string.app_second_evaluation_dissatisfaction_suggestion_title));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when getContext() is not an
                // Activity context.
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The body is the suggestion text, a blank line, then labeled lines for
                // manufacturer, model, OS release, app version and SDK level, all passed through
                // HtmlUtils.fromHtml.
                emailIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        HtmlUtils.fromHtml(
                                getContext().getString(R.string.app_second_evaluation_dissatisfaction_suggestion_content) + "\n\n"
                                + getContext().getString(R.string.contact_us_system_info_content) + "\n"
                                + getContext().getString(R.string.contact_us_system_info_manufacturer) + " " + Build.MANUFACTURER + "\n"
                                + getContext().getString(R.string.contact_us_system_info_model) + " " + Build.MODEL + "\n"
                                + getContext().getString(R.string.contact_us_system_info_os_version) + " "  + Build.VERSION.RELEASE + "\n"
                                + getContext().getString(R.string.contact_us_system_info_app_version) + " " + app.security3.PackageUtils.getVersionName(getContext()) + "\n"
                                + getContext().getString(R.string.contact_us_sdk_version) + " "  + String.valueOf(Build.VERSION.SDK_INT) + "\n\n"
                                + "\n"));

                // Prefers the named mail package when it is installed. If the pinned intent
                // resolves to no activity, the package is cleared so any email app can take it.
                if (PackageUtils.isInstalledActivities(getContext(), "com.google.android.gm") == true)
                {
                    emailIntent.setPackage("com.google.android.gm");
                    if(emailIntent.resolveActivity(getContext().getPackageManager()) == null) {
                        emailIntent.setPackage(null);
                    }
                }

                // A missing handler is swallowed, so the review time is still written and the
                // dialog still dismisses.
                try
                {
                    startContextActivity(getContext(), emailIntent);
                }
                catch (ActivityNotFoundException excep)
                {

                }
                super.onClickNegativeButton();
                GuidePromptHelper.appEvaluationReviewTimeWrite();
                dismiss();
                break;
            }
        }
    }

    /**
     * Logs a fixed debug line, then starts the intent; a null intent is ignored.
     * Context.startActivity throws ActivityNotFoundException when nothing can handle the intent,
     * which is why the caller wraps this call.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        super.onShow(dialog);
        // Fires on every show, under the OnBtnClicked event type.
        new ReviewViewParam().startAction(new Event(app.event.EventType.OnBtnClicked));
    }
}
