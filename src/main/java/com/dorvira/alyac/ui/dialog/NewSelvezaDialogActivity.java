/*
 * Shows a modal warning for one detected message, styles it by the item's level, reports one view
 * event per creation, and routes taps to the default SMS app, a settings screen or a
 * privacy-agreement dialog. onCreate reads the parcelable item from the intent and then calls
 * setupViews, which fills the content layout and registers this activity as click listener.
 * onResume then sends the analytics once, guarded by mTrackPending. The neutral report button
 * starts disabled, and onClick enables it only while the agreement checkbox is selected;
 * subclasses reuse the same layout ids by overriding setupViews and onClick.
 */
package com.dorvira.alyac.ui.dialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;



import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.util.AYTracker;
import com.elbelor.sdk.ElbeLor;

/**
 * Shows one detected message taken from the "NEW_SELVEZA_ITEM" extra. Level 1 is a warning and
 * level 2 is dangerous. Any other level keeps the defaults set at the top of setupViews. Outside
 * touches and Back are both ignored, so only the dialog's buttons close it.
 */
public class NewSelvezaDialogActivity extends CustomDialogActivity implements View.OnClickListener {
    /**
     * Item being shown; null when the extra is missing, in which case setupViews sets only the
     * title and OK button and leaves the rest of the layout untouched. Subclasses read it
     * directly.
     */
    protected AYSelvezaItem mSelvezaItem;
    /**
     * Cleared after the first onResume so that returning from the SMS app or from a paused state
     * does not send the view events again.
     */
    private boolean mTrackPending = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Keeps outside taps from finishing the activity; the method exists only from API 11
            // on, hence the version check.
            setFinishOnTouchOutside(false);
        }

        // The content layout must be set before setupViews, whose findViewById lookups depend on
        // it.
        setContentLayout(R.layout.new_selveza_dialog_content_layout);

        Intent intent = getIntent();
        // Read before setupViews, which both this class and the subclass use to fill views from
        // the item.
        mSelvezaItem = intent.getParcelableExtra("NEW_SELVEZA_ITEM");

        setupViews();
        // Reset on every creation, so a recreated activity, for example after rotation, reports
        // the view again.
        mTrackPending = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (getIntent() != null) {
            // An absent extra counts as a new detection, so callers must pass false explicitly to
            // suppress the events.
            boolean isNewSelvezaDetection = getIntent().getBooleanExtra("IS_NEW_SELVEZA_DETECTION", true);

            // Level 1 maps to the Warning events and level 2 to the Danger events; any other
            // level, a null item or a false flag sends nothing, yet the flag below is still
            // cleared.
            if (mTrackPending) {
                if (mSelvezaItem != null && isNewSelvezaDetection) {
                    if (mSelvezaItem.getType() == 1) {
                        AYTracker.sendGoogleScreen("Selveza-detection_Warning");
                        AYTracker.sendFirebaseEvent("SV_Sm_detection_Warning");
                        ElbeLor.getInstance().trackEvent("07_Selveza", "0701_View", "070101_Selveza_Warning");
                    } else if (mSelvezaItem.getType() == 2) {
                        AYTracker.sendGoogleScreen("Selveza-detection_Dangerous");
                        AYTracker.sendFirebaseEvent("SV_Sm_detection_Dangerous");
                        ElbeLor.getInstance().trackEvent("07_Selveza", "0701_View", "070102_Selveza_Danger");
                    }
                }
                mTrackPending = false;
            }
        }
    }

    protected void setupViews() {
        // Defaults used when the item's level is neither 1 nor 2: warning icon and text, all cause
        // messages hidden, privacy agreement shown.
        int warningLevelImageId = R.drawable.ic_popup_check_danger;
        int warningLevelTextId = R.string.new_selveza_dialog_warning_level_text;
        int doubtDisplayNumberVisibility = View.GONE;
        int doubtPhoneNumberVisibility = View.GONE;
        int doubtUrlVisibility = View.GONE;
        int doubtEventVisibility = View.GONE;
        int doubtSelvezaVisibility = View.GONE;
        int dangerUrlVisibility = View.GONE;
        int requestAnalysisMessageVisibility = View.GONE;
        int privacyAgreementVisibility = View.VISIBLE;
        int blockLinkVisibility = View.GONE;

        setTitle(R.string.new_selveza_dialog_title);

        setPositiveButton(new OkDismissListener(this), R.string.label_popup_base_ok);

        if (mSelvezaItem != null) {
            mSelvezaItem.setViewLabelTo((TextView) findViewById(R.id.text_view_new_selveza_number));
            mSelvezaItem.setViewDate((TextView) findViewById(R.id.text_view_new_selveza_date));
            mSelvezaItem.setViewContent((TextView) findViewById(R.id.text_view_new_selveza_content));

            switch (mSelvezaItem.getType()) {
                // Level 1 shows one message per cause check, and the five checks are independent,
                // so any mix can appear; e.g. if only checks 2 and 4 are true, just the
                // phone-number and URL messages show.
                case 1:
                    warningLevelImageId = R.drawable.ic_popup_check_danger;
                    warningLevelTextId = R.string.new_selveza_dialog_warning_level_text;

                    doubtDisplayNumberVisibility = mSelvezaItem.checkCause(1) ? View.VISIBLE : View.GONE;
                    doubtPhoneNumberVisibility = mSelvezaItem.checkCause(2) ? View.VISIBLE : View.GONE;
                    doubtUrlVisibility = mSelvezaItem.checkCause(4) ? View.VISIBLE : View.GONE;
                    doubtEventVisibility = mSelvezaItem.checkCause(8) ? View.VISIBLE : View.GONE;
                    doubtSelvezaVisibility = mSelvezaItem.checkCause(16) ? View.VISIBLE : View.GONE;
                    dangerUrlVisibility = View.GONE;
                    requestAnalysisMessageVisibility = View.VISIBLE;
                    privacyAgreementVisibility = View.VISIBLE;
                    blockLinkVisibility = View.GONE;
                    break;
                case 2:
                    warningLevelImageId = R.drawable.ic_popup_appcheck_danger;
                    warningLevelTextId = R.string.new_selveza_dialog_dangerous_level_text;
                    // From KitKat on, the dangerous text is swapped for the analysis dialog's
                    // wording; earlier versions keep the new-detection text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        warningLevelTextId = R.string.selveza_analysis_dialog_dangerous_level_text;
                    }
                    blockLinkVisibility = View.VISIBLE;
                    doubtDisplayNumberVisibility = View.GONE;
                    doubtPhoneNumberVisibility = View.GONE;
                    doubtUrlVisibility = View.GONE;
                    doubtEventVisibility = View.GONE;
                    doubtSelvezaVisibility = View.GONE;
                    dangerUrlVisibility = View.VISIBLE;
                    requestAnalysisMessageVisibility = View.GONE;
                    privacyAgreementVisibility = View.GONE;
                    break;
            }

            ImageView warningLevel = (ImageView) findViewById(R.id.image_view_new_selveza_warning_level);
            warningLevel.setImageResource(warningLevelImageId);
            TextView warningLevelText = (TextView) findViewById(R.id.text_view_new_selveza_warning_level);
            // The level string is parsed as HTML, so markup in the string resource is rendered
            // rather than shown literally.
            warningLevelText.setText(Html.fromHtml(getString(warningLevelTextId)));

            View dangerUrlMessage = findViewById(R.id.text_view_new_selveza_danger_url_message);
            dangerUrlMessage.setVisibility(dangerUrlVisibility);
            // Despite its local name, this view is the display-number message and takes
            // doubtDisplayNumberVisibility.
            View doubtUrl = findViewById(R.id.text_view_new_selveza_doubt_display_number_message);
            doubtUrl.setVisibility(doubtDisplayNumberVisibility);
            View doubtPhoneNumberMessage = findViewById(R.id.text_view_new_selveza_doubt_phone_number_message);
            doubtPhoneNumberMessage.setVisibility(doubtPhoneNumberVisibility);
            View doubtUrlMessage = findViewById(R.id.text_view_new_selveza_doubt_url_message);
            doubtUrlMessage.setVisibility(doubtUrlVisibility);
            View doubtEventMessage = findViewById(R.id.text_view_new_selveza_doubt_event_message);
            doubtEventMessage.setVisibility(doubtEventVisibility);
            View doubtSelvezaMessage = findViewById(R.id.text_view_new_selveza_doubt_selveza_message);
            doubtSelvezaMessage.setVisibility(doubtSelvezaVisibility);

            View requestAnalysisMessage = findViewById(R.id.text_view_new_selveza_request_analysis_message);
            requestAnalysisMessage.setVisibility(requestAnalysisMessageVisibility);

            View blockLinkMessage = findViewById(R.id.text_view_new_selveza_block_link);
            blockLinkMessage.setVisibility(blockLinkVisibility);

            View privacyAgreement = findViewById(R.id.linear_layout_new_selveza_privacy_agreement);
            privacyAgreement.setVisibility(privacyAgreementVisibility);

            // The report button exists only while the agreement is shown, which is every level
            // except 2, and starts disabled until the checkbox is ticked in onClick.
            if (privacyAgreementVisibility == View.VISIBLE) {
                setNeutralButtonEnabled(false);
                setNeutralButton(new ReportExecuteListener(this), R.string.report_execute);
            }

            // These listeners are registered only when an item exists, which is what lets onClick
            // read mSelvezaItem without a null check.
            findViewById(R.id.linear_layout_new_selveza_info_frame).setOnClickListener(this);
            findViewById(R.id.image_view_new_selveza_privacy_agreement_check).setOnClickListener(this);
            findViewById(R.id.text_view_new_selveza_privacy_agreement_show_all).setOnClickListener(this);

            TextView blockLink = (TextView) findViewById(R.id.text_view_new_selveza_block_link);
            CharSequence blockLinkHtml = Html.fromHtml(getString(R.string.new_selveza_dialog_link_message));
            SpannableStringBuilder blockLinkBuilder = new SpannableStringBuilder(blockLinkHtml); // underlined parts of the html become clickable
            // Each underline span gets a BlockLinkClickableSpan over the same range with the same
            // flags; the underline span stays, so the text still looks like a link. A string with
            // no underlined part yields no clickable area.
            UnderlineSpan[] urls = blockLinkBuilder.getSpans(0, blockLinkHtml.length(), UnderlineSpan.class);
            for (UnderlineSpan span : urls) {
                int start = blockLinkBuilder.getSpanStart(span);
                int end = blockLinkBuilder.getSpanEnd(span);
                int flags = blockLinkBuilder.getSpanFlags(span);
                BlockLinkClickableSpan clickable = new BlockLinkClickableSpan(this);
                blockLinkBuilder.setSpan(clickable, start, end, flags);
            }
            blockLink.setText(blockLinkBuilder);
            // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
            // The link text is built for every level but is visible only for level 2.
            blockLink.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored; the dialog closes only through its buttons
    }

    @Override
    public void onClick(View v) {
        // Tapping the checkbox flips its selected state and mirrors it on the report button: the
        // first tap selects and enables, the second deselects and disables.
        if (v.getId() == R.id.image_view_new_selveza_privacy_agreement_check) {
            boolean selected = !v.isSelected();
            v.setSelected(selected);
            setNeutralButtonEnabled(selected);
        } else if (v.getId() == R.id.text_view_new_selveza_privacy_agreement_show_all) {
            // The agreement text appears in a separate ContentDialog, which is shown first and
            // then given its title, layout and OK button.
            ContentDialog dialog = new ContentDialog(this);
            dialog.show();
            dialog.setTitle(R.string.new_selveza_dialog_privacy_agreement_text);
            dialog.setContentLayout(R.layout.new_selveza_dialog_privacy_agreement_content_layout);
            dialog.setPositiveButton(R.string.label_popup_base_ok);
        } else if (v.getId() == R.id.linear_layout_new_selveza_info_frame) {
            // Level 1 always opens the SMS app; level 2 does so from KitKat on and before that
            // opens the app's own SMS settings screen; other levels do nothing.
            switch (mSelvezaItem.getType()) {
                case 1:
                    openSmsApp();
                    break;
                case 2:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        openSmsApp();
                    } else {
                        openSmsSettings();
                    }
                    break;
            }
        }
    }

    protected final void openSmsApp() {
        // From KitKat on, the user's default SMS app is launched by its package; if no default is
        // set, the tap has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String packageName = Telephony.Sms.getDefaultSmsPackage(this);
            if (!TextUtils.isEmpty(packageName)) {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                startActivity(launchIntent);
            }
        } else {
            // Before KitKat there is no default-SMS lookup, so a generic intent with the mms-sms
            // MIME type is sent instead.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android-dir/mms-sms");
            startActivity(intent);
        }
    }

    protected final void openSmsSettings() {
        // The target activity class is taken from the app object's registry rather than referenced
        // directly.
        startActivity(new Intent(this, AYApp.getInstance().getActivityClasses().getSelvezaActivity()));
    }
}
