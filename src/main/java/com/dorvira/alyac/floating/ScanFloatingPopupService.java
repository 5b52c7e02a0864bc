/*
 * Runs a malware scan inside a floating overlay window while holding a foreground notification.
 * onStartCommand resets the counters, posts the notification, builds the popup through showPopup,
 * sets every label to the initializing text and starts ScanPrepareTask. startScan builds a
 * ScannerHelper that listens for the done, location-update and infect-update actions and reports
 * through uiHandler and a ScanCallback. showScanResult switches the window to a clean or detection
 * result. scanState selects what updateLayoutForState shows and which listeners the action and
 * close buttons get. The view fields are set only in showPopup, so every layout method needs that
 * popup to have been created.
 */
package com.dorvira.alyac.floating;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;



import com.dorvira.alyac.database.types.AYScanExItem;
import com.dorvira.alyac.database.types.AYScanScannedItemV2;
import com.dorvira.alyac.database.types.AYScanScannedSubItemV2;
import com.dorvira.alyac.engine.scan.ScanFeatures;
import com.dorvira.alyac.engine.scan.ScanOptions;
import com.dorvira.alyac.scanhelper.ScannerHelper;
import com.dorvira.alyac.ui.helper.NotificationBuilders;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.PermissionChecker;

import java.util.HashMap;

/**
 * 백그라운드 APK 스캔 팝업 서비스
 */
public class ScanFloatingPopupService extends Service {

    /**
     * Id 912 is shared with MotionCheckService and DoubtAppReportService, so these services
     * replace and cancel one another's notification under this id.
     */
    public static int SCAN_NOTIFY_ID = 912;

    WindowManager windowManager;
    NotificationManager notificationManager;

    /**
     * This is the attached overlay root or null; onStartCommand checks it after showPopup to see
     * whether the popup could be shown.
     */
    ViewGroup popupView;
    private ViewGroup dbUpdateLayout;
    private ViewGroup scanLayout;

    private LinearLayout infoLayout1;
    private LinearLayout infoLayout2;
    private LinearLayout infoLayout3;

    private Button actionButton;
    private ImageButton closeButton;

    private ViewGroup scanWindowLayout;
    private ViewGroup malwareListLayout;
    private ListView malwareList;

    private TextView reportText;
    private ImageView stateIcon;

    TextView stateText;
    TextView elapsedText;
    ProgressBar progressBar;
    /**
     * Chosen before each call to updateLayoutForState, which switches on it to pick the visible
     * sections.
     */
    ScanState scanState;

    /**
     * Holds the ScanPrepareTask started by onStartCommand.
     */
    AsyncTask<Void, ?, ?> scanTask;
    AYScanScannedItemV2 scannedItem;
    /**
     * Keyed by package name; the ResultCleanCancel layout counts scanned items whose package is a
     * key here.
     */
    HashMap<String, AYScanExItem> infectedItems;

    /**
     * These counters and flags are reset on every start command, because one service instance can
     * receive several.
     */
    int scanCount = 0;
    int fileCount = 0;
    int routeCount = 0;
    int cleanedCount = 0;
    int elapsedSeconds = 0;
    int infectedCount = 0;
    boolean scanRunning = true;
    /**
     * showScanResult reads this to choose between the completed and canceled status text.
     */
    boolean scanCompleted = false;

    /**
     * Receives the MSG_ELAPSE ticks and is passed to ScannerHelper in startScan.
     */
    Handler uiHandler = new ScanPopupHandler(this);

    /**
     * Clearing the field after removal keeps showPopup and onDestroy from removing the same view
     * twice.
     */
    final void removePopupView() {
        if (popupView != null) {
            windowManager.removeView(popupView);
            popupView = null;
        }
    }

    final static int MSG_ELAPSE = 101;

    /**
     * Removing pending ticks first means at most one MSG_ELAPSE is queued, so repeated calls do
     * not speed up the one-second tick.
     */
    public final void scheduleTick() {
        uiHandler.removeMessages(MSG_ELAPSE);
        uiHandler.sendEmptyMessageDelayed(MSG_ELAPSE, 1000);
    }

    public final void cancelTick() {
        uiHandler.removeMessages(MSG_ELAPSE);
    }

