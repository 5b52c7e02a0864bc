/*
 * Deletes detected threats and reports each outcome. Files are deleted on the spot, and installed
 * packages are handed to an uninstaller. Each item lands in one of three result lists, and file
 * outcomes are posted as progress events and saved in one batch database update. Package outcomes
 * arrive later through appRemove, which finds the stored record in installedItemsByPackage. A
 * finish event carrying the three lists is posted either right after the loop, when no package was
 * queued, or when the uninstaller calls appRemoverFinish.
 */
package antivirus.scan3;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.ThreatRecord;
import app.antivirus.detected.VirusDetectedSubItem;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.log.Logger2;
import appremove.AppRemoveListener;
import app.util4.PackageUtils;
import app.util4.UriPermissionUtil;
import event.bus.EventBuses;
import event.bus.EventTarget;
import sysinfo.db.SysInfoDatabase;
import com.dorvira.alyac.app_manage.module.uninstall.AppUninstaller;

public final class AntivirusCleanRequest implements AppRemoveListener {
	public final Context context;
	public final FragmentManager fragmentManager;
	/**
	 * Holds VirusDetectedSubItem objects; the raw type is why cleanItems and appRemove cast each
	 * element.
	 */
	public List pendingItems = new ArrayList();
	public final ArrayList cleanedItems = new ArrayList();
	public final ArrayList skippedItems = new ArrayList();
	public final ArrayList failedItems = new ArrayList();

	/**
	 * Filled by cleanItems before the uninstaller starts, then read by appRemove to find the
	 * record whose clean state it updates.
	 */
	public final HashMap installedItemsByPackage;


	public AntivirusCleanRequest(Context context, FragmentManager fragmentManager, List items) {
		// A null list is rejected, but an empty list is accepted; cleanItems then posts the finish
		// event at once.
		if (items == null) throw new IllegalArgumentException("Request requestUnInstall Item empty!");
		this.context = context;
		pendingItems = items;
		this.fragmentManager = fragmentManager;
		installedItemsByPackage = new HashMap();
	}


	public static void postCleanProgress(VirusDetectedSubItem item, CleanResult result) {
		ParamMap parameters = new ParamMap(AntivirusCleanRequest.class);
		parameters.put(ParamKey.AntiVirusCleanProgressItem, item);
		parameters.put(ParamKey.AntiVirusCleanProgressResult, result);
		EventBuses.postTo(EventType.AntiVirusCleanProgress, parameters, EventTarget.toProgressFragments);
	}


	public final void postCleanFinish() {
		ParamMap parameters = new ParamMap(AntivirusCleanRequest.class);
		parameters.put(ParamKey.AntiVirusCleanItemList, cleanedItems);
		parameters.put(ParamKey.AntiVirusNoneCleanItemList, skippedItems);
		parameters.put(ParamKey.AntiVirusFailCleanItemList, failedItems);
		EventBuses.postTo(EventType.AntiVirusCleanFinish, parameters, EventTarget.toProgressFragments);
	}


