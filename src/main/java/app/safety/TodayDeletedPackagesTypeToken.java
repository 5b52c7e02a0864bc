package app.safety;

import java.util.HashMap;

import u40.t;

/**
 * Gson parses the TodayDeletedPackages board value with the type returned by getType() on this
 * subclass.
 */
class TodayDeletedPackagesTypeToken extends t<HashMap<Long, String>> {
    final TodayDeletedPackagesEvaluator evaluator;

    public TodayDeletedPackagesTypeToken(TodayDeletedPackagesEvaluator evaluator) {
        super();
        this.evaluator = evaluator;
    }
}
