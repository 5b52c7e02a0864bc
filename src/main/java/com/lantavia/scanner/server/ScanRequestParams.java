/*
 * Describes one scan request, with its scan type, flags, target list, telemetry text and debug
 * switch, and converts it to and from a Bundle for Messenger transport. The first constructor
 * gives the request a fresh id from generateRequestId, and the Bundle constructor restores the id
 * that was sent. The package-private fields are read directly by BDFalxService.startScan.
 */
package com.lantavia.scanner.server;

import android.os.Bundle;

import java.util.ArrayList;

public class ScanRequestParams extends AbstractScanRequestParams {

    public ArrayList<String> packages;
    String telemetryMetadata;
    int scanType;
    int scanFlags;
    boolean isDebug;

    public ScanRequestParams(int scanType, int scanFlags, ArrayList<String> packages, String telemetryMetadata, boolean isDebug) {
        // Each new request gets its own id, which later stop and response messages use to find the
        // task.
        requestId = generateRequestId();
        this.scanType = scanType;
        this.scanFlags = scanFlags;
        this.packages = packages;
        this.telemetryMetadata = telemetryMetadata;
        this.isDebug = isDebug;
    }

    @Override
    public Bundle toBundle() {
        Bundle res = new Bundle();
        res.putInt("request_id", requestId);
        res.putInt("scan_type", scanType);
        res.putInt("scan_flags", scanFlags);
        // The list is stored under "target", the same key the Bundle constructor and the callbacks
        // use.
        res.putStringArrayList("target", packages);
        res.putString("telemetry_metadata", telemetryMetadata);
        res.putBoolean("is_debug", isDebug);
        return res;
    }

    /**
     * Missing keys read back as 0, false or null, so a Bundle without "target" leaves packages
     * null.
     */
    public ScanRequestParams(Bundle bundle) {
        this.requestId = bundle.getInt("request_id");
        this.scanType = bundle.getInt("scan_type");
        this.scanFlags = bundle.getInt("scan_flags");
        this.packages = bundle.getStringArrayList("target");
        this.telemetryMetadata = bundle.getString("telemetry_metadata");
        this.isDebug = bundle.getBoolean("is_debug");
    }
}
