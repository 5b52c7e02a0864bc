/*
 * Shows a dialog asking the user to share the anti-fishing feature. bindInfo finds the two text
 * views in bodyView, fills them from string resources and logs a "viewed" analytics event. A
 * positive-button click opens a share with a title and message and logs a "clicked" event. Both
 * events go through LabelledEventAction under the "MF12_AntiFishing" label. onCreate stretches the
 * window to full width.
 */
package antivirus.danger;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import org.jetbrains.annotations.NotNull;

import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.EventType;
import app.util4.ShareUtil;
import analytics.AnalyticsEvents;

public final class AntiFishingShareDialog extends DialogResponder {
    public TextView mTextViewContent;
    public TextView mTopMessage;

    public AntiFishingShareDialog(@NotNull Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        // The views are looked up in bodyView, so bindInfo must run after the body layout exists;
        // the getters return null until then.
        View id = this.bodyView;
        this.setMTopMessage((TextView) id.findViewById(R.id.text_view_message));
        this.setMTextViewContent((TextView) id.findViewById(R.id.text_view_content));
        this.getMTopMessage().setText(getContext().getString(R.string.fishing_app_dialog_share_title));
        this.getMTextViewContent().setText(getContext().getString(R.string.fishing_app_dialog_share_message));
        // The analytics bundle is chosen by event name; the click handler uses the same label with
        // a different name.
        Bundle param = AnalyticsEvents.INSTANCE.getParam("Af_ShareDialog_Share_Viewed");
        (new LabelledEventAction("MF12_AntiFishing", param)).startAction(new Event(EventType.OnBtnClicked));
    }

    @NotNull
    public final TextView getMTextViewContent() {
        return this.mTextViewContent;
    }

    @NotNull
    public final TextView getMTopMessage() {
        return this.mTopMessage;
    }

    @Override
    public final void onClickPositiveButton() {
        ShareUtil.Companion shareUtil = ShareUtil.Companion;
        Context context = this.getContext();
        String title = this.getContext().getString(R.string.dialog_title_share);
        String message = this.getContext().getString(R.string.fishing_app_share_msg);
        // Opens the share using the title and message resources resolved from this dialog's
        // context.
        shareUtil.shareMag(context, title, message);
        Bundle param = AnalyticsEvents.INSTANCE.getParam("Af_ShareDialog_Share_Clicked");
        (new LabelledEventAction("MF12_AntiFishing", param)).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        Window window = this.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the dialog spans the
            // screen width and fits its content vertically.
            window.setLayout(-1, -2);
        }
    }

    public final void setMTextViewContent(@NotNull TextView mTextViewContent) {
        this.mTextViewContent = mTextViewContent;
    }

    public final void setMTopMessage(@NotNull TextView mTopMessage) {
        this.mTopMessage = mTopMessage;
    }
}
