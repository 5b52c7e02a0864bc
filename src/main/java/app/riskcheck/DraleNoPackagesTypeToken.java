/*
 * Gson type token for a HashMap of String keys to Long values. outer holds the evaluator that
 * created it.
 */
package app.riskcheck;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class DraleNoPackagesTypeToken extends TypeToken<HashMap<String, Long>> {
    final DraleNoScanStatus outer;

    public DraleNoPackagesTypeToken(DraleNoScanStatus draleNoScanStatus) {
        this.outer = draleNoScanStatus;
    }
}
