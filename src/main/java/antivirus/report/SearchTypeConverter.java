/*
 * Builds progress rows from a set of ScanRange flags, adding app-local, total-file and APK-file
 * rows in that order, then one cloud row, each keyed by a group type string. The cloud row's key
 * comes from the last local range present, so a file range overrides OnApps.
 */
package antivirus.report;

import android.content.Context;

import antivirus.scan.ScanResultModel.ScanRange;

import app.ad.list.ProgressIssueItem;

import com.dorvira.alyac.R;

import scan2.ScanNotifyInfo;

import provider.IconProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class SearchTypeConverter implements IconProvider {

    @Override
    public Object get(Context context, Object inputData) {
        return get(context, (EnumSet<ScanRange> ) inputData);
    }

    public List<ProgressIssueItem> get(Context context, EnumSet<ScanRange> inputData) {
        if(inputData == null || inputData.isEmpty()) {
            return Collections.emptyList();
        }

        ArrayList<ProgressIssueItem> items = new ArrayList<>();
        // This stays empty when CloudScan is set without OnApps, OnFiles or OnAPKFiles, so the
        // cloud row then has an empty key.
        String cloudScanPrefix = "";

        if(inputData.contains(ScanRange.OnApps)) {
            items.add(new ProgressIssueItem(ScanNotifyInfo.GroupType.APP_LOCAL.toString(), context.getString(R.string.anti_virus_search_app_local)));
            if(inputData.contains(ScanRange.CloudScan)) {
                cloudScanPrefix = ScanNotifyInfo.GroupType.APP_CLOUD.toString();
            }
        }

        if(inputData.contains(ScanRange.OnFiles)) {
            items.add(new ProgressIssueItem(ScanNotifyInfo.GroupType.FILE_LOCAL.toString(), context.getString(R.string.anti_virus_search_file_local_total)));
            if(inputData.contains(ScanRange.CloudScan)) {
                cloudScanPrefix = ScanNotifyInfo.GroupType.FILE_CLOUD.toString();
            }
        }

        if(inputData.contains(ScanRange.OnAPKFiles)) {
            // OnAPKFiles reuses the FILE_LOCAL key, so with OnFiles also set, two rows share that
            // key.
            items.add(new ProgressIssueItem(ScanNotifyInfo.GroupType.FILE_LOCAL.toString(), context.getString(R.string.anti_virus_search_file_local_apk)));
            if(inputData.contains(ScanRange.CloudScan)) {
                cloudScanPrefix = ScanNotifyInfo.GroupType.FILE_CLOUD.toString();
            }
        }

        // For example, {OnApps, CloudScan} gives the app-local row and then a cloud row keyed by
        // APP_CLOUD's string; {OnApps, OnFiles, CloudScan} keys it by FILE_CLOUD.
        if(inputData.contains(ScanRange.CloudScan)) {
            items.add(new ProgressIssueItem(cloudScanPrefix, context.getString(R.string.anti_virus_search_cloud)));
        }

        return items;
    }
}
