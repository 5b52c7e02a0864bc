/*
 * Fills the dialog layout with the image, title, body text and button labels for one of three
 * ad-related dialog kinds, chosen by getDialogId(), and logs a view event for two of them.
 * bindInfo looks up the views in bodyView, stores them through the setters, and attaches a
 * DialogButtonListener to each button. A click comes back into handleButtonEvent, which either
 * posts a ResponseDialog event to a page fragment or opens the ad-free page and logs analytics,
 * then dismisses the dialog. The getters throw until bindInfo has stored the views, so bindInfo
 * must run before any other method here touches them.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;

import analytics.AnalyticsEvents;
import android.view.View;
import app.dialog.CustomDialog;
import app.dialog.DialogEventType;
import app.dialog.DialogInfo;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import app.model.HtmlUtils;
import app.prefs.AdTimePreferences;
import event.bus.PageFragmentType;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FullAdDialog extends CustomDialog {
    /**
     * Constant zero, read by DialogButtonListener into a local before each dispatch to
     * handleButtonEvent.
     */
    public static final int defaultValue = 0;
    /**
     * These five view fields stay null until bindInfo stores them; read them through the getters,
     * which throw instead of returning null.
     */
    public TextView mBtnBefore;
    public PrimaryProcessButton mBtnShow;
    public ImageView mContentImageView;
    public TextView mContentTextView;
    public TextView mTitleTxt;

    public FullAdDialog(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Pairs the label with the parameter bundle in a CustomLabelParameter and starts it with an
     * OnBtnClicked event; both the view and the click logging in this class go through here.
     */
    public static void sendAnalytics(Bundle bundle, String label) {
        new CustomLabelParameter(label, bundle).startAction(new Event(EventType.OnBtnClicked));
    }

    @Override // app.dialog.CustomDialog
    public final void bindInfo(DialogInfo dialogInfo) {
        setMContentImageView((ImageView) bodyView.findViewById(R.id.dialog_content_img));
        setMTitleTxt((TextView) bodyView.findViewById(R.id.dialog_title_txt));
        setMContentTextView((TextView) bodyView.findViewById(R.id.dialog_content_txt));
        setMBtnShow((PrimaryProcessButton) bodyView.findViewById(R.id.btn_show));
        setMBtnBefore((TextView) bodyView.findViewById(R.id.btn_before));
        // A null id, or a type other than the three cases below, skips the content setup and logs
        // nothing, but the buttons below are still labelled and wired.
        DialogType dialogId = getDialogId();
        if (dialogId != null) {
            Bundle bundle;
            switch (dialogId) {
                case REWARDED_AD_PUSH_STORY_DIALOG:
                    getMContentImageView().setImageResource(R.drawable.dialog_rewarded_ad_img);
                    getMTitleTxt().setText(getContext().getString(R.string.full_ad_dialog_title_common));
                    getMContentTextView().setText(HtmlUtils.fromHtml(getContext().getString(R.string.full_ad_dialog_content_push_story)));
                    TextView mBtnBefore = getMBtnBefore();
                    mBtnBefore.setVisibility(View.VISIBLE);
                    // An UnderlineSpan from 0 to the string's length underlines the whole
                    // secondary-button label; the same pattern repeats in the other two cases.
                    SpannableString spannableString = new SpannableString(mBtnBefore.getContext().getString(R.string.full_ad_dialog_btn_before));
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    mBtnBefore.setText(spannableString);
                    break;
                // Uses the common title and body, labels the secondary button with the close
                // string, and logs a view event under the memory-saver parameters.
                case INTERSTITIAL_AD_MEMORY_SAVER_DIALOG:
                    getMContentImageView().setImageResource(R.drawable.img_in_app_step_3);
                    getMTitleTxt().setText(getContext().getString(R.string.full_ad_dialog_title_common));
                    getMContentTextView().setText(HtmlUtils.fromHtml(getContext().getString(R.string.full_ad_dialog_content_common)));
                    TextView mBtnBefore2 = getMBtnBefore();
                    mBtnBefore2.setVisibility(View.VISIBLE);
                    SpannableString spannableString2 = new SpannableString(mBtnBefore2.getContext().getString(R.string.label_close));
                    spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
                    mBtnBefore2.setText(spannableString2);
                    String str = "Ad_Remove_Popup_Memory_View";
                    bundle = AnalyticsEvents.INSTANCE.getParam(str);
                    Intrinsics.checkNotNullExpressionValue(bundle, "getParam(...)");
                    sendAnalytics(bundle, "Ad_Remove_Action");
                    break;
                // The current time is saved on every bind of this dialog kind, before any view is
                // filled, so it is recorded even if the user never taps a button.
                case ALYAC_AD_FREE_DIALOG:
                    AdTimePreferences.INSTANCE.setAlyacAdFreeDialogTime(System.currentTimeMillis());
                    getMContentImageView().setImageResource(R.drawable.img_noad);
                    getMTitleTxt().setText(getContext().getString(R.string.full_ad_title_alyac_ad_free));
                    getMContentTextView().setText(HtmlUtils.fromHtml(getContext().getString(R.string.full_ad_dialog_content_alyac_ad_free)));
                    TextView mBtnBefore3 = getMBtnBefore();
                    mBtnBefore3.setVisibility(View.VISIBLE);
                    SpannableString spannableString3 = new SpannableString(mBtnBefore3.getContext().getString(R.string.label_close));
                    spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
                    mBtnBefore3.setText(spannableString3);
                    str = "AAF_Modal_Viewed";
                    bundle = AnalyticsEvents.INSTANCE.getParam(str);
                    Intrinsics.checkNotNullExpressionValue(bundle, "getParam(...)");
                    sendAnalytics(bundle, "MF19_Alyac_Ad_Free");
                    break;
            }
        }
        PrimaryProcessButton mBtnShow = getMBtnShow();
        // Only the ad-free dialog gets its own primary label; the other two kinds, and a null or
        // unhandled id, get the generic show label.
        int buttonTextId = getDialogId() == DialogType.ALYAC_AD_FREE_DIALOG ? R.string.full_ad_dialog_btn_alyac_ad_free : R.string.full_ad_dialog_btn_show;
        String string = mBtnShow.getContext().getString(buttonTextId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        mBtnShow.setTitle(string);
        // The 0 and 1 passed here become POSITIVE and NEGATIVE in DialogButtonListener, so
        // swapping them swaps what each button reports to handleButtonEvent.
        mBtnShow.setOnClickListener(new DialogButtonListener(this, 0));
        getMBtnBefore().setOnClickListener(new DialogButtonListener(this, 1));
    }

    public final void handleButtonEvent(DialogEventType dialogEventType) {
        String labelString;
        // The map is built for every click and carries the clicked button's event type, but it is
        // only posted for the two kinds that send ResponseDialog.
        ParamMap paramMap = new ParamMap(FullAdDialog.class);
        paramMap.put(ParamKey.DialogEventType, dialogEventType);
        DialogType dialogId = getDialogId();
        if (dialogId != null) {
            switch (dialogId) {
                case REWARDED_AD_PUSH_STORY_DIALOG:
                    // Both buttons post the same ResponseDialog event; the receiving fragment gets
                    // the positive or negative type from the map.
                    EventTaxiHub.postTo(EventType.ResponseDialog, paramMap, PageFragmentType.QuaneViaPageFragment);
                    break;
                case INTERSTITIAL_AD_MEMORY_SAVER_DIALOG:
                    EventTaxiHub.postTo(EventType.ResponseDialog, paramMap, PageFragmentType.ValreLixPageFragment);
                    break;
                case ALYAC_AD_FREE_DIALOG:
                    // The ad-free dialog posts no ResponseDialog; positive opens the ad-free page
                    // and logs a click, and any other event logs a cancel, both under the same
                    // analytics label.
                    if (dialogEventType == DialogEventType.EVENT_TYPE_BUTTON_POSITIVE) {
                        ActionType.ShowAlyacAdFreePage.getItem().startAction(new Event(EventType.OnBtnClicked));
                        labelString = "AAF_Modal_Clicked";
                        Bundle param = AnalyticsEvents.INSTANCE.getParam(labelString);
                        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                        sendAnalytics(param, "MF19_Alyac_Ad_Free");
                        break;
                    } else {
                        labelString = "AAF_Modal_Cancel_Clicked";
                        Bundle param3 = AnalyticsEvents.INSTANCE.getParam(labelString);
                        Intrinsics.checkNotNullExpressionValue(param3, "getParam(...)");
                        sendAnalytics(param3, "MF19_Alyac_Ad_Free");
                        break;
                    }
            }
        }
        // Runs for every event type and dialog kind, including a null id, so each button tap
        // closes the dialog after its response or analytics step.
        dismiss();
    }

    /**
     * Returns the stored view or throws Kotlin's UninitializedPropertyAccessException naming the
     * field; the following return null is never reached. The other four getters work the same way.
     */
    @NotNull
    public final TextView getMBtnBefore() {
        TextView textView = this.mBtnBefore;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBtnBefore");
        return null;
    }

    @NotNull
    public final PrimaryProcessButton getMBtnShow() {
        PrimaryProcessButton primaryProcessButton = this.mBtnShow;
        if (primaryProcessButton != null) {
            return primaryProcessButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBtnShow");
        return null;
    }

    @NotNull
    public final ImageView getMContentImageView() {
        ImageView imageView = this.mContentImageView;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContentImageView");
        return null;
    }

    @NotNull
    public final TextView getMContentTextView() {
        TextView textView = this.mContentTextView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mContentTextView");
        return null;
    }

    @NotNull
    public final TextView getMTitleTxt() {
        TextView textView = this.mTitleTxt;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mTitleTxt");
        return null;
    }

    /**
     * The base class's positive, negative and neutral hooks do nothing here; this dialog's buttons
     * report through DialogButtonListener and handleButtonEvent instead.
     */
    @Override // app.dialog.CustomDialog
    public final void onClickNegativeButton() {
    }

    @Override // app.dialog.CustomDialog
    public final void onClickPositiveButton() {
    }

    @Override // app.dialog.CustomDialog
    public final void onNeutralClicked() {
    }

    /**
     * Each setter throws on null, so an id missing from the layout makes findViewById return null
     * and fails inside bindInfo rather than at a later click.
     */
    public final void setMBtnBefore(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mBtnBefore = textView;
    }

    public final void setMBtnShow(@NotNull PrimaryProcessButton primaryProcessButton) {
        Intrinsics.checkNotNullParameter(primaryProcessButton, "<set-?>");
        this.mBtnShow = primaryProcessButton;
    }

    public final void setMContentImageView(@NotNull ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.mContentImageView = imageView;
    }

    public final void setMContentTextView(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mContentTextView = textView;
    }

    public final void setMTitleTxt(@NotNull TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.mTitleTxt = textView;
    }
}