    /**
     * Formats an int through buildInfoLine. For example, what 3 with value 0 gives the
     * infected-count label followed by " 0".
     */
    private String buildInfoText(int what, int value) {
        return buildInfoLine(what, String.valueOf(value));
    }

    /**
     * This and the other static helpers take the service as a parameter so code outside the
     * instance can reach its private members.
     */
    static String buildLocationText(ScanFloatingPopupService service, String location) {
        return service.buildInfoLine(1, location);
    }

    /**
     * Always returns 0 after clearing the counter, so a caller can use the result as the new
     * elapsed value.
     */
    static int resetElapsed(ScanFloatingPopupService service) {
        service.elapsedSeconds = 0;
        return 0;
    }

    // 스캔 종료 후 결과 화면으로 전환
    static void showScanResult(ScanFloatingPopupService service, AYScanScannedItemV2 item) {
        // A scan with no infections shows the clean result and logs an analytics event. Any other
        // count shows the detection list, which gets no event.
        if (service.infectedCount == 0) {
            service.scanState = ScanState.ResultClean;
            AYTracker.sendFirebaseEvent("SV_Obstruction_notice_Report");
            service.updateLayoutForState(new CleanResultClickListener(service), null);
        } else {
            service.scanState = ScanState.ResultDetection;
            service.updateLayoutForState(new DetectionResultClickListener(service), null);
        }
        // The same result layout serves a finished or an interrupted scan; only the status text
        // differs.
        if (service.scanCompleted) {
            service.stateText.setText(R.string.label_scan_status_complete);
        } else {
            service.stateText.setText(service.getString(R.string.label_scan_scan_canceled));
        }
        // Rows 1 and 2 are rewritten to show the scanned and infected counts, and row 3 keeps its
        // earlier text. With no item, all rows keep their earlier text.
        if (item != null) {
            service.setInfoItem(1, R.drawable.ic_check_list_file, service.buildInfoText(2, item.getScannedCnt()));
            service.setInfoItem(2, R.drawable.ic_check_list_virus, service.buildInfoText(3, service.infectedCount));
        }
    }

    // 스캐너 헬퍼를 구성해 스캔을 시작
    static void startScan(ScanFloatingPopupService service) {
        service.scanState = ScanState.Scanning;
        // Each scan gets a fresh result holder stamped with the current time in milliseconds.
        service.scannedItem = new AYScanScannedItemV2(System.currentTimeMillis());
        ScanOptions options = new ScanOptions();
        options.showNotification = false;
        // Extended scanning is switched on only when the feature flag allows it; otherwise
        // ScanOptions keeps its default.
        if (ScanFeatures.isExtendedScanEnabled()) {
            options.extendedScan = true;
        }
        options.popupMode = true;
        ScannerHelper helper = new ScannerHelper(service.uiHandler);
        helper.setCallback(new ScanCallback(service));
        // The helper listens for three actions: the done signal, location updates and infection
        // updates.
        helper.addAction("ACTION_SCANNER_HELPER_DONE")
                .addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_LOCATION_UPDATE")
                .addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_INFECT_UPDATE")
                .setOptions(options)
                .start();
        // The action and close listeners receive the helper, so the buttons can act on the scan
        // that is already running.
        service.updateLayoutForState(new ScanningActionClickListener(service, helper),
                new ScanningCloseClickListener(service, helper));
    }

    public final void updateElapsed(final int sec) {
        // View.post runs the update on the UI thread, so this method can be called from a
        // background thread.
        elapsedText.post(new ElapsedUpdater(this, sec));
    }

