/*
 * Fills a permission dialog's two text views from resource ids in the dialog event's params: a
 * main message and an optional sub message, both set as HTML. bindInfo finds the views in the root
 * view and stores them through null-checked setters. It then reads them back through getters that
 * throw until the views are set, the way Kotlin lateinit properties behave.
 */
package app.permission;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.dialog.DialogInfo;
import app.dialog.DialogResponder;
import app.event.ParamKey;
import app.bindingadapters.TextViewBindingAdapters;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog that shows a permission message and an optional sub message.
 */
public final class PermissionMessageDialog extends DialogResponder {
    /**
     * Both views are null until bindInfo finds them; read them through the getters, which throw
     * rather than return null.
     */
    public TextView mContentTextView;
    public TextView mSubContentTextView;

    public PermissionMessageDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        // With no event, nothing is bound and both views stay unset, so their getters throw.
        if (event == null) {
            return;
        }
        setMContentTextView((TextView) rootView.findViewById(R.id.text_view_dialog_content));
        setMSubContentTextView((TextView) rootView.findViewById(R.id.text_view_dialog_sub_content));

        // Without the main message key, the content view keeps whatever text the layout gives it.
        if (event.params.containsKey(ParamKey.NormalPermissionMessageResID)) {
            TextViewBindingAdapters.setHtmlText(getMContentTextView(), event.params.getInt(ParamKey.NormalPermissionMessageResID));
        }

        if (event.params.containsKey(ParamKey.NormalPermissionSubMessageResID)) {
            String subContent = getContext().getString(event.params.getInt(ParamKey.NormalPermissionSubMessageResID));
            Intrinsics.checkNotNullExpressionValue(subContent, "getString(...)");
            // If the sub message resolves to an empty string, the view is hidden here and its text
            // is still set afterward, so it stays hidden.
            if (subContent.length() == 0) {
                getMSubContentTextView().setVisibility(View.GONE);
            }
            TextViewBindingAdapters.setHtmlText(getMSubContentTextView(), event.params.getInt(ParamKey.NormalPermissionSubMessageResID));
        } else {
            // With no sub message id, the sub view is always hidden.
            getMSubContentTextView().setVisibility(View.GONE);
        }
    }

    @NotNull
    public final TextView getMContentTextView() {
        TextView textView = this.mContentTextView;
        if (textView != null) {
            return textView;
        }
        // Throws UninitializedPropertyAccessException naming the property, so the following return
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mContentTextView");
        return null;
    }

    public final void setMContentTextView(@NotNull TextView textView) {
        // Rejects null with an exception naming the parameter, so a view id missing from the
        // layout fails at bind time.
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mContentTextView = textView;
    }

    @NotNull
    public final TextView getMSubContentTextView() {
        TextView textView = this.mSubContentTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSubContentTextView");
        return null;
    }

    public final void setMSubContentTextView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mSubContentTextView = textView;
    }
}
