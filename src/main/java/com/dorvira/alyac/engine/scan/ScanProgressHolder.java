package com.dorvira.alyac.engine.scan;

/** The scan's progress: files checked out of the files counted, in percent (0 to 100). */
public class ScanProgressHolder {
    private final ScanOptions options;
    private int total;
    private int checked;

    ScanProgressHolder(ScanOptions options) {
        this.options = options;
    }

    void setTotal(int total) {
        this.total = total;
    }

    void setChecked(int checked) {
        this.checked = checked;
    }

    int getProgress() {
        if (total <= 0) {
            return 0;
        }
        return Math.min(100, (int) (checked * 100L / total));
    }
}
