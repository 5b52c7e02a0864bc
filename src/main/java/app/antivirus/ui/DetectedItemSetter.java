/*
 * Lets list-building code hand a detected scan item to a row without knowing the concrete row
 * class.
 */
package app.antivirus.ui;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;

public interface DetectedItemSetter {
    void setDetectedItem(AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem);
}