    public final void updateLayoutForState(View.OnClickListener didTapAction, View.OnClickListener didTapClose) {
        // A null listener falls back to the default one, so both buttons always have a listener
        // after this call.
        if (didTapAction == null) {
            actionButton.setOnClickListener(new DefaultActionClickListener(this));
        } else {
            actionButton.setOnClickListener(didTapAction);
        }
        if (didTapClose == null) {
            closeButton.setOnClickListener(new DefaultCloseClickListener(this));
        } else {
            closeButton.setOnClickListener(didTapClose);
        }

        String tmpString;

        // Each state sets the visibility of the same group of sections so nothing from the
        // previous state stays on screen. Any state without a case here only gets its listeners
        // replaced.
        switch (scanState) {
            case Scanning:
                scanLayout.setVisibility(View.VISIBLE);
                scanWindowLayout.setVisibility(View.VISIBLE);

                dbUpdateLayout.setVisibility(View.GONE);
                malwareListLayout.setVisibility(View.GONE);
                reportText.setVisibility(View.GONE);
                actionButton.setText(R.string.label_scan_btn_ongoing);
                break;
            case DB_Update:
                scanLayout.setVisibility(View.GONE);
                malwareListLayout.setVisibility(View.GONE);

                dbUpdateLayout.setVisibility(View.VISIBLE);
                scanWindowLayout.setVisibility(View.VISIBLE);

                reportText.setVisibility(View.GONE);
                actionButton.setText(R.string.label_popup_base_cancel);
                break;
            case ResultClean:
                scanLayout.setVisibility(View.VISIBLE);
                scanWindowLayout.setVisibility(View.GONE);

                dbUpdateLayout.setVisibility(View.GONE);
                malwareListLayout.setVisibility(View.GONE);

                reportText.setVisibility(View.VISIBLE);
                actionButton.setText(R.string.report_execute);
                stateIcon.setImageResource(R.drawable.ic_check_safe);
                break;
            case ResultDetection:
                scanLayout.setVisibility(View.VISIBLE);
                scanWindowLayout.setVisibility(View.GONE);

                dbUpdateLayout.setVisibility(View.GONE);
                malwareListLayout.setVisibility(View.VISIBLE);
                reportText.setVisibility(View.GONE);

                stateIcon.setImageResource(R.drawable.ic_check_danger);

                // The bar is filled to its maximum, 500 as set in onStartCommand, so a finished
                // scan shows full progress.
                progressBar.setProgress(progressBar.getMax());
                com.dorvira.alyac.ui.scan.MalwareListAdapter adapter = new com.dorvira.alyac.ui.scan.MalwareListAdapter(getApplicationContext(), R.layout.scan_mal_detail_row);
                adapter.setItems(scannedItem.getList());
                malwareList.setAdapter(adapter);

                // The count comes from the size of the scanned item list, not from infectedCount.
                TextView malwareCountTextView = (TextView) popupView.findViewById(R.id.tv_malware_count);
                malwareCountTextView.setText(formatInfectedCount(scannedItem.getList().size()));

                actionButton.setText(R.string.label_scan_btn_complete);
                break;
            case ResultCleanCancel:
                scanLayout.setVisibility(View.VISIBLE);
                scanWindowLayout.setVisibility(View.VISIBLE);

                dbUpdateLayout.setVisibility(View.GONE);
                malwareListLayout.setVisibility(View.GONE);
                reportText.setVisibility(View.GONE);

                stateIcon.setImageResource(R.drawable.ic_check_danger);

                // A scanned entry counts as rejected when its package name is a key in
                // infectedItems. For example, three entries with two of their packages in the map
                // give 2.
                int rejectedCount = 0;
                for (AYScanScannedSubItemV2 item : scannedItem.getList()) {
                    if (infectedItems.containsKey(item.getPackName())) {
                        rejectedCount++;
                    }
                }

                progressBar.setProgress(progressBar.getMax());
                actionButton.setText(R.string.ok);

                stateText.setText(R.string.label_scan_clean_canceled);

                // In this state row 1 shows infections, row 2 cleaned apps and row 3 rejected
                // apps, each with its own icon.
                setInfoIcon(1, R.drawable.ic_check_list_virus);
                tmpString = formatInfectedCount(infectedCount);
                setInfoLabel(1, tmpString);

                setInfoIcon(2, R.drawable.ic_check_list_file);
                tmpString = String.valueOf(cleanedCount);
                setInfoLabel(2,
                        getString(R.string.label_scan_cleanedcnt) + " " + tmpString);

                setInfoIcon(3, R.drawable.ic_check_list_file);
                setInfoLabel(3,
                        getString(R.string.label_scan_rejectcnt) + " " + String.valueOf(rejectedCount));
                updateElapsed(elapsedSeconds);
                break;
        }
    }

