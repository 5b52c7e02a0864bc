/*
 * Forwards device info to its base formatter and adds nothing else.
 */
package app.nas;

import formatter.BaseDescriptionFormatter;

public class NasView extends BaseDescriptionFormatter {

    public NasView(DeviceInfo2 deviceInfo) {
        super(deviceInfo);
    }
}
