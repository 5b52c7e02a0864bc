package app.riskcheck;

import java.util.HashMap;

import u40.t;

/**
 * Carries the generic type HashMap<String, Long> so Gson can parse the stored package map.
 */
class DraleNoPackagesTypeToken extends t<HashMap<String, Long>> {
    final DraleNoScanStatus outer;

    public DraleNoPackagesTypeToken(DraleNoScanStatus draleNoScanStatus) {
        this.outer = draleNoScanStatus;
    }
}
