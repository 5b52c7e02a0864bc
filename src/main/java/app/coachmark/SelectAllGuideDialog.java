/*
 * A guide dialog for select-all that shows an HTML-capable message with a confirm checkbox. On
 * bind it looks up its views in rootView and fills them. On a positive click it can store a
 * do-not-show-again preference, then posts a ResponseDialog event to ValreLixPageFragment.
 */
package app.coachmark;

import android.content.Context;
import android.widget.CheckBox;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.dialog.DialogResponder;

import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

import kotlin.jvm.internal.Intrinsics;

import app.model.HtmlUtils;

import app.prefs.ValreLixPref;

import app.util4.StringUtils;

import event.bus.PageFragmentType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectAllGuideDialog extends DialogResponder {
    /**
     * Set to 0 once in the static block; CheckedChangeListener's type-0 branch reads it.
     */
    public static final int FLAGS;
    /**
     * Both view fields stay null until bindInfo assigns them, and their getters throw if they are
     * read earlier.
     */
    public CheckBox mCheckboxConfirm;
    public TypefaceTextView mContentTextView;

    static {
        FLAGS = 0;
    }

    public SelectAllGuideDialog(final @Nullable Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(final DialogInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The message resource may hold HTML markup, so it is checked below before display.
        final String message = getContext().getString(R.string.memory_saver_select_all_dialog_message);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        // rootView must already be inflated, because the views are looked up in it here.
        this.setMContentTextView(this.rootView.findViewById(R.id.text_view_custom_dialog_message));
        // HTML text is converted through HtmlUtils so its markup renders, and plain text is passed
        // through unchanged.
        this.getMContentTextView().setTextEx(StringUtils.isHtml(message) ? HtmlUtils.fromHtml(message) : message);
        this.setMCheckboxConfirm(this.rootView.findViewById(R.id.checkbox_confirm));
        // The type-0 listener takes no action on toggle; the checked state matters only when
        // onClickPositiveButton reads it.
        this.getMCheckboxConfirm().setOnCheckedChangeListener(new CheckedChangeListener(0));
    }

    /**
     * Throws UninitializedPropertyAccessException when called before bindInfo; the trailing return
     * is never reached.
     */
    @NotNull
    public final CheckBox getMCheckboxConfirm() {
        CheckBox checkBox = this.mCheckboxConfirm;
        if (checkBox != null) return checkBox;
        Intrinsics.throwUninitializedPropertyAccessException("mCheckboxConfirm");
        return null;
    }

    /**
     * Throws UninitializedPropertyAccessException when called before bindInfo; the trailing return
     * is never reached.
     */
    @NotNull
    public final TypefaceTextView getMContentTextView() {
        TypefaceTextView typefaceTextView = this.mContentTextView;
        if (typefaceTextView != null) return typefaceTextView;
        Intrinsics.throwUninitializedPropertyAccessException("mContentTextView");
        return null;
    }

    @Override
    public final void onClickPositiveButton() {
        // Only a checked box writes the preference; an unchecked box leaves any earlier stored
        // value as it is.
        if (this.getMCheckboxConfirm().isChecked()) {
            ValreLixPref.INSTANCE.setDoNotShowSelectAllGuide(true);
        }
        // The event carries this dialog's id and the positive-button type, so the receiving page
        // can tell which dialog answered and how.
        final ParamMap paramMap = new ParamMap(SelectAllGuideDialog.class);
        paramMap.put(ParamKey.DialogId, this.getDialogId());
        paramMap.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_BUTTON_POSITIVE);
        EventTaxiHub.postTo(EventType.ResponseDialog, paramMap, PageFragmentType.ValreLixPageFragment);
    }

    /**
     * A null argument throws before the field is changed.
     */
    public final void setMCheckboxConfirm(final @NotNull CheckBox mCheckboxConfirm) {
        Intrinsics.checkNotNullParameter(mCheckboxConfirm, "<set-?>");
        this.mCheckboxConfirm = mCheckboxConfirm;
    }

    public final void setMContentTextView(final @NotNull TypefaceTextView mContentTextView) {
        Intrinsics.checkNotNullParameter(mContentTextView, "<set-?>");
        this.mContentTextView = mContentTextView;
    }
}
