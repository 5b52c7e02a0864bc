/*
 * Works through queued scan results and removes each one. Items of mal type 1 are uninstalled by
 * opening the system delete screen for their package on the handler thread; any other item is
 * deleted as a file. Each success goes to the intent receiver as an ACTION_MALWARE_UPDATE intent,
 * and each failure as a running count under the none-clean or cannot-clean action. Items must be
 * queued with pushCleanItem before doSomething runs.
 */
package com.dorvira.alyac.engine.scan;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.types.AYScanScannedSubItem;
import com.dorvira.alyac.task.AYOpeartionBase;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.io.File;
import java.util.ArrayList;

public class AYPatternCleaner extends AYOpeartionBase {

	/**
	 * Items queued by pushCleanItem, processed in insertion order by doSomething.
	 */
	ArrayList<AYScanScannedSubItem> lst = new ArrayList<AYScanScannedSubItem>();

	public final static String ACTION_MALWARE_UPDATE = "ACTION_MALWARE_UPDATE";
	public final static String KEY_MALWARE_UPDATE_NAME = "KEY_MALWARE_UPDATE_NAME";
	public final static String KEY_MALWARE_UPDATE_LOCATION = "KEY_MALWARE_UPDATE_LOCATION";

	public final static String ACTION_NONE_CLEAN_UPDATE = "ACTION_NONE_CLEAN_UPDATE";
	public final static String KEY_NONE_CLEAN_CNT = "KEY_NONE_CLEAN_CNT";

	public final static String ACTION_CANNOT_CLEAN_UPDATE = "ACTION_CANNOT_CLEAN_UPDATE";
	public final static String KEY_CANNOT_CLEAN_CNT = "KEY_CANNOT_CLEAN_CNT";

	/**
	 * Per-run failure counts: noneCleanCnt for packages still installed after the uninstall
	 * prompt, cannotCleanCnt for files that could not be deleted.
	 */
	int noneCleanCnt = 0;
	int cannotCleanCnt = 0;

	String lastCleaningPath = null;

	/***
	 * method for pushing item. These items will be used for cleaning.
	 */
	public void pushCleanItem(AYScanScannedSubItem it) {
		lst.add(it);
	}

	String lastApkPackName = null;

	@Override
	public boolean doSomething() {

		// Reset on each run, so the counts sent during a run start again at 1.
		noneCleanCnt = 0;
		cannotCleanCnt = 0;

		for (final AYScanScannedSubItem now : lst) {

			if (getRunning() == false)
				return false; /**
							 * stop when the operation is no longer running.
							 */

			checkPaused();


			lastCleaningPath = now.getTargetPath();

			if (now.getMalType() == 1) {

				String chkPackName = now.getPackName();

				if (chkPackName != null) {
					// Falls back to the malware name when the item carries no package name.
					lastApkPackName = chkPackName;
				} else {
					lastApkPackName = now.getMalName();
				}

				/* Request the uninstall on the handler thread and wait for it. */
				AYEtcUtilMgr.BEGIN_SEMAPHORE(getHandlerHelper());
				// The runnable reads the lastApkPackName field when it runs on the handler thread,
				// not a copy taken at post time.
				getHandler().post(new Runnable() {

					@Override
					public void run() {
						Uri unistallUri = Uri.parse("package:"
								+ lastApkPackName);
						Intent intent = new Intent(
								Intent.ACTION_DELETE, unistallUri);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						AYApp.getInstance().startActivity(intent);

					}
				});
				AYEtcUtilMgr.WAIT_SEMAPHORE(getHandlerHelper());
				
				// If getPackageGids succeeds, the package is still installed and counts as not
				// cleaned; NameNotFoundException means it is gone, and it is reported clean.
				try {
					AYApp.getInstance().getPackageManager()
							.getPackageGids(lastApkPackName);
					setNoneCleanCnt(++noneCleanCnt);
				} catch (PackageManager.NameNotFoundException e) {
					setClean(lastApkPackName, lastCleaningPath);
				}
			} else {

				File malwareTobeDeleted = new File(now.getTargetPath());

				// A non-writable file, a false return from delete, or an exception each raise
				// cannotCleanCnt; the count sent is cumulative, so two failures send 1 and then 2.
				if (malwareTobeDeleted.canWrite()) {
					try {
						if (malwareTobeDeleted.delete()) {
							setClean(now.getMalName(), now.getTargetPath());
						} else {
							setCannotCleanCnt(++cannotCleanCnt);
						}
					} catch (Exception e) {
						setCannotCleanCnt(++cannotCleanCnt);
					}
				} else {
					setCannotCleanCnt(++cannotCleanCnt);
				}

			}

		}

		return true;
	}

	public void setClean(String malName, String malPath) {
		Intent msg = new Intent(ACTION_MALWARE_UPDATE);
		msg.putExtra(KEY_MALWARE_UPDATE_NAME, malName);
		msg.putExtra(KEY_MALWARE_UPDATE_LOCATION, malPath);

		getIntentReceiver().onIntentReceived(msg);
	}

	public void setNoneCleanCnt(int nCnt) {
		Intent msg = new Intent(ACTION_NONE_CLEAN_UPDATE);
		msg.putExtra(KEY_NONE_CLEAN_CNT, nCnt);

		getIntentReceiver().onIntentReceived(msg);
	}

	public void setCannotCleanCnt(int nCnt) {
		Intent msg = new Intent(ACTION_CANNOT_CLEAN_UPDATE);
		msg.putExtra(KEY_CANNOT_CLEAN_CNT, nCnt);

		getIntentReceiver().onIntentReceived(msg);
	}
}
