/*
 * Dialog whose buttons start capture-related action items. Closing cancels the dialog and then
 * starts the screenshot capture action with an event flagged IsCapturePermissionExecution. The
 * positive button starts the capture overlay-permission settings action with ShowDialog false and
 * then dismisses. Neutral and negative clicks do nothing, and bindInfo only caches the content
 * text view.
 */
package app.dialog4;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.EventType;

import app.actions.SuggestionItem;

import intents.ActionType;

import app.event.ParamMap;
import app.event.ParamKey;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CaptureScreenshotDialog extends CustomDialog {

    public CaptureScreenshotDialog(@NotNull Context context) {
        super(context);
    }

    public TypefaceTextView mContentTextView;

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        // With no event the text view is never bound, so a later getMContentTextView call throws.
        if (event == null) {
            return;
        }
        setMContentTextView((TypefaceTextView) bodyView.findViewById(R.id.text_view_dialog_content));
    }

    @Override
    public final void onNeutralClicked() {
    }

    @Override
    public final void onClickNegativeButton() {
    }

    @Override
    public final void onCloseClicked() {
        // The dialog is cancelled before the capture action starts, so it is already closed when
        // that action runs.
        cancel();
        SuggestionItem item = ActionType.StartCaptureScreenshot.getItem();
        EventType type = EventType.OnBtnClicked;
        ParamMap map = new ParamMap();
        map.put(ParamKey.IsCapturePermissionExecution, Boolean.TRUE);
        item.startAction(new Event(type, map));
    }

    @Override
    public final void onClickPositiveButton() {
        SuggestionItem item = ActionType.ShowCaptureSystemCanDrawOverlaySettingPage.getItem();
        ParamMap map = new ParamMap();
        // Sends a fresh event with ShowDialog false rather than forwarding event.
        map.put(ParamKey.ShowDialog, Boolean.FALSE);
        item.startAction(new Event(EventType.OnBtnClicked, map));
        dismiss();
    }

    @NotNull
    public final TypefaceTextView getMContentTextView() {
        // Throws the uninitialized-property exception if bindInfo has not bound the view yet.
        TypefaceTextView mContentTextView = this.mContentTextView;
        if (mContentTextView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentTextView");
        }
        return mContentTextView;
    }

    public final void setMContentTextView(@NotNull TypefaceTextView typefaceTextView) {
        // Rejects null, so once the field is set it can only be replaced by another view.
        Intrinsics.checkNotNullParameter(typefaceTextView, "<set-?>");
        mContentTextView = typefaceTextView;
    }
}
