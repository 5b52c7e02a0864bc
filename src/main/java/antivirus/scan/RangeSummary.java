package antivirus.scan;

import android.graphics.drawable.Drawable;

/**
 * Texts that describe the virus scan range; appRangeSummary is HTML for the apps row. The header
 * names the whole range, and each icon shows whether apps and files are in it.
 */
public final class RangeSummary {
    public final CharSequence appRangeSummary;
    public final CharSequence headerSummary;
    public final Drawable appScanIconDrawable;
    public final Drawable fileScanIconDrawable;

    public RangeSummary(CharSequence appRangeSummary) {
        this(appRangeSummary, null, null, null);
    }

    public RangeSummary(CharSequence appRangeSummary, CharSequence headerSummary, Drawable appScanIconDrawable, Drawable fileScanIconDrawable) {
        this.appRangeSummary = appRangeSummary;
        this.headerSummary = headerSummary;
        this.appScanIconDrawable = appScanIconDrawable;
        this.fileScanIconDrawable = fileScanIconDrawable;
    }
}
