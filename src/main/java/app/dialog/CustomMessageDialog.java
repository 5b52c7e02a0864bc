/*
 * Configures a general message dialog from the triggering event's params. Each text slot (the
 * title, the message and the negative, neutral and positive buttons) prefers a literal
 * CharSequence param and falls back to a string resource ID param. A slot with neither is left as
 * it was. Further optional params set close-button visibility, cancel behavior, gravity, text
 * sizes and the positive button's color. setMessage and setContentGravity act on messageView,
 * which bindInfo looks up first.
 */
package app.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.event.ParamKey;
import app.model.HtmlUtils;
import app.util4.StringUtils;

public class CustomMessageDialog extends DialogResponder {

    /**
     * Found in bodyView during bindInfo; setMessage and setContentGravity write to it, so they
     * need bindInfo to have run first.
     */
    public TypefaceTextView messageView;

    public CustomMessageDialog(Context context) {
        super(context);
    }

    @Override
    public void bindInfo(DialogInfo dialogInfo) {
        LinearLayout linearLayout = bodyView.findViewById(R.id.linear_layout_custom_message_dialog_content);
        messageView = bodyView.findViewById(R.id.text_view_custom_dialog_message);
        // messageView is looked up before this check, so the setters still work on a dialog shown
        // without an event.
        if (event == null)
            return;

        if (event.params.get(ParamKey.CustomDialogTitle) != null) {
            setTitle((CharSequence) event.params.get(ParamKey.CustomDialogTitle));
        } else if(event.params.containsKey(ParamKey.CustomDialogTitleResID)) {
            setTitle(getContext().getString(event.params.getInt(ParamKey.CustomDialogTitleResID)));
        }

        // Whether the key is present decides if gravity changes at all; Gravity.CENTER is only the
        // fallback handed to getInt.
        if(event.params.containsKey(ParamKey.MessageDialogTextGravity)) {
            messageView.setGravity(event.params.getInt(ParamKey.MessageDialogTextGravity, Gravity.CENTER));
        }

        if (event.params.get(ParamKey.CustomDialogMessage) != null) {
            setMessage((CharSequence) event.params.get(ParamKey.CustomDialogMessage));
        } else if (event.params.containsKey(ParamKey.CustomDialogMessageResID)) {
            // Only resource-ID messages go through the HTML check; a literal CharSequence message
            // is passed to setMessage unchanged.
            String html = getContext().getString(event.params.getInt(ParamKey.CustomDialogMessageResID));
            if(StringUtils.isHtml(html)) {
                setMessage(HtmlUtils.fromHtml(html));
            } else {
                setMessage(html);
            }
        }

        if (event.params.get(ParamKey.CustomDialogNegativeButton) != null) {
            setNegativeButton((CharSequence) event.params.get(ParamKey.CustomDialogNegativeButton));
        } else if (event.params.containsKey(ParamKey.CustomDialogNegativeButtonResID)) {
            setNegativeButton(getContext().getString(event.params.getInt(ParamKey.CustomDialogNegativeButtonResID)));
        }

        if (event.params.get(ParamKey.CustomDialogNeutralButton) != null) {
            setNeutralButton((CharSequence) event.params.get(ParamKey.CustomDialogNeutralButton));
        } else if (event.params.containsKey(ParamKey.CustomDialogNeutralButtonResID)) {
            setNeutralButton(getContext().getString(event.params.getInt(ParamKey.CustomDialogNeutralButtonResID)));
        }

        if (event.params.get(ParamKey.CustomDialogPositiveButton) != null) {
            setPositiveButton((CharSequence) event.params.get(ParamKey.CustomDialogPositiveButton));
        } else if (event.params.containsKey(ParamKey.CustomDialogPositiveButtonResID)) {
            setPositiveButton(getContext().getString(event.params.getInt(ParamKey.CustomDialogPositiveButtonResID)));
        }

        // These three flags are applied only when their keys are present; absent keys leave the
        // current settings untouched.
        if (event.params.get(ParamKey.CustomDialogCloseBtnVisibility) != null) {
            setCloseVisibility(event.params.getBoolean(ParamKey.CustomDialogCloseBtnVisibility));
        }

        if (event.params.get(ParamKey.CustomDialogCancelable) != null) {
            setDialogCancelable(event.params.getBoolean(ParamKey.CustomDialogCancelable));
        }

        if (event.params.get(ParamKey.CustomDialogOutsideCancelable) != null) {
            setOutsideTouchCancelable(event.params.getBoolean(ParamKey.CustomDialogOutsideCancelable));
        }

        if(event.params.get(ParamKey.CustomDialogTitleGravity) != null) {
            int gravity = event.params.getInt(ParamKey.CustomDialogTitleGravity);
            // A start-aligned title hides the title icon
            if(gravity == Gravity.START)
                titleIcon.setVisibility(View.GONE);
            titleView.setGravity(gravity);
        }

        if(event.params.get(ParamKey.CustomDialogTitleTextSize) != null) {
            int textSize = event.params.getInt(ParamKey.CustomDialogTitleTextSize);
            // Size params are whole numbers of scaled pixels, so a value of 18 gives 18sp,
            // following the user's font scale rather than raw density.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        if(event.params.get(ParamKey.CustomDialogContentGravity) != null) {
            setContentGravity(event.params.getInt(ParamKey.CustomDialogContentGravity));
        }

        if(event.params.get(ParamKey.CustomDialogContentTextSize) != null) {
            int textSize = event.params.getInt(ParamKey.CustomDialogContentTextSize);
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }

        // Boolean.TRUE.equals treats a missing or non-Boolean value as false; when both red and
        // green are set, red wins.
        if(Boolean.TRUE.equals(event.params.get(ParamKey.CustomDialogPositiveButtonRed))) {
            positiveButton.setColorType(PrimaryProcessButton.ColorType.Red);
        } else if(Boolean.TRUE.equals(event.params.get(ParamKey.CustomDialogPositiveButtonGreen))) {
            positiveButton.setColorType(PrimaryProcessButton.ColorType.Green);
        }
    }

    public void setContentGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    public void setMessage(CharSequence message) {
        messageView.setTextEx(message);
    }

    public void setMessage(int resouceId) {
        messageView.setTextEx(resouceId);
    }
}
