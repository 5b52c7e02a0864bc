package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.os.AsyncTask;

import com.dorvira.alyac.event.Event;

import java.text.NumberFormat;

import app.action.SenderItemType;
import app.database.InstalledAppInfo;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.FileSizeFormatter;
import app.management.task.InstalledAppManager;
import app.toast.ToastUtils;
import app.util4.StorageUtils;

/**
 * Background jobs of the test pages; taskType picks the job and fixes owner's type:
 * 0 sums the installed apps' storage use and 1 reads the total storage size, both shown on
 * TestAppManagementStatusFragment; 2 is the selveza stress run of HistoryModifyPageFragment, which
 * adds the page's test history and sends each entry as an analysis request, again and again, until
 * at least 500 requests are sent.
 */
public final class AppInfoAsyncTask extends AsyncTask<Void, Integer, Object> {
    public final int taskType;
    public final Object owner;

    public AppInfoAsyncTask(int taskType, Object owner) {
        this.taskType = taskType;
        this.owner = owner;
    }

    @Override
    protected Object doInBackground(Void... params) {
        switch (taskType) {
            case 0: {
                long total = 0;
                for (InstalledAppInfo item : InstalledAppManager.INSTANCE.getInstalledAppInfoList()) {
                    total += item.usingStorageSize;
                }
                return total;
            }
            case 1:
                return StorageUtils.getTotalSize(((TestAppManagementStatusFragment) owner).getContext());
            default: {
                HistoryModifyPageFragment fragment = (HistoryModifyPageFragment) owner;
                int count = 0;
                while (count < 500) {
                    for (Object detectedModel : fragment.addTestSelvezaHistory()) {
                        ParamMap paramMap = new ParamMap(AppInfoAsyncTask.class);
                        paramMap.put(ParamKey.SelvezaSendReportItem, detectedModel);
                        paramMap.put(ParamKey.SelvezaSendReportUserComment, "");
                        SenderItemType.SelvezaSendAnalysis.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                        count++;
                        publishProgress(count);
                    }
                }
                return count;
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if (taskType == 2) {
            HistoryModifyPageFragment fragment = (HistoryModifyPageFragment) owner;
            if (fragment.isAdded()) {
                fragment.mSelvezaStressTextView.setText("스미싱 분석 요청 : " + NumberFormat.getInstance().format((long) values[0]));
            }
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        switch (taskType) {
            case 0: {
                TestAppManagementStatusFragment fragment = (TestAppManagementStatusFragment) owner;
                fragment.mTotalAppUsingSizeTextView.setText(FileSizeFormatter.formatFileSize(fragment.mTotalAppUsingSizeTextView.getContext(), (Long) result));
                break;
            }
            case 1: {
                TestAppManagementStatusFragment fragment = (TestAppManagementStatusFragment) owner;
                fragment.mTotalStorageSizeTextView.setText(FileSizeFormatter.formatFileSize(fragment.mTotalStorageSizeTextView.getContext(), (Long) result));
                break;
            }
            default: {
                HistoryModifyPageFragment fragment = (HistoryModifyPageFragment) owner;
                // The task can outlive the page, so the toast is shown only while it is still added.
                if (fragment.isAdded()) {
                    ToastUtils.showToast(fragment.getContext(), "스미싱 분석 요청 완료 : " + NumberFormat.getInstance().format(result));
                }
            }
        }
    }
}