    final void setInfoItem(int index, int what, String text) {
        setInfoIcon(index, what);
        setInfoLabel(index, text);
    }

    /**
     * Selects the label by row kind: 1 is scan location, 2 is apps scanned, 3 is suspected
     * infections; any other value gives an empty string. For example, (2, "12") gives the
     * scanned-count label followed by " 12".
     */
    private String buildInfoLine(int what, String value) {
        String result = "";
        switch (what) {
            case 1: //스캔 위치
                result = getString(R.string.label_scan_location) + " " + value;
                break;
            case 2: //앱 검사 개수
                result = getString(R.string.label_scan_scannedcnt) + " " + value;
                break;
            case 3: //악성 의심 검사 개수
                result = getString(R.string.label_scan_infectedcnt) + " " + value;
                break;
        }
        return result;
    }

    /**
     * Each info row must hold an ImageView as child 0 and a TextView as child 1; a row number
     * outside 1 to 3 gives a null layout here.
     */
    private void setInfoIcon(final int labelNumber, final int iconNumber) {
        LinearLayout infoLayout = getInfoLayout(labelNumber);
        ImageView compoundLayout = (ImageView) infoLayout.getChildAt(0);
        compoundLayout.setImageResource(iconNumber);
    }

    private void setInfoLabel(final int labelNumber, final String labelString) {
        LinearLayout infoLayout = getInfoLayout(labelNumber);
        TextView compoundLayout = (TextView) infoLayout.getChildAt(1);
        compoundLayout.setText(labelString);
    }

    private LinearLayout getInfoLayout(int labelNumber) {
        LinearLayout value = null;
        switch (labelNumber) {
            case 1:
                value = infoLayout1;
                break;
            case 2:
                value = infoLayout2;
                break;
            case 3:
                value = infoLayout3;
                break;
        }
        return value;
    }

    /**
     * Splits the seconds into hours, minutes and seconds. For example, 3725 gives h 1, leaving
     * 125, then m 2 and sec 5, which formats as "01:02:05". With no hours the result is shorter:
     * 125 gives "02:05".
     */
    public static String formatElapsed(int sec) {
        int h = sec / 3600;
        sec -= (h * 3600);
        int m = sec / 60;
        sec -= (m * 60);
        if (h != 0) {
            return String.format("%02d:%02d:%02d", h, m, sec);
        } else {
            return String.format("%02d:%02d", m, sec);
        }
    }

