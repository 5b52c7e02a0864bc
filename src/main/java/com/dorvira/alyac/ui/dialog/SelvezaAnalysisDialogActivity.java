/*
 * Shows the result of analysing a message in the same layout as the new-detection dialog, choosing
 * icon, texts and buttons by level 0, 1 or 2. The parent's onCreate reads the item and then calls
 * this class's setupViews override, so the parent's view setup never runs here. onClick is
 * overridden too, so only the info frame reacts to taps. Any level outside 0 to 2 keeps the
 * unknown-level icon and text set at the top of setupViews.
 */
package com.dorvira.alyac.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;



/**
 * Analysis result view that reuses the parent's layout and view ids. It adds level 0 (normal) and
 * never shows the privacy agreement. It inherits onResume, so level 1 and 2 items still send the
 * parent's detection events unless IS_NEW_SELVEZA_DETECTION is false.
 */
public class SelvezaAnalysisDialogActivity extends NewSelvezaDialogActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only passes through; the item is read and setupViews dispatched to this class's override
        // inside the parent's onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected final void setupViews() {
        // These defaults serve both as the result for unknown levels and as the level 1 values,
        // which the case below sets again.
        int warningLevelImageId = R.drawable.ic_popup_doubt;
        int warningLevelTextId = R.string.selveza_analysis_dialog_unknown_level_text;
        int dangerUrlVisibility = View.GONE;
        int requestAnalysisMessageVisibility = View.GONE;
        int blockLinkVisibility = View.GONE;

        setTitle(R.string.selveza_analysis_dialog_title);

        // AnalysisOkListener replaces the parent's OkDismissListener; no neutral button is set
        // unless the level is 0.
        setPositiveButton(new AnalysisOkListener(this), R.string.label_popup_base_ok);

        if (mSelvezaItem != null) {
            mSelvezaItem.setViewLabelTo((TextView) findViewById(R.id.text_view_new_selveza_number));
            mSelvezaItem.setViewDate((TextView) findViewById(R.id.text_view_new_selveza_date));
            mSelvezaItem.setViewContent((TextView) findViewById(R.id.text_view_new_selveza_content));

            // "HH" is a 24-hour clock, so morning and evening times print differently.
            String subTitle = getString(R.string.selveza_analysis_dialog_sub_title, DateFormat.format("yyyy.MM.dd HH:mm", mSelvezaItem.getDate()));
            // The parent never shows the sub-title frame; here it becomes visible only when an
            // item exists, carrying the item's date formatted as year.month.day hours:minutes.
            findViewById(R.id.linear_layout_base_custom_dialog_sub_title_frame).setVisibility(View.VISIBLE);
            TextView subTitleFrame = (TextView) findViewById(R.id.text_view_base_custom_dialog_sub_title);
            subTitleFrame.setText(subTitle);

            switch (mSelvezaItem.getType()) {
                // Level 0 is the only level that gets a neutral button, via
                // AnalysisLinkButtonListener, and it reuses the request-analysis text view for the
                // normal message.
                case 0:
                    warningLevelImageId = R.drawable.ic_popup_safe;
                    warningLevelTextId = R.string.selveza_analysis_dialog_normal_level_text;
                    TextView requestAnalysisMessage = (TextView) findViewById(R.id.text_view_new_selveza_request_analysis_message);
                    requestAnalysisMessage.setText(R.string.selveza_analysis_dialog_normal_message);
                    setNeutralButton(new AnalysisLinkButtonListener(this), R.string.selveza_analysis_dialog_link_button_text);
                    requestAnalysisMessageVisibility = View.VISIBLE;
                    blockLinkVisibility = View.GONE;
                    break;
                case 1:
                    warningLevelImageId = R.drawable.ic_popup_doubt;
                    warningLevelTextId = R.string.selveza_analysis_dialog_unknown_level_text;
                    TextView requestUnknownAnalysisMessage = (TextView) findViewById(R.id.text_view_new_selveza_request_analysis_message);
                    requestUnknownAnalysisMessage.setText(R.string.selveza_analysis_dialog_unknown_message);
                    requestAnalysisMessageVisibility = View.VISIBLE;
                    blockLinkVisibility = View.GONE;
                    break;
                case 2:
                    warningLevelImageId = R.drawable.ic_popup_appcheck_danger;
                    warningLevelTextId = R.string.selveza_analysis_dialog_dangerous_level_text;
                    dangerUrlVisibility = View.VISIBLE;
                    TextView blockLink = (TextView) findViewById(R.id.text_view_new_selveza_block_link);
                    // Level 2 fills the block-link view with the delete message as plain HTML;
                    // unlike the parent, no clickable spans or movement method are attached.
                    blockLink.setText(Html.fromHtml(getString(R.string.new_selveza_dialog_delete_message)));
                    TextView requestAnalysisDangerMessage = (TextView) findViewById(R.id.text_view_new_selveza_request_analysis_message);
                    requestAnalysisDangerMessage.setText(Html.fromHtml(getString(R.string.selveza_analysis_dialog_dangerous_message)));
                    requestAnalysisMessageVisibility = View.VISIBLE;
                    blockLinkVisibility = View.VISIBLE;
                    break;
            }

            ImageView warningLevel = (ImageView) findViewById(R.id.image_view_new_selveza_warning_level);
            warningLevel.setImageResource(warningLevelImageId);
            TextView warningLevelText = (TextView) findViewById(R.id.text_view_new_selveza_warning_level);
            warningLevelText.setText(Html.fromHtml(getString(warningLevelTextId)));

            View dangerUrlMessage = findViewById(R.id.text_view_new_selveza_danger_url_message);
            dangerUrlMessage.setVisibility(dangerUrlVisibility);

            // Only the doubt URL and doubt selveza lines are hidden; the display-number,
            // phone-number and event lines are not set by this method and keep the layout's
            // visibility.
            View unVisible = findViewById(R.id.text_view_new_selveza_doubt_url_message);
            unVisible.setVisibility(View.GONE);
            View unVisible2 = findViewById(R.id.text_view_new_selveza_doubt_selveza_message);
            unVisible2.setVisibility(View.GONE);

            View requestAnalysisMessage = findViewById(R.id.text_view_new_selveza_request_analysis_message);
            requestAnalysisMessage.setVisibility(requestAnalysisMessageVisibility);

            View blockLinkMessage = findViewById(R.id.text_view_new_selveza_block_link);
            blockLinkMessage.setVisibility(blockLinkVisibility);

            View privacyAgreement = findViewById(R.id.linear_layout_new_selveza_privacy_agreement);
            privacyAgreement.setVisibility(View.GONE);

            // Only the info frame gets a listener; the agreement checkbox and show-all link stay
            // unregistered because the agreement is hidden.
            findViewById(R.id.linear_layout_new_selveza_info_frame).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Every level, including 0, opens the SMS app here, without the parent's level switch or
        // its settings-screen fallback.
        if (v.getId() == R.id.linear_layout_new_selveza_info_frame) {
            openSmsApp();
        }
    }
}
