/*
 * Background service that, once told to refresh, scores the installed apps and then polls the
 * foreground app, opening a warning screen for apps the scorer rates as risky. A refresh broadcast
 * stops any running calculation and worker, then runs an AYProgScoreCalculator task on a fresh
 * list. When that task ends normally, its callback drops excluded and uninstalled apps, indexes
 * the rest by package name and starts the worker thread. The worker hands foreground lookups and
 * activity launches to the handler and shares topPackName and topPackisItWarning with those posted
 * runnables.
 */
package com.dorvira.alyac;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.ui.AYSpectorWarningActivity;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class AYSpectorService extends Service {

	class messageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Refresh first ends the old task and interrupts the old worker, since refresh()
			// replaces both fields and the old thread would otherwise keep polling alongside the
			// new one.
			if (intent.getAction().equals(ACTION_FINISH)) {
				doFinish();
			}
			else if( intent.getAction().equals(ACTION_REFRESH)){
				if( getAppTask != null ){
					getAppTask.doFinish();
				}
				if( workerThread != null )
					workerThread.interrupt();
				refresh();

			}
		}
	}

	public void doFinish() {
		if (getAppTask != null)
			getAppTask.doFinish();
		if (workerThread != null)
			workerThread.interrupt();
		stopSelf();
	}

	// checks the foreground app every five minutes and shows a warning for risky ones
	class specThread extends Thread {
		@Override
		public void run() {
			while (true) {
				try {
					// 5 * 1000 * 60 ms is 300,000 ms, and an interrupt during the sleep ends the
					// thread.
					Thread.sleep(5 * 1000 * 60l);
				} catch (InterruptedException e) {
					return;
				}
				// BEGIN before the post, RELEASE at the end of the posted runnable and WAIT after
				// the post pair this thread with the handler's thread around the shared fields.
				AYEtcUtilMgr.BEGIN_SEMAPHORE(sema);
				handler.post(new Runnable() {
					@Override
					public void run() {
						topPackName = getForeGroundPackage();
						topPackisItWarning = isWarningPackage(topPackName);
						AYEtcUtilMgr.RELEASE_SEMAPHORE(sema);
					}
				});
				AYEtcUtilMgr.WAIT_SEMAPHORE(sema);
				// Null means every running task's top activity belongs to this app, so there is
				// nothing to check this round.
				if( topPackName == null )
					continue;
				// An interrupt arriving outside the sleep is caught here, after the lookup, so a
				// finished or refreshed worker stops before opening a warning.
				if( workerThread.isInterrupted() ){
					return;
				}
				AYLogUtilMgr.printLog(topPackName);
				if (topPackisItWarning) {
					AYEtcUtilMgr.BEGIN_SEMAPHORE(sema);
					handler.post(new Runnable() {
						@Override
						public void run() {
							// 경고창 띄우기
							Intent intents = new Intent(AYSpectorService.this,
									AYSpectorWarningActivity.class);

							// A service has no activity task of its own, so the warning activity
							// has to be launched with NEW_TASK.
							intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intents.putExtra(
									AYSpectorWarningActivity.KEY_PACKNAME,
									topPackName);
							startActivity(intents);
							AYEtcUtilMgr.RELEASE_SEMAPHORE(sema);
						}
					});
					AYEtcUtilMgr.WAIT_SEMAPHORE(sema);

				}
			}
		}
	}

	AYTask getAppTask;
	messageReceiver receiver;

	String topPackName = null;
	boolean topPackisItWarning = false;
	/**
	 * Created when the service is instantiated on the main thread, so posted runnables run on the
	 * main looper.
	 */
	Handler handler = new Handler();
	Semaphore sema = new Semaphore(1);

	public static final String ACTION_FINISH = "AYSpectorService.ACTION_FINISH"; // 종료 액션
	public static final String ACTION_REFRESH = "AYSpectorService.ACTION_REFRESH";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	ArrayList<AYProgScoreCalculator.AppInfoDetail> appInfos = null;
	Map<String, Integer> appInfosIndexer = null;

	Map<String,Integer> appExMap = null;
	ArrayList<AYPackExPackage>appEx = null; 
	
	@Override
	public void onCreate() {
		super.onCreate();
		receiver = new messageReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction(ACTION_FINISH);
		intentfilter.addAction(ACTION_REFRESH);
		registerReceiver(receiver, intentfilter);

		// Without the DB preferences the service stops itself right after registering its
		// receiver, and onDestroy then unregisters it.
		if (AYApp.getInstance().getDBPreference() == null) {
			stopSelf();
		}
		return;
	}

	public void refresh(){
		// The worker is created here but only started in onTaskFinished, once the list and index
		// that isWarningPackage reads are ready.
		workerThread = new specThread();
		
		appInfos = new ArrayList<AYProgScoreCalculator.AppInfoDetail>();
		AYProgScoreCalculator calculator = new AYProgScoreCalculator(
				appInfos, false, 0);		
		
		getAppTask = new AYTask(new Handler()).
				setTaskListener(new AYTaskStatusListener() {
							
					@Override
					public void onReceiveMessage(Intent intent) {
								
					}
							
					@Override
					public void onOperationStart(int nLabel) {

					}
								
						@Override
							public void onOperationEnd(int nLabel) {
							} 
														
							@Override
							public void onTaskFinished(boolean ForceFinish) {
								// A forced finish returns before the index is rebuilt and before
								// the new worker starts.
								if( ForceFinish )
									return;
								
								appInfosIndexer = new HashMap<String,Integer>();
								
								
								
								AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");
								AYBigTableTable.convertor<AYPackExPackage> con = new AYBigTableTable.convertor<AYPackExPackage>();
								appEx = con.getData(exTable.getData());
								// Values are positions in appEx, but only the keys are used here.
								// This app's own package is added so that its own entry is dropped
								// from the list.
								appExMap = new HashMap<String,Integer>();
								for(int i = 0; i < appEx.size(); i++ ){
									AYPackExPackage now = appEx.get(i);
									appExMap.put(now.getPackageName(), i);
								}	
								appExMap.put(AYApp.getInstance().getPackageName(),0);
								// outChk marks the entries to drop: excluded packages and packages
								// the PackageManager no longer finds. For example, apps [a, b, c]
								// with a excluded and c uninstalled leave [b] and an index {b: 0}.
								boolean[] outChk = new boolean[appInfos.size()];
								
								for(int i = 0; i < appInfos.size(); i++ ){
									String packName = appInfos.get(i).getAppPackName();
									if( appExMap.containsKey(packName)){
										outChk[i]=  true;
									}
								}
								
								PackageManager pm = getPackageManager();
								for(int i = 0; i < appInfos.size(); i++ ){
									String packName = appInfos.get(i).getAppPackName();
									try {
										pm.getPackageInfo(packName,0);
									} catch (PackageManager.NameNotFoundException e) {
										outChk[i] = true;
									}
								}
								
								ArrayList<AYProgScoreCalculator.AppInfoDetail> realApp = new ArrayList<AYProgScoreCalculator.AppInfoDetail>();
								for(int i = 0; i < appInfos.size(); i++ ){
									if( !outChk[i] )
										realApp.add(appInfos.get(i));
								}
								appInfos = realApp;
								for(int i = 0; i < appInfos.size(); i++ ){
									AYProgScoreCalculator.AppInfoDetail now = appInfos.get(i);
									appInfosIndexer.put(now.getAppPackName(),i);
								}
								workerThread.start();
								
							}
						})
				.pushOperation(calculator).startAsyncTask();		
	}
	
	
	
	@Override
	public void onDestroy() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		if (getAppTask != null)
			getAppTask.doFinish();
		if (workerThread != null)
			workerThread.interrupt();
		super.onDestroy();
	}

	public specThread workerThread = null;

	public String getForeGroundPackage() {

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		String packageName = null;
		// Walks up to 20 running tasks, most recent first, and returns the first top-activity
		// package that is not this app.
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(20);
		for( ActivityManager.RunningTaskInfo now :taskInfo ){
			packageName = now.topActivity.getPackageName();
			if( !packageName.equals(AYApp.getInstance().getPackageName()) )
				return packageName;
		}
		return null;
	}

	public boolean isWarningPackage(String packName) {
		// Relies on appInfosIndexer having been built by onTaskFinished before the worker starts.
		// Unknown packages are not warned about.
		if (!appInfosIndexer.containsKey(packName)) {
			return false;
		}
		AYProgScoreCalculator.AppInfoDetail item = appInfos.get(appInfosIndexer.get(packName));
		// Only kinds 1 and 2 trigger a warning. Kinds 0, 3 and 5, and any other value, fall
		// through to false.
		switch (AYProgScoreCalculator.getKindOfPackage(item)) {
		case 0:
		case 3:
		case 5:
			break;
		case 1:
		case 2:
			return true;
		}
		
		
		return false;
	}
}
