/*
 * Home card that summarizes the scan range as a header, an app range text and icons for app and
 * file scanning. initRootView caches the views and wires the app row to a help toast and the file
 * row to ScanFilesClickListener. onBind stores the item and calls updateSummary, which rebuilds
 * every view from a freshly computed RangeSummary.
 */
package app.welratia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.actions.SuggestionItem;
import app.model.HtmlUtils;

import com.dorvira.alyac.R;

import antivirus.scan.RangeSummary;
import antivirus.scan.RangeSummaryConverter;

public class ScanRangeCard implements HomeCardView
{
    public ImageView appIconView;
    public ImageView fileIconView;
    public TextView headerView;
    public TextView appRangeView;
    /**
     * Set by onBind and read by ScanFilesClickListener when the file row is tapped.
     */
    public SuggestionItem item;


    @Override
    public void initRootView(View rootView)
    {
        headerView = (TextView) rootView.findViewById(R.id.text_view_selected_range_summary);
        appRangeView = (TextView) rootView.findViewById(R.id.text_view_summary_scan_range_app);
        appIconView = (ImageView) rootView.findViewById(R.id.image_view_icon_scan_apps);
        fileIconView = (ImageView) rootView.findViewById(R.id.image_view_icon_scan_files);
        rootView.findViewById(R.id.linear_layout_scan_apps).setOnClickListener(new ScanRangeHelpClickListener());
        rootView.findViewById(R.id.linear_layout_scan_files).setOnClickListener(new ScanFilesClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item)
    {
        this.item = item;
        updateSummary();
    }

    public final void updateSummary()
    {
        // A new summary is computed on each call, so calling this after an action shows that
        // action's effect.
        RangeSummaryConverter scanSummaryLoader = new RangeSummaryConverter();
        RangeSummary scanSummary = scanSummaryLoader.get( headerView.getContext(), null);
        headerView.setText(scanSummary.headerSummary);
        appRangeView.setText(HtmlUtils.fromHtml(scanSummary.appRangeSummary.toString()));
        appIconView.setImageDrawable(scanSummary.appScanIconDrawable);
        fileIconView.setImageDrawable(scanSummary.fileScanIconDrawable);
    }

}
