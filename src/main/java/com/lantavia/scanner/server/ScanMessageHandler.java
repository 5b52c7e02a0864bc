/*
 * Runs scan requests for BDScanService on a shared executor and tracks each running task by
 * request id so it can be cancelled later. Code 1 starts a PackageScanTask whose callback is bound
 * to the request id and the sender's replyTo. Code 2 cancels and forgets that task. Code 0
 * initialises the antimalware process. The bundle is parsed into ScanRequestParams for every
 * message, including codes that do not use it.
 */
package com.lantavia.scanner.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lantavia.scanner.CustomizableAsyncTask;

/**
 * Messages handler to service - treat direct commands
 */
public final class ScanMessageHandler extends Handler {

	public final BDScanService scanServer;

	public ScanMessageHandler(BDScanService service)
	{
		this.scanServer = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Bundle msgData = msg.getData();
		ScanRequestParams params = new ScanRequestParams(msgData);

		switch (msg.what)
		{
			case 1: // start scan
				BDScanService.GlueCallback callback = new BDScanService.GlueCallback(this.scanServer, params.requestId, msg.replyTo);
				PackageScanTask scanTask = new PackageScanTask(this.scanServer, params, callback);
				scanTask.executeOnExecutor(BDScanService.getAsyncExecutor());
				// The task is registered only after it has been queued, and it is stored under its
				// request id so that a later stop message can find it.
				BDScanService.getRunningThreadsMap(scanServer).put(params.requestId, scanTask);
				break;
			case 2: // stop scan
				// The map's values come back untyped, so the stored task is cast to
				// CustomizableAsyncTask before it is cancelled.
				CustomizableAsyncTask runningTask = (CustomizableAsyncTask) BDScanService.getRunningThreadsMap(scanServer).get(params.requestId);
				if (runningTask != null)
					runningTask.cancel(true);
				// The entry is removed even when no task was found, so stopping an unknown id
				// leaves the map unchanged.
				BDScanService.getRunningThreadsMap(scanServer).remove(params.requestId);
				break;
			case 0:
				String nimbusId = msgData.getString("nimbus_id");
				this.scanServer.initAntimalwareProcess(nimbusId);
				break;
			default:
				super.handleMessage(msg);
				break;
		}
	}
}
