/*
 * Dispatches messages sent to BDFalxService by their what code: 1 starts a scan, 2 stops one, 1005
 * delivers a legacy scan response, and 0 initialises the process. For codes 1, 2 and 1005 the
 * message bundle is parsed into a params object, and the request id is logged through
 * BDUtils.logToFirebase before the matching static handler on the service is called. Any other
 * code is passed to the base Handler.
 */
package com.lantavia.scanner.server;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bd.android.shared.BDUtils;

import java.util.Locale;

/**
 * Messages handler to service - treat direct commands
 */
public final class FalxMessageHandler extends Handler {

	public final BDFalxService scanServer;

	public FalxMessageHandler(BDFalxService service)
	{
		this.scanServer = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		Bundle msgData = msg.getData();

		switch (msg.what)
		{
			case 1: // start scan
				// The sender's reply Messenger is stored on the service before handleStartScan
				// runs, so the reply target is set when the scan starts; each start message
				// overwrites the caller from any earlier one.
				this.scanServer.mCaller = msg.replyTo;

				ScanRequestParams params = new ScanRequestParams(msgData);
				BDUtils.logToFirebase(BDFalxService.currentReporter(), String.format(Locale.ENGLISH, "BDFalxService MSG_START_SCAN for %d", params.requestId));
				BDFalxService.handleStartScan(this.scanServer, params);

				break;
			case 2: // stop scan
				// Stopping needs only the request id, so the parsed bundle is used through its
				// AbstractScanRequestParams type.
				AbstractScanRequestParams requestParams = new ScanRequestParams(msgData);
				BDUtils.logToFirebase(BDFalxService.currentReporter(), String.format(Locale.ENGLISH, "BDFalxService MSG_STOP_SCAN for %d", requestParams.requestId));
				BDFalxService.handleStopScan(this.scanServer, requestParams.requestId);
				break;
			case 1005: // legacy scan response
				LegacyResponseParams res = new LegacyResponseParams(msgData);
				BDUtils.logToFirebase(BDFalxService.currentReporter(), String.format(Locale.ENGLISH, "BDFalxService MSG_LEGACY_SCAN_RESPONSE for %d", res.requestId));
				BDFalxService.handleLegacyScanResponse(this.scanServer, res.requestId, res.result);
				break;
			case 0:
				// Bundle.getString returns null when the key is absent, and that null is passed on
				// unchanged.
				String nimbusId = msgData.getString("nimbus_id");
				BDFalxService.handleInitProcess(this.scanServer, nimbusId);
				break;
			default:
				super.handleMessage(msg);
				break;
		}
	}
}
