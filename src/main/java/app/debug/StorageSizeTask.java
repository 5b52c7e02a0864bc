/*
 * Computes one storage figure per task on a worker thread and writes it, formatted, into a
 * TextView of AppManagementStatusFragment. The mode picks both the value and the target view. Mode
 * 0 sums the storage used by installed apps into appUsingSizeView. Any other mode reads total
 * storage into totalStorageView; the fragment starts one task of each kind.
 */
package app.debug;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.database.InstalledAppInfo;
import app.management.task.InstalledAppManager;
import app.format.FileSizeFormatter;
import app.util4.StorageUtils;

/**
 * 전체 스토리지 용량 및 앱 사용 용량을 백그라운드로 조회해 화면에 표시.
 *
 * <p>mode 0 은 앱 사용 용량, 그 외는 전체 스토리지 용량을 다룬다.</p>
 */
public final class StorageSizeTask extends AsyncTask<Void, Void, Long> {

    public final int mode;
    public final AppManagementStatusFragment fragment;

    public StorageSizeTask(
        @NonNull AppManagementStatusFragment fragment,
        int mode
    ) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Long doInBackground(Void... p) {
        // default is listed first but matches only modes other than 0, so the mode 1 used by the
        // fragment takes the total-size branch.
        switch (this.mode) {
            default: return StorageUtils.getTotalSize(this.fragment.getContext());
            case 0: {
                // With an empty installed-app list the sum stays 0 and is shown as a zero size.
                long total = 0;
                for (InstalledAppInfo item : InstalledAppManager.INSTANCE.getInstalledAppInfoList()) {
                    total += item.usingStorageSize;
                }
                return total;
            }
        }
    }

    @Override
    public void onPostExecute(Long bytes) {
        super.onPostExecute(bytes);
        // The view chosen here must match the branch taken in doInBackground, so both switches
        // test the same mode value.
        switch (this.mode) {
            default: this.fragment.totalStorageView.setText(
                FileSizeFormatter.formatFileSize(this.fragment.totalStorageView.getContext(), bytes)
            );
            return;
            case 0: this.fragment.appUsingSizeView.setText(
                FileSizeFormatter.formatFileSize(this.fragment.appUsingSizeView.getContext(), bytes)
            );
            return;
        }
    }
}
