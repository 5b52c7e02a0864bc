/*
 * Dialog that shows a message chosen by the caller's event and, on the positive button, forwards
 * that same event to the overlay settings action. bindInfo reads a string resource id from the
 * event parameters and renders that string as HTML. The negative button dismisses, and the neutral
 * button does nothing.
 */
package app.dialog4;

import android.content.Context;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.model.HtmlUtils;

import intents.ActionType;

import app.event.ParamMap;
import app.event.ParamKey;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayPermissionDialog extends CustomDialog {

    public OverlayPermissionDialog(@NotNull Context context) {
        super(context);
    }

    public TextView textViewMessage;

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        setTextViewMessage((TextView)bodyView.findViewById(R.id.text_view_message));
        // event must be non-null here, and its params must hold OverlayPermissionMessageResId.
        ParamMap params = event.params;
        Intrinsics.checkNotNullExpressionValue(params, "params");
        // The int parameter is used as a string resource id, and the resolved text goes through
        // fromHtml before being shown.
        getTextViewMessage().setText(HtmlUtils.fromHtml(getContext().getString(params.getInt(ParamKey.OverlayPermissionMessageResId))));
    }

    @Override
    public final void onNeutralClicked() {

    }

    @NotNull
    public final TextView getTextViewMessage() {
        // Throws the uninitialized-property exception if bindInfo has not run yet.
        TextView textView = this.textViewMessage;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewMessage");
        }
        return textView;
    }

    @Override
    public final void onClickNegativeButton() {
        dismiss();
    }

    @Override
    public final void onClickPositiveButton() {
        // The received event is passed on unchanged with its params, and the dialog is dismissed
        // afterwards.
        ActionType.ShowSystemCanDrawOverlaySettingPage.getItem().startAction(event);
        dismiss();
    }

    public final void setTextViewMessage(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.textViewMessage = textView;
    }
}
