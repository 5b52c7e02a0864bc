/*
 * Runs an on-device malware scan and the cleanup after it, and shows progress in a status label, a
 * chronometer, a progress bar and three icon-and-text rows. onResume acts on nowState. setOnGoing
 * registers a broadcast receiver and starts a scan task with a helper operation and a scanner
 * operation. When that task finishes, setComplete shows the result, the result is handed to
 * AYApp's thread collection for saving, and a notification may be posted if the screen is not
 * showing. The scan button then starts a clean task fed from ScanData's list, and its messages
 * update the counters that setOnCleanComplete compares to pick the final text. Pausing either task
 * opens a yes/no dialog whose answer comes back through onDialogSelected.
 */
package com.dorvira.alyac.ui;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanExItem;
import com.dorvira.alyac.database.types.AYScanScannedItem;
import com.dorvira.alyac.database.types.AYScanScannedSubItem;
import com.dorvira.alyac.engine.scan.AYPatternCleaner;
import com.dorvira.alyac.engine.scan.AYPatternScanner;
import com.dorvira.alyac.engine.scan.AYPatternScannerHelper;
import com.dorvira.alyac.task.AYOperationListener;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.alyac.util.AYScanPathProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements AYDialogSelectListener so the cancel dialogs opened with this activity as listener
 * report back to onDialogSelected.
 */
public class AYScanActivity extends AYFrameActivity implements AYDialogSelectListener {
	/*Controls------------------------------------------------------------------------------*/
	TextView TextStatus;
	Chronometer TextElapse;
	Button BtnScan;
	Button BtnDetail;
	ProgressBar ProgBar;
	
	LinearLayout windowItem1;
	LinearLayout windowItem2;
	LinearLayout windowItem3;
	/*Variables-----------------------------------------------------------------------------*/
	int nowState;
	
	/*상태값들-----------------------------------------------------------------------------*/
	final static int STATE_ONGOING = 0;
	/**
	 * The states run in order ONGOING, COMPLETE, ON_CLEAN, CLEAN_COMPLETE; both BtnScan's click
	 * handler and onResume switch on nowState, so each value needs a branch in both.
	 */
	final static int STATE_COMPLETE = 1;
	final static int STATE_ON_CLEAN = 2;
	final static int STATE_CLEAN_COMPLETE = 3;
	
	/**
	 * allFileSize stays -1 until ACTION_SCANNER_HELPER_DONE supplies the total; setComplete
	 * compares it with the scanned count to choose between complete and canceled.
	 */
	int allFileSize;
	/**
	 * Counts detections that checkExList dropped because their path is in the exclusion table;
	 * setOnCleanComplete adds it back into the total shown.
	 */
	int infectAndExCount;
	/**
	 * Set when the scan task finishes without a forced finish, or when results arrive from
	 * AYScanService.
	 */
	boolean isCompleted;
	
	/*데이터들-----------------------------------------------------------------------------*/
	AYScanScannedItem ScanData;
	/**
	 * Receives each finished ScanData through the app's thread collection.
	 */
	AYBigTableTable scanTable;
	
	/*청소하는 변수들----------------------------------------------------------------------*/
	public static final String TASK_SCAN = "TASK_SCAN";
	public static final String TASK_CLEAN = "TASK_CLEAN";
	AYPatternCleaner cleaner;
	/**
	 * The clean counters are reset in setOnCleaning. ACTION_MALWARE_UPDATE adds 1 to cleanCnt,
	 * while the none-clean and cannot-clean messages replace their counters with absolute values.
	 */
	int malNoneCleanSize;
	int malCannotCleanSize;
	int cleanCnt;
	/**
	 * True when no detection remains after the scan, so the scan button leads back to main instead
	 * of starting a clean.
	 */
	boolean isClenedApp;
	
	/*차단방어 관련 변수--------------------------------------------------------------------*/
	scanIntentReceiver scanIntentReceiver;
	/**
	 * Time of the last pause; onTaskResumed shifts the chronometer base by the time since then.
	 */
	long pausedTime;
	/**
	 * True from onResume until onPause; judgeNotificationAfterScanFinish posts a notification only
	 * when it is false.
	 */
	boolean recentScreenOnForeGround;
	/**
	 * Set by showNotification and checked once by the next onResume, which then clears it.
	 */
	boolean isItNotificationMaked;
	
