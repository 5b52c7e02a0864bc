// Stand-in for the scan SDK's record of one app's last scan (the SDK is not to be had): where the scan came from and what it found.
package com.dorvira.sdk.data.model;

public class ScanRecord {
    private String source;
    private String detail;

    public ScanRecord(String source, String detail) {
        this.source = source;
        this.detail = detail;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