    public final void showPopup() {
        removePopupView();

        // The popup is built only below Marshmallow or when the overlay permission is granted;
        // otherwise popupView stays null.
        if (!PermissionChecker.isMarshmallowOrAbove() || Settings.canDrawOverlays(this)) {
            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.dialog_scanning_floating, null);

            ((TextView)rootView.findViewById(R.id.tv_title)).setText(AYApp.getInstance().getAppTitle());

            dbUpdateLayout = (ViewGroup)rootView.findViewById(R.id.layout_db_update);
            scanLayout = (ViewGroup)rootView.findViewById(R.id.layout_scan);
            progressBar = (ProgressBar)rootView.findViewById(R.id.scan_id_prog);
            infoLayout1 = (LinearLayout)rootView.findViewById(R.id.scan_window_info_1);
            infoLayout2 = (LinearLayout)rootView.findViewById(R.id.scan_window_info_2);
            infoLayout3 = (LinearLayout)rootView.findViewById(R.id.scan_window_info_3);

            actionButton = (Button) rootView.findViewById(R.id.btn_smart);

            stateText = (TextView) rootView.findViewById(R.id.scan_id_state);
            elapsedText = (TextView) rootView.findViewById(R.id.scan_id_elapse);
            scanLayout = (ViewGroup) rootView.findViewById(R.id.layout_scan);
            dbUpdateLayout = (ViewGroup) rootView.findViewById(R.id.layout_db_update);
            scanWindowLayout = (ViewGroup) rootView.findViewById(R.id.scan_window);
            malwareListLayout = (ViewGroup) rootView.findViewById(R.id.layout_malware_list);
            malwareList = (ListView) rootView.findViewById(R.id.lv_malwares);
            closeButton = (ImageButton) rootView.findViewById(R.id.btn_close);
            reportText = (TextView) rootView.findViewById(R.id.tv_report_content);
            stateIcon = (ImageView) rootView.findViewById(R.id.iv_altang);

            ((TextView)rootView.findViewById(R.id.tv_title)).setText(AYApp.getInstance().getAppTitle());

            popupView = rootView;

            WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            wmParams.gravity = Gravity.CENTER;

            final int gapHeight = 50;
            wmParams.y -= gapHeight;

            // The view fields above are assigned only in this branch, so they stay null when no
            // popup can be shown.
            windowManager.addView(popupView, wmParams);
        }
    }

    /**
     * Row 3 is reset to an infected count of zero when the scan starts running.
     */
    public final void setScanOngoing() {
        stateText.setText(getString(R.string.label_scan_status_ongoing));
        actionButton.setEnabled(true);

        String tmpString = buildInfoText(3, 0);
        setInfoLabel(3, tmpString);
    }

    private String formatInfectedCount(final int count) {
        return getString(R.string.label_scan_infectedcnt) + " " + String.valueOf(count);
    }

    /**
     * Created with the service and registered in onCreate, then unregistered in onDestroy, so the
     * receiver lives exactly as long as the service.
     */
    BroadcastReceiver infectReceiver = new InfectUpdateReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerReceiver(infectReceiver, new IntentFilter("com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_INFECT_UPDATE"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.unregisterReceiver(infectReceiver);

        removePopupView();
        this.notificationManager.cancel(SCAN_NOTIFY_ID);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Clears the previous run's results so counts and flags from an earlier start command do
        // not carry over.
        this.scanCount = 0;
        this.fileCount = 0;
        this.routeCount = 0;
        this.cleanedCount = 0;
        this.elapsedSeconds = 0;
        this.infectedCount = 0;
        this.scanRunning = true;
        this.scanCompleted = false;

        this.windowManager = (WindowManager)getSystemService(WINDOW_SERVICE);
        this.notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        Intent emptyIntent = new Intent();
        NotificationCompat.Builder nBuilder = NotificationBuilders.createBuilder(this, 0)
                .setContentTitle(NotificationBuilders.getTitle(this))
                .setContentText(getString(R.string.scanning_floating_notification_content))
                .setAutoCancel(false);
        nBuilder.setOngoing(true);
        nBuilder.setPriority(NotificationCompat.PRIORITY_MIN);
        Notification notification = nBuilder.build();
        notification.contentIntent = PendingIntent.getBroadcast(this, 0, emptyIntent, PendingIntent.FLAG_IMMUTABLE);

        // The notification is posted and also passed to startForeground under the same id, so only
        // one entry appears.
        notificationManager.notify(SCAN_NOTIFY_ID, notification);
        startForeground(SCAN_NOTIFY_ID, notification);

        showPopup();
        // Without the overlay permission no popup is shown, so there is nothing to scan in.
        if (popupView == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // 프로그레스 초기화
        progressBar.setMax(500);
        // Row 3 is made visible because it is needed here and in later states.
        infoLayout3.setVisibility(View.VISIBLE);

        actionButton.setEnabled(true);
        actionButton.setText(getString(R.string.label_scan_btn_ongoing));
        // The bar starts empty against a maximum of 500, and disabling it only changes how it
        // looks.
        progressBar.setProgress(0);
        progressBar.setEnabled(false);

        stateText.setText(getString(R.string.label_scan_status_initalize));
        // All three rows start with the initializing text: row 1 as location, row 2 as scanned
        // count, row 3 as infected count.
        setInfoItem(1,
                R.drawable.ic_check_list_route,
                buildInfoLine(1, getString(R.string.label_scan_status_initalize)));

        setInfoItem(2,
                R.drawable.ic_check_list_file,
                buildInfoLine(2, getString(R.string.label_scan_status_initalize)));

        setInfoItem(3,
                R.drawable.ic_check_list_virus,
                buildInfoLine(3, getString(R.string.label_scan_status_initalize)));

        updateElapsed(0);

        // The preparation task runs after the whole popup is set up, so its results find every
        // view field already assigned.
        scanTask = new ScanPrepareTask(this, (byte) 0);
        scanTask.execute();
        return START_NOT_STICKY;
    }
}
