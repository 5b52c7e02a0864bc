/*
 * Card that summarizes the antivirus scan range. onBind stores the card item, and refreshSummary
 * rebuilds the header text, the app-range HTML text and the two icons from a new RangeSummary.
 * Tapping the apps row only shows an HTML toast. Tapping the files row sends an OnBtnClicked event
 * through the stored item and then redraws the summary. initRootView must run before onBind, and
 * onBind before any files tap, because item stays null until then.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.welratia.HomeCardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.actions.SuggestionItem;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.event.EventType;

import antivirus.scan.RangeSummary;
import antivirus.scan.RangeSummaryConverter;

import app.model.HtmlUtils;

import app.toast.ToastUtils;

public class AntiVirusScanRangeCardViewBinder implements HomeCardView {
    @BindView(R.id.text_view_selected_range_summary)
    TextView mTextViewSelectedRangeSummary;
    @BindView(R.id.text_view_summary_scan_range_app)
    TextView mTextViewScanRangeApp;
    @BindView(R.id.image_view_icon_scan_apps)
    ImageView mImageViewIconScanApps;
    @BindView(R.id.image_view_icon_scan_files)
    ImageView mImageViewIconScanFiles;

    public SuggestionItem item;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
        this.item = cardItem;
        refreshSummary();
    }

    /**
     * A new RangeSummary is built on each call, so the card shows what the converter reports at
     * that moment rather than a cached copy.
     */
    public final void refreshSummary() {
        Context context = mTextViewSelectedRangeSummary.getContext();

        RangeSummary summary = new RangeSummaryConverter().get(context, null);
        mTextViewSelectedRangeSummary.setText(summary.headerSummary);
        // The app summary is turned into a string and parsed as HTML, so any markup in it is
        // rendered instead of shown as plain text.
        mTextViewScanRangeApp.setText(HtmlUtils.fromHtml(summary.appRangeSummary.toString()));
        mImageViewIconScanApps.setImageDrawable(summary.appScanIconDrawable);
        mImageViewIconScanFiles.setImageDrawable(summary.fileScanIconDrawable);
    }

    @OnClick(R.id.linear_layout_scan_apps)
    public void onClickApps(View view) {
        ToastUtils.showToast(view.getContext(), HtmlUtils.fromHtml(view.getContext().getString(R.string.toast_label_scan_range_app_select)));
    }

    @OnClick(R.id.linear_layout_scan_files)
    public void onClickFiles() {
        this.item.startAction(new Event(EventType.OnBtnClicked));
        // The summary is redrawn right after the event is sent, so a range change the action makes
        // shows without waiting for the next bind.
        refreshSummary();
    }
}
