/*
 * Runs one of several jobs off the main thread, chosen by taskType, and casts owner to the class
 * that job expects. Type 0 repeatedly submits a TestHistoryFragment's warning history for analysis
 * and shows progress on its button. Type 1 loads a month of connection history for a
 * WifiHistoryLoader, and type 2 refreshes a WifiListPresenter's scanned list. Each result travels
 * from doInBackground to the matching onPostExecute branch, so taskType and the owner's class must
 * agree or the casts throw ClassCastException. Any other taskType does no background work and only
 * fills a CustomMessageDialog's message.
 */
package app.debug;

import android.os.AsyncTask;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.alrito.DetectedModel;
import app.toast.ToastUtils;
import app.ui.dialog.CustomMessageDialog;
import app.ui.wifigrade.HistoryRefreshListener;
import app.ui.wifigrade.WifiHistoryLoader;
import app.ui.wifigrade.WifiListCallback;
import app.ui.wifigrade.WifiListPresenter;
import wifi.NetworkHistory;
import app.wifi.control.WifiController;

public final class BackgroundTask extends AsyncTask<Void, Integer, Object> {
    public final int taskType;
    public final Object owner;

    public BackgroundTask(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    public final Object doInBackground(Void[] p) {
        switch (this.taskType) {
            case 0:
                int count = 0;

                // The limit is checked only after a whole pass over the history, so the count can
                // overshoot: with 3 items per pass it stops at 501, after 167 passes.
                while (count < 500) {
                    TestHistoryFragment fragment = (TestHistoryFragment) this.owner;
                    // The history is rebuilt on every pass rather than reused from the previous
                    // one.
                    ArrayList<DetectedModel> warningTestHistory = fragment.buildWarningTestHistory();

                    for (DetectedModel detectedModel : warningTestHistory) {
                        ParamMap paramMap = new ParamMap(BackgroundTask.class);
                        paramMap.put(ParamKey.SelvezaSendReportItem, detectedModel);
                        paramMap.put(ParamKey.SelvezaSendReportUserComment, "");
                        // Each item is sent as a simulated button click carrying the item and an
                        // empty user comment.
                        SenderItemType.SelvezaSendAnalysis.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                        int count2 = count + 1;
                        // Progress is published after every single send; onProgressUpdate case 0
                        // shows it on the fragment's stress test button.
                        this.publishProgress(count2);
                        count = count2;
                    }

                }

                return count;
            case 1:
                WifiHistoryLoader owner = (WifiHistoryLoader) this.owner;
                // The list goes to onPostExecute case 1, where a null result leaves the existing
                // history untouched.
                return NetworkHistory.getMonthAgoConnectedHistoryList(owner.ssid, owner.bssid);
            case 2:
                ((WifiListPresenter) this.owner).adapter.setScannedWifiList(WifiController.INSTANCE.getScannedWifiList());
                return null;
            default:
                return null;
        }
    }

    public final void onPostExecute(Object o) {
        switch (this.taskType) {
            case 0:
                Integer result = (Integer) o;
                super.onPostExecute(result);
                TestHistoryFragment fragment = (TestHistoryFragment) this.owner;
                // The toast is skipped once the fragment is detached, since getContext() would
                // then return null.
                if (fragment.isAdded()) {
                    // NumberFormat applies locale grouping, so 1200 shows as 1,200 in an English
                    // locale.
                    ToastUtils.showToast(fragment.getContext(), "스미싱 분석 요청 완료 : " + NumberFormat.getInstance().format(result));
                }

                break;
            case 1:
                List<app.events.WifiEvent> result2 = (List) o;
                super.onPostExecute(result2);
                WifiHistoryLoader owner = (WifiHistoryLoader) this.owner;
                if (result2 != null) {
                    owner.dataSource.setHistoryList(result2);
                }

                // The listener is optional; without one the refresh ends silently.
                HistoryRefreshListener listener = owner.listener;
                if (listener == null) {
                    break;
                }

                listener.onFinishedRefreshHistoryData();
                break;
            case 2:
                WifiListPresenter owner2 = (WifiListPresenter) this.owner;
                owner2.adapter.updateData();
                WifiListCallback listener2 = owner2.listener;
                if (listener2 == null) {
                    break;
                }

                listener2.onRefreshFinished();
                break;
            default:
                // Other task types do no background work and only set the dialog's message here.
                super.onPostExecute((Void) o);
                ((CustomMessageDialog) this.owner).messageView.setText(R.string.selveza_agreement_content);
                break;
        }
    }

    public void onPreExecute() {
        switch (this.taskType) {
            case 1:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
        }
    }

    public void onProgressUpdate(Integer[] values) {
        switch (this.taskType) {
            case 0:
                Integer[] progress = values;
                super.onProgressUpdate(progress);
                TestHistoryFragment fragment = (TestHistoryFragment) this.owner;
                // The same isAdded guard as in onPostExecute keeps late progress updates away from
                // a detached fragment.
                if (fragment.isAdded()) {
                    fragment.stressTestButton.setText("스미싱 분석 요청 : " + NumberFormat.getInstance().format((long) progress[0]));
                }

                break;
            default:
                super.onProgressUpdate(values);
        }
    }
}