	/*Listeners----------------------------------------------------------------------------*/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.scan_main);
		
		TextStatus 		= (TextView)findViewById(R.id.scan_id_state);
		TextElapse 		= (Chronometer)findViewById(R.id.scan_id_elapse);
		BtnScan 		= (Button)findViewById(R.id.scan_id_btn);
		// Stays disabled until setOnGoing has created the scan task, so a click cannot reach
		// getTask(TASK_SCAN) while it is still null.
		BtnScan.setEnabled(false);
		BtnDetail		= (Button)findViewById(R.id.scan_id_btn_detail); 
		
		
		ProgBar 		= (ProgressBar)findViewById(R.id.scan_id_prog);
		windowItem1		= (LinearLayout)findViewById(R.id.scan_window_info_1); 
		windowItem2		= (LinearLayout)findViewById(R.id.scan_window_info_2); 
		windowItem3		= (LinearLayout)findViewById(R.id.scan_window_info_3); 
		
		scanTable = AYApp.getInstance().getBigTableDB().getTable("AYScanScannedItem");
		
		BtnScan.setOnClickListener(new View.OnClickListener() {				
			public void onClick(View Target) { //중지 <-> 재개
				// The same button stops the scan, starts the clean, stops the clean or returns to
				// main, depending on nowState.
				switch(nowState) {
				case STATE_ONGOING:
					setScanPause();
					break;
				case STATE_COMPLETE:
					if(isClenedApp) {
						getFrameParent().onStateGoMain();
					}
					else {
						setOnCleaning();
					}
					break;
				case STATE_ON_CLEAN:
					// Disabled until onTaskResumed turns it back on, or until setOnCleanComplete
					// does after a finish.
					BtnScan.setEnabled(false);
					getTask(TASK_CLEAN).doPause();
					break;
				case STATE_CLEAN_COMPLETE:
					getFrameParent().onStateGoMain();
					break;
				}
			}
		});
		
		BtnDetail.setOnClickListener(new View.OnClickListener() {			
			public void onClick(View Target) {
				// The data is pushed before the state change so the history page (state 6) has
				// ScanData when it opens.
				pushDataAfterPageChanged(ScanData, 6); //탐지내역(history) 페이지로 이동
				getPageController().setState(6);
			}
		});
		
		// Starting in ONGOING makes the first onResume call setOnGoing, which starts the scan.
		nowState = STATE_ONGOING;		
	}
	
	@Override
	protected void onPause() { //화면이 백그라운드로 갔을 때 호출된다. 
		// Clearing this flag lets judgeNotificationAfterScanFinish notify the user if the scan
		// ends while the screen is in the background.
		recentScreenOnForeGround = false;
		super.onPauseOnlyScan();		
	}
	
	/**
	 * Maps 1, 2 and 3 to the three info rows and returns null for any other value, so callers of
	 * setWindowText and setWindowIcon must pass 1 to 3.
	 */
	public LinearLayout getWindowButton(int at) {
		LinearLayout paramContainer;
		
		switch(at){
		case 1:
			paramContainer = windowItem1;
			break;
		case 2:
			paramContainer = windowItem2;
			break;
		case 3:
			paramContainer = windowItem3;
			break;
		default:
			paramContainer = null;
		}
		return paramContainer;
	}
	
	public void setWindowIconAndText(int at, int icon_id, String caption) {
		setWindowText(at, caption);
		setWindowIcon(at, icon_id);
	}
	
	public void setWindowText(int at, String caption) {
		LinearLayout paramContainer = getWindowButton(at);
		// Each row layout must hold the ImageView at child 0 and the TextView at child 1, or these
		// casts throw ClassCastException.
		TextView txtView = (TextView)paramContainer.getChildAt(1); //내부의 txtview객체를 가져온다.
		txtView.setText(caption);
	}
	
	public void setWindowIcon(int at, int icon_id) {
		LinearLayout paramContainer = getWindowButton(at);
		ImageView imgView = (ImageView)paramContainer.getChildAt(0); //내부의 imgview객체를 가져온다
		imgView.setImageResource(icon_id);
	}
	
	public void initWindowCnt() { //스캔 전에 있는 화면 초기화
		LinearLayout lay = windowItem3;
		
		// Row 3 shows the infected count during a scan and the excluded count after a clean. It is
		// hidden in the other two states, where only rows 1 and 2 are written.
		if(nowState == STATE_ONGOING || nowState == STATE_CLEAN_COMPLETE) {
			lay.setVisibility(View.VISIBLE);
		}
		else {
			lay.setVisibility(View.INVISIBLE);
		}
		
		// The detail button appears only after a scan that left detections to review.
		if(nowState == STATE_COMPLETE && isClenedApp == false) //검사 완료 했으면 보이게 한다.
			BtnDetail.setVisibility(View.VISIBLE);
		else
		    BtnDetail.setVisibility(View.GONE);
	}

	/**
	 * Each label helper below joins a string resource and a value with one space, as in label plus
	 * " " plus 12.
	 */
	public String getLocationString(String location) {
		String baseLabel = this.getString(R.string.label_scan_location);
		return baseLabel + " " + location;
	}
	
	public String getScanCntString(int cnt) {
		String baseLabel = this.getString(R.string.label_scan_scannedcnt);
		return  baseLabel + " " + String.valueOf(cnt);
	}
	
	public String getScanCntString(String cnt) {
		String baseLabel = this.getString(R.string.label_scan_scannedcnt);
		return  baseLabel + " " + cnt;
	}
	
	public String getInfectCntString(int cnt) {
		String baseLabel = this.getString(R.string.label_scan_infectedcnt);
		return baseLabel + " " + String.valueOf(cnt);
	}
	
	public String getInfectCntString(String cnt) {
		String baseLabel = this.getString(R.string.label_scan_infectedcnt);
		return baseLabel + " " + cnt;
	}
	
	public String getCleanedCntString(int cnt) {
		String baseLabel = this.getString(R.string.label_scan_cleanedcnt);
		return baseLabel + " " + String.valueOf(cnt);
	}
	
	public String getExCntString(int cnt) {
		String baseLabel = this.getString(R.string.label_scan_rejectcnt);
		return baseLabel + " " + String.valueOf(cnt);
	}
	
	public String getCleanPath(String location) {
		String baseLabel = this.getString(R.string.label_scan_malware_location);
		return baseLabel + " " + location;

	}
	
	public String getCleanMalName(String name) {
		String baseLabel = this.getString(R.string.label_scan_malware_name);
		return baseLabel + " " + name;
	}

	public void setScanPause() {
		BtnScan.setEnabled(false);
		
		// After doPause, onTaskPaused opens the scan cancel dialog; BtnScan stays disabled until
		// the task resumes or finishes.
		getTask(TASK_SCAN).doPause();
	}
	
	public void setOnGoing() {
		// onResume calls setOnGoing every time the screen returns during a scan, so this guard
		// stops a second receiver registration and a second scan.
		if(getTask(TASK_SCAN) == null) { //task가 아직 생성 전일 때에만 작동하도록 한다. 
			nowState = STATE_ONGOING;
			allFileSize = -1;
			infectAndExCount = 0;
			
			initWindowCnt();
			
			// Each run gets a new result object stamped with the current time, which is later
			// saved as the last scan time.
			ScanData = new AYScanScannedItem(AYEtcUtilMgr.getCurrentTime());
			
			BtnScan.setEnabled(true);
			BtnDetail.setEnabled(false);
			BtnScan.setText(this.getString(R.string.label_scan_btn_ongoing));
			ProgBar.setProgress(0);
			TextStatus.setText(this.getString(R.string.label_scan_status_initalize));
			
			setWindowIcon(1,R.drawable.as_icon_location);
			setWindowText(1,getLocationString(this.getString(R.string.label_scan_status_initalize)));
			setWindowIcon(2, R.drawable.as_icon_total);
			setWindowText(2,getScanCntString(this.getString(R.string.label_scan_status_initalize)));
			setWindowIcon(3,R.drawable.as_icon_mal);
			setWindowText(3, getInfectCntString(this.getString(R.string.label_scan_status_initalize)));
			
			isClenedApp = false; //워크 시작되니까 isClenedApp을 incomplete 상태로 놓고 시작
			// The receiver registered here is unregistered in the scan task's onTaskFinished, so
			// the two calls must stay paired.
			IntentFilter iff = new IntentFilter();
			iff.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_INFECT_UPDATE"); 
			iff.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_CHECK_UPDATE");
			iff.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_LOCATION_UPDATE");
			iff.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_PROG_UPDATE");
			scanIntentReceiver = new scanIntentReceiver();
			
			registerReceiver(scanIntentReceiver, iff);
			
			isCompleted = false;
			
			allocScanWork();
		}
	}
	
	public void setComplete() { //정말 끝.
		// Exclusions are filtered before the list size is read. Calling setComplete again from
		// onResume does not count them twice, because excluded items are already gone from the
		// list.
		checkExList(); 
		
		nowState = STATE_COMPLETE;
		int disPlayMalSize = ScanData.getList().size();
		if(disPlayMalSize == 0)
			isClenedApp = true;
		
		TextElapse.stop();
		BtnScan.setText(R.string.label_scan_btn_complete);
		BtnScan.setEnabled(true);
		BtnDetail.setEnabled(true);
		
		BtnDetail.setText(this.getString(R.string.label_scan_malwareInfo)); 
		
		if(disPlayMalSize == 0) 
			BtnScan.setText(R.string.label_scan_btn_clean_complete); //검사완료 대신 청소완료로 텍스트 전환
		else
		    BtnScan.setText(R.string.label_scan_btn_complete);
		
		ProgBar.setProgress(ProgBar.getMax());
		
		// Example: allFileSize 500 and 500 files scanned shows complete even without isCompleted,
		// while a stop at 200 shows canceled. If the helper never reported, allFileSize is -1 and
		// only isCompleted decides.
		if(isCompleted || allFileSize == ScanData.getScannedCnt()) //끝까지 다 검색할 경우 정상 처리하도록 한다.
			TextStatus.setText(this.getString(R.string.label_scan_status_complete));
		else
			TextStatus.setText(this.getString(R.string.label_scan_scan_canceled));
		
		initWindowCnt();
		setWindowIcon(1,R.drawable.as_icon_total);
		setWindowText(1, getScanCntString(ScanData.getScannedCnt()));
		setWindowIcon(2,R.drawable.as_icon_mal);
		setWindowText(2, getInfectCntString(disPlayMalSize));
	}
	
	/**
	 * Builds a lookup of excluded paths from the AYScanExItem table, keeps only detections whose
	 * path is not in it, and counts the ones removed. Example: 3 detections with 1 excluded path
	 * leave 2 in the list and add 1 to infectAndExCount.
	 */
	public void checkExList() {
		AYBigTableTable rejectTable = AYApp.getInstance().getBigTableDB().getTable("AYScanExItem");
		Map<String, Boolean> rejectDic = new HashMap<String, Boolean>();
		for(AYBigTableBase base : rejectTable.getData()) {
			AYScanExItem item = (AYScanExItem)base;
			rejectDic.put(item.getFilePath(), true);
		}
		
		ArrayList<AYScanScannedSubItem> delCheck = new ArrayList<AYScanScannedSubItem>();
		for(int i=0;i<ScanData.getList().size();i++) {
			if(!rejectDic.containsKey(ScanData.getList().get(i).getTargetPath())) {
				delCheck.add(ScanData.getList().get(i));
			}
			else {
				infectAndExCount++;
			}
		}
		
		ScanData.setList(delCheck);
	}
	
	public void setOnCleaning() {		
		AYTask cleanTask = getTask(TASK_CLEAN);

		// onResume calls this again in ON_CLEAN. If a clean task exists, it is only restarted when
		// its first operation's handler helper has queued items; otherwise nothing happens and no
		// second task is made.
		if(cleanTask != null) {//task가 이미 생성과 on도중에 있으면 on 시킨다.
			if(cleanTask.getOperation(0).getHandlerHelper().getQueueLength() > 0) {
				cleanTask.setRunning (true);
				cleanTask.getOperation(0).getHandlerHelper().release();
			}
		}
		else {
			// The state is set before the task is created, so a later onResume lands in the branch
			// above instead of starting over.
			nowState = STATE_ON_CLEAN;
			TextStatus.setText(this.getString(R.string.label_scan_status_cleaning));
			ProgBar.setProgress(0);
			BtnScan.setEnabled(false);
			BtnScan.setText(this.getString(R.string.label_scan_btn_clean_onging));
		
			malNoneCleanSize = 0;
			malCannotCleanSize = 0;
			cleanCnt = 0;
		
			initWindowCnt();
			
			setWindowIcon(1, R.drawable.as_icon_location);
			setWindowText(1,getCleanPath(this.getString(R.string.label_scan_status_initalize)));
			setWindowIcon(2, R.drawable.as_icon_total);
		    setWindowText(2,getCleanMalName(this.getString(R.string.label_scan_status_initalize)));
		    
		    allocCleanWork();
		}
	}
	
	public void setOnCleanComplete() {
		nowState = STATE_CLEAN_COMPLETE;
		initWindowCnt();
		
		TextStatus.setText(this.getString(R.string.label_scan_status_clean_complete));
		
		TextElapse.stop();
		
		BtnScan.setEnabled(true);
		BtnScan.setText(this.getString(R.string.label_scan_btn_clean_complete));
		
		ProgBar.setProgress(ProgBar.getMax());
		
		// Compares the number of items handed to the cleaner with the counters from the clean
		// messages.
		int allMalMustCleanSize = ScanData.getList().size();
		
		// Example with 5 items: 4 cleaned plus 1 not needing a clean shows complete, while 3 plus
		// 1 shows canceled because one was never reached. A single item that needed no clean also
		// shows canceled, and any cannot-clean count shows failure.
		if(malCannotCleanSize == 0) { 
			if(allMalMustCleanSize != cleanCnt + malNoneCleanSize) { //전부 처리되지 않았으면 중지된 것으로 본다.
				TextStatus.setText(this.getString(R.string.label_scan_clean_canceled));
			}
			else {
				if(allMalMustCleanSize == 1 && malNoneCleanSize == 1) { //none 청소 하나만 있을 때
					TextStatus.setText(this.getString(R.string.label_scan_clean_canceled));
				}
				else	
					TextStatus.setText(this.getString(R.string.label_scan_status_clean_complete));
			}
		}
		else
			TextStatus.setText(this.getString(R.string.label_scan_status_clean_fail));
		
		setWindowIcon(1,R.drawable.as_icon_mal);
		// Example: 2 excluded and 3 submitted to cleaning shows 5 infected in total.
		setWindowText(1,getInfectCntString(infectAndExCount + allMalMustCleanSize));
		setWindowIcon(2, R.drawable.as_icon_total);
		setWindowText(2,getCleanedCntString(cleanCnt));
		setWindowIcon(3,R.drawable.as_icon_ex);
		setWindowText(3,getExCntString(infectAndExCount));
	}
	
	public void allocCleanWork() {
		cleaner = new AYPatternCleaner();
		
		// The Handler is created on the calling thread, which is the UI thread for a click or
		// onResume, so the listener callbacks below can touch the views.
		AYTask Task = new AYTask(new Handler())
		.setOperationListener(new AYOperationListener() {
			public void onTaskResumed() {
				TextElapse.start();
				
				// Example: paused at 10,000 ms and resumed at 13,000 ms moves the base 3,000 ms
				// later, so the 3 seconds of the pause are not counted.
				long elapsedTime = SystemClock.elapsedRealtime() - pausedTime; //멈춰 있던 시간만큼 base를 밀어서 timer를 resume한다. onTaskPaused와 같이 쓰면 됨.
				TextElapse.setBase(TextElapse.getBase() + elapsedTime);
				
				BtnScan.setEnabled(true);
			}
			
			public void onTaskPaused() {
				TextElapse.stop();
				
				pausedTime = SystemClock.elapsedRealtime();
				// Dialog id 1; onDialogSelected finishes or resumes the clean task depending on
				// the answer.
				makeCleanCancelDialog();
			}
		})
		.setTaskListener(new AYTaskStatusListener() {
			public void onTaskFinished(boolean ForceFinish) {
				// The task is released before the UI update, so later getTask(TASK_CLEAN) calls,
				// as in onCancelStateChange, see null.
				releaseTask(TASK_CLEAN);
				setOnCleanComplete();
			}

			public void onReceiveMessage(Intent intent) {
				final String action = intent.getAction();
				if(action.equals("ACTION_MALWARE_UPDATE")) {
					// Each cleaned item shows its path and name and advances the bar by one step.
					setWindowText(1,(getCleanPath(intent.getStringExtra("KEY_MALWARE_UPDATE_LOCATION"))));
					setWindowText(2,(getCleanMalName(intent.getStringExtra("KEY_MALWARE_UPDATE_NAME"))));
					
					cleanCnt++;
					ProgBar.incrementProgressBy(1); //1 incre
				}
				else if(action.equals("ACTION_NONE_CLEAN_UPDATE")) {
					// A missing extra (-1) keeps the previous count, but the bar still advances
					// one step.
					int val = intent.getIntExtra("KEY_NONE_CLEAN_CNT",-1);
					if(val != -1) 
						malNoneCleanSize = val;			
							
					ProgBar.incrementProgressBy(1); //1 incre
				}
				else if(action.equals("ACTION_CANNOT_CLEAN_UPDATE")) {
					int val = intent.getIntExtra("KEY_CANNOT_CLEAN_CNT",-1);
					if(val != -1) 
						malCannotCleanSize = val;			
							
					ProgBar.incrementProgressBy(1); //1 incre
				}
			}

			public void onOperationStart(int nLabel) {
				switch(nLabel) {
				case 0: //오퍼레이션 스타트 신호와 함께 타이머 스타트
					TextElapse.start();
					TextElapse.setBase(SystemClock.elapsedRealtime());
					BtnScan.setEnabled(true);
					
					int wantCleanCnt = 0;
					// Items are handed to the cleaner only when operation 0 starts, not when the
					// task is built.
					for(AYScanScannedSubItem item : ScanData.getList()) {	
						wantCleanCnt++;
						cleaner.pushCleanItem(item);
					}
					// Example: 3 items give a maximum of 4, so the bar is not full after the last
					// item; setOnCleanComplete fills it.
					ProgBar.setMax(wantCleanCnt + 1); //maxValue는 청소할 파일 개수 + 1이다.
					break;
				}					
			}

			public void onOperationEnd(int nLabel) {
								
			}
			
		})
		.addAction("ACTION_MALWARE_UPDATE")
		.addAction("ACTION_NONE_CLEAN_UPDATE")
		.addAction("ACTION_CANNOT_CLEAN_UPDATE")
		.pushOperation(cleaner)
		.startAsyncTask();
		
		pushTask(TASK_CLEAN, Task);
	}

	public void allocScanWork() {		
		// Targets are the package files plus every non-null path from AYScanPathProvider, read
		// until isEnd reports true.
		AYPatternScanner scanner = new AYPatternScanner(AYApp.getInstance().getPatternProvider().getEngine(AYApp.getInstance().getScanAlgorithmName()),0);
		scanner.AddTargetPackageFile();
		
		AYScanPathProvider mgr = new AYScanPathProvider();
		while(!mgr.isEnd()) {
			final String now = mgr.getNextPath();
			if(now != null)
				scanner.AddTargetPath(now);
		}
	
		// The helper operation is pushed before the scanner. Its ACTION_SCANNER_HELPER_DONE
		// message gives the file total that sets the progress bar maximum.
		AYPatternScannerHelper scannerHelper = new AYPatternScannerHelper(scanner);
		
		AYTask Task = new AYTask(new Handler())
		.setOperationListener(new AYOperationListener() {
			public void onTaskResumed() {
				TextElapse.start();
				
				long elapsedTime = SystemClock.elapsedRealtime() - pausedTime; //멈춰 있던 시간만큼 base를 밀어서 timer를 resume한다. onTaskPaused와 같이 쓰면 됨.
				TextElapse.setBase(TextElapse.getBase() + elapsedTime);
				
				BtnScan.setEnabled(true);
			}
			
			public void onTaskPaused() {
				TextElapse.stop();
				
				pausedTime = SystemClock.elapsedRealtime();
				makeScanCancelDialog();
			}
		})
		.setTaskListener(new AYTaskStatusListener() {
			public void onTaskFinished(boolean ForceFinish) {				
				// The running flag set at operation 0 is cleared here. A forced finish leaves
				// isCompleted unchanged, so setComplete can show canceled.
				AYApp.getInstance().getDBPreference().getIsActivityScanRunning().setValue(false);
				if(!ForceFinish)
					isCompleted = true;
					
				// Unregistered before setComplete and the saving, matching the registration in
				// setOnGoing.
				unregisterReceiver(scanIntentReceiver); //스캔 끝나면 인텐트 리시버 해제
				releaseTask(TASK_SCAN);
				
				AYLogUtilMgr.printLog(AYEtcUtilMgr.getCurrentTime() + "");
				
				setComplete();
				
				// Saving the result and the last scan time is handed to the app's thread
				// collection instead of being done inline in this callback.
				AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
					@Override
					public void run() {
						scanTable.pushData(ScanData); //결과를 테이블에 저장한다. 
						AYApp.getInstance().getDBPreference().getLastScantime().setValue(ScanData.getScannedDate()); //날짜 값을 저장한다.					
					}
				});
				
				Runtime.getRuntime().gc();				
				
				// Posts a notification only if the screen has gone to the background since the
				// last onResume.
				judgeNotificationAfterScanFinish();
			}

			public void onReceiveMessage(Intent intent) {
				// Messages routed through the task go into the same receiver, so both paths share
				// one parser.
				scanIntentReceiver.onReceive(AYScanActivity.this, intent);
			}

			public void onOperationStart(int nLabel) {
				switch(nLabel) {
				// Label 0 starts the timer and the running flag; label 1 switches the button and
				// status to their scanning texts.
				case 0:
					AYApp.getInstance().getDBPreference().getIsActivityScanRunning().setValue(true);
					TextElapse.start();
					TextElapse.setBase(SystemClock.elapsedRealtime());
					break;
				case 1:
					BtnScan.setText(AYScanActivity.this.getString(R.string.label_scan_btn_ongoing));
					TextStatus.setText(AYScanActivity.this.getString(R.string.label_scan_status_ongoing));
					break;
				}
			}

			public void onOperationEnd(int nLabel) {
			}
		})
		.addAction("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_LOCATION_UPDATE")
		.addAction("ACTION_SCANNER_HELPER_DONE")
		.pushOperation(scannerHelper)
		.pushOperation(scanner)
		.startAsyncTask();
		
		pushTask(TASK_SCAN,Task);
	}
	
	public void makeScanCancelDialog() {
		// Dialog id 0 belongs to the scan task and id 1, below, to the clean task;
		// onDialogSelected relies on these ids.
		AYApp.getInstance().getDialogMaker().makeYesNoDialog(this.getString(R.string.label_scan_scan_cancel_label)
				, this.getString(R.string.label_scan_scan_cancel_body), AYScanActivity.this, this,R.drawable.dialog_icon_cancel, 0);
	}
	
	public void makeCleanCancelDialog() {
		AYApp.getInstance().getDialogMaker().makeYesNoDialog(this.getString(R.string.label_scan_clean_cancel_label)
				, this.getString(R.string.label_scan_clean_cancel_body), AYScanActivity.this, this,R.drawable.dialog_icon_cancel, 1);
	}

	public void onDialogSelected(final int dialogId, int pos) {
		switch(dialogId) {
		case 0:
			// pos -1 is the yes answer and finishes the task; any other answer resumes it.
			if(pos == -1) { //예 버튼
				getTask(TASK_SCAN).doFinish();		
			}
			else {
				getTask(TASK_SCAN).doResume();
			}
			break;
		case 1:
			if(pos == -1) { //예 버튼
				getTask(TASK_CLEAN).doFinish();
			}
			else
				getTask(TASK_CLEAN).doResume();
			break;
		}
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
		// noop
		
	}
	
	public void cancelResvScanIFRunning() {
		// Asks a running AYScanService to stop its scan, then waits 50 ms on the calling thread,
		// which is the UI thread when called from onResume.
		if(AYApp.getInstance().isMyServiceRunning("AYScanService")) { //AYScanService가 실행되고 있으면 리시버를 보냄
			sendBroadcast(new Intent("ACTION_FORCE_FINISH_SCAN"));
			
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {}
		}
	}

	@Override
	protected void onResume() {
		recentScreenOnForeGround = true; //이게 true면 스크린이 켜져있는 것이다. onPause에서 false가 된다. 


		cancelResvScanIFRunning(); //포그라운드 상태로 돌아왔을 때, 만약 스캔서비스가 동작중이면 자동 스캔을 끄도록 브로드캐스트를 보낸다.
		
		boolean noProblem = true; //exit 상황이 터지면 안하는 걸로...
		
		// When a notification was posted, a stored click flag makes this instance finish itself.
		// Without the flag, the notification is cancelled and the cached elapsed time is shown.
		if(isItNotificationMaked) {
			if(AYApp.getInstance().getDBPreference().getCacheNotificationScanClick().getValue()) { //누적 재핑 방지
				AYApp.getInstance().getDBPreference().getCacheNotificationScanClick().setValue(false);
				finish();
				noProblem = false;
			}
			else { //정상적일때는
				cancelLastNotification(); //노티가 있으면 동작 종료 시킴
				
				setCachedScanTime();
			}
		}
	
		if(noProblem) { //위의 일이 정상적이면 끝까지 돈다. (isItNotificationMaked이 켜져있을 경우)
			// Cleared here so the notification handling runs only once.
			isItNotificationMaked = false; //위에서 finish() 했을 때 밑으로 떨어지며 또 처리되는 것 방지.
			
			// When results came in through the launch intent, onIntentDataReceived shows them, so
			// the state is not replayed here.
			if(!getFrameParent().isHaveDataFromIntent()) { //intent로부터 데이터를 받은 경우가 아닐 때만 
					switch(nowState) {
					case STATE_ONGOING:
						setOnGoing();
						break;
					case STATE_COMPLETE:
						setComplete();
						break;
					case STATE_ON_CLEAN:
						setOnCleaning();
						break;
					case STATE_CLEAN_COMPLETE:
						setOnCleanComplete();
						break;
					}
			}
		}
			
		super.onResume();
	}
	
	/**
	 * The scan is paused only while its task is running. Otherwise a clean task, if one exists, is
	 * paused.
	 */
	public void onCancelStateChange() { //cancel 상태로 바뀌면 task를 일시 정지한다.
		AYTask taskScan = getTask(TASK_SCAN);
		AYTask taskClean = getTask(TASK_CLEAN);
		
		if(taskScan != null && taskScan.getRunning()) {
			setScanPause();
		}
		else if(taskClean != null) {
			taskClean.doPause();
		}
	}
	
	public void onDataReceived(int sendState, Object obj) {
		if(sendState == 6) { //history activity에서 탐지 후 청소를 클릭하는 경우에 해당하는 케이스
			Boolean cleanStart = (Boolean)obj;
			
			// The page-6 data is a Boolean; cleaning starts only when it is true and the scan has
			// completed.
			if(cleanStart && nowState == STATE_COMPLETE) { //history에서 받았고 검사 완료 상태일 때만 청소 시작
				setOnCleaning();
			}
		}
		super.onDataReceived(sendState, obj);
	}
	
	public void onIntentDataReceived(String Owner,Object obj) {
		// Results from AYScanService replace the local scan: any running tasks are finished,
		// ScanData is swapped, and setComplete shows the result.
		if(Owner.equalsIgnoreCase("AYScanService")) { //스캔서비스에서 보낸 결과 데이터를 받은 경우
			isCompleted = true;
			
			AYLogUtilMgr.printLog("onIntentDataReceived");
			
			//task종료 후
			AYTask taskScan = getTask(TASK_SCAN);
			if(taskScan != null) {
				taskScan.doFinish();
			}
			
			AYTask taskClean = getTask(TASK_CLEAN);
			if(taskClean != null) {
				taskClean.doFinish();
			}
			
			ScanData = (AYScanScannedItem)obj;
			setComplete();
			
			setCachedScanTime();
			
			AYApp.getInstance().setReceivedIntentDataProcessed(true); //받은 intent 데이터를 처리했음을 표시한다.
		}
		
		super.onIntentDataReceived(Owner, obj);
	}
	
	public void setCachedScanTime() {
		// The time cached by showNotification is shown once and then cleared, so a later resume
		// does not show it again.
		String scanTime = AYApp.getInstance().getDBPreference().getCachedScanTime().getValue();
		if(scanTime != null) {
			TextElapse.setText(scanTime);
			
			AYApp.getInstance().getDBPreference().getCachedScanTime().setValue(null);
		}
	}
	
	/**
	 * Parses scanner broadcasts and task messages. Each branch ignores missing or negative extras,
	 * using -1 or null as the marker for absent.
	 */
	class scanIntentReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			String Action = intent.getAction();
			
			if(Action != null) {
				if(Action.equals("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_CHECK_UPDATE")) { //스캔한 개수
					int nChkCnt = intent.getIntExtra("KEY_CHECK_UPDATE_CNT", -1);
					if(nChkCnt >= 0) {
						ScanData.setScannedCnt(nChkCnt);
						
						setWindowText(2, getScanCntString(nChkCnt));
					}
				}
				else if(Action.equals("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_INFECT_UPDATE")) { //감염된 악성 코드가 뭔가
					int InfectScore = intent.getIntExtra("KEY_INFECT_UPDATE_SCORE", -1);
					String InfectName = intent.getStringExtra("KEY_INFECT_UPDATE_NAME");
					String InfectLocation = intent.getStringExtra("KEY_INFECT_UPDATE_LOCATION");
					byte InfectType = intent.getByteExtra("KEY_INFECT_UPDATE_ISPACKAGE", (byte)0);
					boolean isEx = intent.getBooleanExtra("KEY_INFECT_UPDATE_ISEX", false);
					
					// The score is kept only in the range 0 to 3; for example, 5 or -2 is stored
					// as 0.
					if(InfectName != null && InfectLocation != null) { //감염되어서 intent가 온 경우엔 몇 가지에 대해 백업을 해둔다. score가 범위를 벗어나면 0으로 둔다.
						if(InfectScore < 0 || InfectScore > 3)
							InfectScore = 0;
						
						AYScanScannedSubItem item = new AYScanScannedSubItem(InfectScore, InfectName, InfectLocation);
						item.setMalType(InfectType);
						// Excluded detections are not stored, so the count in row 3 leaves them
						// out.
						if(isEx == false)
							ScanData.pushItem(item); //ex가 아닐 경우에만 넣어준다.
						
						setWindowText(3, getInfectCntString(ScanData.getList().size())); //백업 해 둔 걸 토대로 infectCnt를 그릴 뿐이다. 
					}
				}
				else if(Action.equals("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_LOCATION_UPDATE")) { //현재 경로
					String Location = intent.getStringExtra("KEY_LOCATION_UPDATE_LOCATION");
					if(Location != null) {
						setWindowText(1, getLocationString(Location));
					}
				}
				else if(Action.equals("ACTION_SCANNER_HELPER_DONE")) { 
					// The total sets the progress bar maximum and resets rows 2 and 3 to zero
					// before file-by-file updates arrive.
					allFileSize = intent.getIntExtra("KEY_SCANNER_HELPER_DONE", -1);
					if(allFileSize >= 0) {
						AYLogUtilMgr.printLog("allfile : " + String.valueOf(allFileSize));
						
						setWindowText(2, getScanCntString(0));
						setWindowText(3, getInfectCntString(0));
						ProgBar.setMax(allFileSize);
					}
				}
				else if(Action.equals("com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_PROG_UPDATE")) {
					int progCnt = intent.getIntExtra("KEY_PROG_UPDATE_CNT",-1);
					if(progCnt >=0)
						ProgBar.setProgress(progCnt);
				}
			}			
		}
	}
	
	public void judgeNotificationAfterScanFinish() {
		if(recentScreenOnForeGround == false) {
			if(judgeDetail()) {
				showNotification();
			}
		}
	}
	
	/**
	 * Returns false only when the top activity of the first running task belongs to this package
	 * and the last main tab is 1. A null or empty task list, a null component or a null package
	 * name all return true.
	 */
	public boolean judgeDetail() {
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runTask = am.getRunningTasks(1);
		if(runTask != null) {
			if(runTask.size() != 0) {
				ComponentName comp = runTask.get(0).topActivity;
				if(comp == null) {
					return true;
				}
				else {
					String packName = comp.getPackageName();
					
					if(packName == null)
						return true;
					else {
						if(packName.equals(AYApp.getInstance().getPackageName())) {
							if(AYApp.getInstance().getLastMainTabActivity() == 1) {
								return false;
							}
							else {
								return true;
							}
						}
						else {
							return true;
						}
					}
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Example: 3,725,000 ms gives h 1, m 2, s 5, shown as "01:02:05"; 125,000 ms gives "02:05".
	 */
	public String makeTimeString(long elapse) {
		long h, m, s;
		h = elapse/(60*60*1000);
		m = (elapse - h*60*60*1000)/(60*1000);
		s = (elapse - h*60*60*1000 - m*60*1000)/1000;
		
		String timeText;
		if(h != 0) 
		    timeText = String.format("%02d:%02d:%02d", h, m, s);
		else
			timeText = String.format("%02d:%02d", m, s); //h가 0이면 분:초로만 표시
		
		return timeText;
	}
	
	public void cancelLastNotification() {
		NotificationManager notificationManager = (NotificationManager)AYApp.getInstance().getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(AYApp.getInstance().getScanNotificationID());
	}
	
	public void showNotification() {
		// The elapsed time is read from the chronometer base and cached, so the next onResume can
		// show it through setCachedScanTime.
		String timeText = makeTimeString(SystemClock.elapsedRealtime() - TextElapse.getBase());
		AYApp.getInstance().getDBPreference().getCachedScanTime().setValue(timeText);
		
		Intent actintent = new Intent(this, AYScannerLauncher2.class);
		actintent.putExtra("KEY_SET_STATE", 1);
		actintent.putExtra("KEY_SET_SUBSTATE", 1);
		// The owner string matches the one onIntentDataReceived checks, so tapping the
		// notification delivers ScanData as if the service had sent it.
		actintent.putExtra("KEY_SET_DATAOWNER", "AYScanService");
		actintent.putExtra("KEY_SET_DATA_TYPE", 0); //for scanitem
		actintent.putExtra("KEY_SET_DATA", ScanData); //for scanitem
		NotificationMessage(Notification.FLAG_AUTO_CANCEL | Notification.FLAG_INSISTENT, actintent);
		
		isItNotificationMaked = true; //이하의 정리까지 끝날 경우 true로 바꿔 noti가 떳음을 알린다.
	}
	
	/**
	 * Cancels the notification under the current id, increments the id, and posts under the new
	 * one. FLAG_CANCEL_CURRENT replaces any earlier pending intent so the new extras are used.
	 */
	public void NotificationMessage(int flags, Intent intent) {
		NotificationManager notificationManager = (NotificationManager)AYApp.getInstance().getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(AYApp.getInstance().getScanNotificationID());
		AYApp.getInstance().IncScanNotificationID();
		
		Notification notification = new Notification(R.drawable.icon, this.getString(R.string.label_background_scan_finish_body), AYEtcUtilMgr.getCurrentTime());
		notification.flags = flags;
		
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		notification.setLatestEventInfo(this, this.getString(R.string.label_background_scan_finish_title), this.getString(R.string.label_background_scan_finish_body), pendingIntent);
		
		notificationManager.notify(AYApp.getInstance().getScanNotificationID(), notification);
	}
}