	/**
	 * Always returns true. Each item takes one of two paths, and the finish event is posted here
	 * or later by appRemoverFinish.
	 */
	public final boolean cleanItems() {
		if (pendingItems == null || pendingItems.isEmpty()) {
			postCleanFinish();
			return true;
		}

		ArrayList packageUninstalls = new ArrayList();
		ArrayList updateItems = new ArrayList();

		for (Object pendingItem : pendingItems) {
			VirusDetectedSubItem detectedSubItem = (VirusDetectedSubItem) pendingItem;
			AntiVirusOnAccessScanDetectedItem item = detectedSubItem.getVirusInfo();
			// Every pending item is reported as a DELETE action, including packages whose
			// uninstall may later be skipped.
			DetectionReporter.INSTANCE.addDetectedActionStatisticsModel(item, DetectionReporter.UserAction.DELETE);
			CleanResult res;
			boolean ok;
			// Installed packages skip the progress post, timestamp and batch update here; their
			// outcome comes through appRemove. An installed item with an empty package name falls
			// through to the file path.
			if (item.isInstalledPackage && !TextUtils.isEmpty(item.packName)) {
				// 설치된 앱은 Uninstaller에서 처리한다
				packageUninstalls.add(item.packName);
				installedItemsByPackage.put(item.packName, item);
				continue;
			} else {
				String path = item.targetPath;
				File f = new File(path);
				Context ctx = context;
				// Starting at true means a file that no longer exists counts as cleaned.
				ok = true;
				if (f.exists()) {
					// Plain delete is tried first; if it fails and the storage access framework is
					// in use, the absolute path is deleted through it, and a SecurityException
					// counts as failure.
					if (f.canWrite() || UriPermissionUtil.checkUseStorageAccessFramework()) {
						ok = f.delete();
						if (!ok && UriPermissionUtil.checkUseStorageAccessFramework()) {
							try {
								ok = UriPermissionUtil.delete(ctx, f.getAbsolutePath());
							} catch (SecurityException e) {
								Logger2.exception(e);
								ok = false;
							}
						}
					} else {
						ok = false;
					}
				}
				if (ok) {
					cleanedItems.add(detectedSubItem);
					// lastCleanType 1 marks a cleaned record and 0 a failed one;
					// AntivirusScanManager.isAllFailedItem reads these together with failCause.
					item.lastCleanType = 1;
					res = CleanResult.Success;
				} else {
					failedItems.add(detectedSubItem);
					// failCause stays 0 unless the path is external and has no persisted URI
					// permission, in which case it becomes 2.
					int failCause = 0;
					if (UriPermissionUtil.isExternalPath(ctx, path)) {
						boolean isPersistedUri = UriPermissionUtil.checkPersistedUriPermissions(ctx, path);
						if (!isPersistedUri) {
							failCause = 2;
						}
					}
					item.lastCleanType = 0;
					item.failCause = failCause;
					res = CleanResult.Fail;
				}
				postCleanProgress(detectedSubItem, res);
			}
			item.updateTime = System.currentTimeMillis();
			updateItems.add(item);
		}

		// Only file items reach this list, so packages are not written in this transaction.
		if (!updateItems.isEmpty()) {
			ModelAdapter<AntiVirusOnAccessScanDetectedItem> adapter = FlowManager.getModelAdapter(AntiVirusOnAccessScanDetectedItem.class);
			FastStoreModelTransaction transaction = FastStoreModelTransaction.updateBuilder(adapter).addAll(updateItems).build();
			FlowManager.getDatabase(SysInfoDatabase.class).executeTransaction(transaction);
		}

		if (packageUninstalls.isEmpty()) {
			postCleanFinish();
			return true;
		}

		// This object is the uninstaller's listener, so appRemove and appRemoverFinish run as
		// packages are processed.
		new AppUninstaller(fragmentManager, AppUninstaller.UninstallType.Treatment, packageUninstalls, this).startUninstaller();
		return true;
	}


	@Override
	public void appRemove(String packName, boolean fromFastScan) {
		boolean skiped = PackageUtils.isInstalledActivities(context, packName);
		ThreatRecord item = (ThreatRecord) installedItemsByPackage.get(packName);
		VirusDetectedSubItem subItem = null;
		for (VirusDetectedSubItem subItem1 : (List<VirusDetectedSubItem>) pendingItems) {
			if (packName.equalsIgnoreCase(subItem1.getVirusInfo().packName)) {
				subItem = subItem1;
				break;
			}
		}
		final CleanResult res;
		if (skiped) {
			skippedItems.add(subItem);
			res = CleanResult.None;
		} else {
			cleanedItems.add(subItem);
			item.lastCleanType = 1;
			item.updateTime = System.currentTimeMillis();
			item.update();
			res = CleanResult.Success;
		}
		postCleanProgress(subItem, res);
	}


	@Override
	public void appRemoverFinish() {
		postCleanFinish();
	}
}
