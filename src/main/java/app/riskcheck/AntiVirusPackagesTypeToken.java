package app.riskcheck;

import java.util.HashMap;

import u40.t;

/**
 * Carries the generic type HashMap<String, Long> so Gson can parse the stored package map.
 */
class AntiVirusPackagesTypeToken extends t<HashMap<String, Long>> {
    final AntiVirusScanStatus outer;

    public AntiVirusPackagesTypeToken(AntiVirusScanStatus antiVirusScanStatus) {
        this.outer = antiVirusScanStatus;
    }
}
