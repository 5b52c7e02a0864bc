package filecleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.text.NumberFormat;

import app.dialog.CustomDialog;
import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.HtmlUtils;
import browser.BrowserHistory;
import safety.issue.CountIssue;
import event.bus.EventBuses;
import event.bus.EventTarget;
import healthcheck.PreInstaller;

/**
 * Asks to delete the default browser's history, showing the browser's icon and the history count.
 * Delete and cancel are reported to the requester as ResponseDialog events.
 */
public class ClearBrowserHistoryDialog extends CustomDialog {

    public ClearBrowserHistoryDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo info) {
        ShapedBackgroundIconView icon = bodyView.findViewById(R.id.image_view_icon);
        TypefaceTextView historyCountInfo = bodyView.findViewById(R.id.text_view_info);

        // With no browser icon the layout's icon stays; with one, its background is removed.
        Drawable drawable = BrowserHistory.getDefaultBrowserIcon(getContext(), 0);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
            icon.setBackground(null);
        }

        int historyCount = ((CountIssue) PreInstaller.DefaultBrowserHistoryExist.getEvaluator()).getCount();
        historyCountInfo.setText(HtmlUtils.fromHtml(getContext().getString(R.string.dialog_message_clean_browser_info, NumberFormat.getInstance().format(historyCount))));
    }

    @Override
    public void onClickNegativeButton() {
        postResponse(DialogEventType.EVENT_TYPE_BUTTON_NEGATIVE);
    }

    @Override
    public void onClickPositiveButton() {
        postResponse(DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
    }

    @Override
    public void onNeutralClicked() {
    }

    private void postResponse(DialogEventType type) {
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.DialogId, dialogId);
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.DialogEventType, type);
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
    }
}
