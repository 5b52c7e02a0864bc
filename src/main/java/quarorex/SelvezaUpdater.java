/*
 * Drives updates of the local SMS engine database and reports progress on the default EventBus.
 * Each sync method posts a TOTAL start, then a start for its step, runs the Selveza call, then
 * posts finish events for the step and for TOTAL. Subscribers therefore see nested start/finish
 * pairs. initialize must run before any other method, and getCanceler reads cancellation from the
 * same Selveza instance.
 */
package quarorex;

import android.content.Context;

import com.dorvira.alyac.engine.sms.Selveza;

import java.util.Objects;

import net.rentarex.BaseHttpClient;

import task.Canceler;
import task.HasCanceler;

import org.greenrobot.eventbus.EventBus;

public enum  SelvezaUpdater implements HasCanceler {
	INSTANCE;

	private Selveza mSelveza;
	private EventBus mEventBus;

	private void sendFinishNotifyInfo(SyncNotifyInfo.NotifyType notifyType, int result, int count) {
		Objects.toString(notifyType);
		SyncNotifyInfo  finishInfo = new SyncNotifyInfo();
		// The cancel flag is sampled when the finish event is built, so a cancel requested during
		// the step shows up in that step's finish and in the later TOTAL finish.
		boolean isCancel=getCanceler().isCancelled();
		finishInfo.finish = true;
		finishInfo.start = false;
		finishInfo.cancel = isCancel;
		finishInfo.type = notifyType;
		finishInfo.setResult(result);
		finishInfo.setCount(count);
		mEventBus.post(finishInfo);
	}

	private void sendStartNotifyInfo(SyncNotifyInfo.NotifyType notifyType) {
		Objects.toString(notifyType);

		// setStart(true) also sets finish to false.
		SyncNotifyInfo  finishInfo = new SyncNotifyInfo();
		finishInfo.setStart(true);
		finishInfo.type = notifyType;
		mEventBus.post(finishInfo);
	}

	/**
	 * Returns the raw checkNewLocalDB code. For example, a return of 2 posts finish events with
	 * count 1, and any other code posts them with count 0.
	 */
	public int syncIsNewUpdating(boolean enableLTE) {
		SyncNotifyInfo.NotifyType   topMostNotifyType = SyncNotifyInfo.NotifyType.TOTAL;
		sendStartNotifyInfo(topMostNotifyType);

		SyncNotifyInfo.NotifyType  notifyType = SyncNotifyInfo.NotifyType.IS_NEW_UPDATING;
		sendStartNotifyInfo(notifyType);

		mSelveza.setUseLteForUpdateLocalDB(enableLTE);
		// 2: a newer local DB is available
		int ret = mSelveza.checkNewLocalDB();
		// The same result and count go to both the step event and the TOTAL event.
		sendFinishNotifyInfo(notifyType, ret, ret==2 ? 1 : 0);
		sendFinishNotifyInfo(topMostNotifyType, ret, ret==2 ? 1 : 0);
		return ret;
	}

	public boolean syncUpdate(boolean enableLTE) {
		SyncNotifyInfo.NotifyType  topMostNotifyType = SyncNotifyInfo.NotifyType.TOTAL;
		sendStartNotifyInfo(topMostNotifyType);

		SyncNotifyInfo.NotifyType  updateNotifyType = SyncNotifyInfo.NotifyType.DO_UPDATE;
		sendStartNotifyInfo(updateNotifyType);

		mSelveza.setUseLteForUpdateLocalDB(enableLTE);
		// 0: update succeeded
		int ret = mSelveza.updateLocalDB();
		sendFinishNotifyInfo(updateNotifyType, ret, ret==0?1:0);
		sendFinishNotifyInfo(topMostNotifyType, ret, ret==0?1:0);
		return ret==0 ? true : false;
	}

	/**
	 * Checks first and updates only on code 2. On 2 it runs updateLocalDB and returns true only if
	 * that returns 0. On 1 it posts TOTAL finish with count 0 and returns true without updating.
	 * Any other check code returns false.
	 */
	public boolean syncUpdateIfNeedUpdate(boolean enableLTE) {
		boolean	rc=false;
		mSelveza.setUseLteForUpdateLocalDB(enableLTE);
		SyncNotifyInfo.NotifyType   topMostNotifyType = SyncNotifyInfo.NotifyType.TOTAL;
		sendStartNotifyInfo(topMostNotifyType);

		SyncNotifyInfo.NotifyType  notifyType = SyncNotifyInfo.NotifyType.IS_NEW_UPDATING;
		sendStartNotifyInfo(notifyType);

		// check if update needed
		int  checkNewDB = mSelveza.checkNewLocalDB();
		sendFinishNotifyInfo(notifyType, checkNewDB, checkNewDB==2?1:0);
		// In the update branch, the TOTAL finish carries the update's result, not the check's.
		if ( checkNewDB == 2 ) {
			// do update
			SyncNotifyInfo.NotifyType  updateNotifyType = SyncNotifyInfo.NotifyType.DO_UPDATE;
			sendStartNotifyInfo(updateNotifyType);
			int ret = mSelveza.updateLocalDB();
			sendFinishNotifyInfo(updateNotifyType, ret, ret==0?1:0);
			sendFinishNotifyInfo(topMostNotifyType, ret, ret==0?1:0);
			rc = ret==0 ? true : false;
		}
		else {
			// The TOTAL finish here carries the check code and always a count of 0.
			sendFinishNotifyInfo(topMostNotifyType, checkNewDB, 0);
			// 1: local DB is already the latest
			return checkNewDB == 1;
		}
		return rc;
	}



	public void initialize(Context context) {
		mSelveza = new Selveza(context);
		mEventBus = EventBus.getDefault();
	}

	public void setSatelliteConnector(BaseHttpClient httpClient) {
		mSelveza.setSatelliteConnector(httpClient);
	}

	/**
	 * The cancellation state lives in mSelveza, so initialize must run first.
	 */
	@Override
	public Canceler getCanceler() {
		return mSelveza.getThreadCanceler();
	}

	/**
	 * Cancellation is requested by disconnecting the engine's DB update. The cancel flag seen by
	 * subscribers comes from getCanceler when the finish event is built.
	 */
	public void requestCancel() {
		mSelveza.disconnectDBUpdate();
	}

	public void setUseLteForUpdate(boolean enableLTE) {
		mSelveza.setUseLteForUpdateLocalDB(enableLTE);
	}
}
