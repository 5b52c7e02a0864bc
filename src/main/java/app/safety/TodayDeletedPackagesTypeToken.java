/*
 * Gson type token that captures HashMap<Long, String> so the deleted-packages map can be parsed.
 */
package app.safety;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

class TodayDeletedPackagesTypeToken extends TypeToken<HashMap<Long, String>> {
    final TodayDeletedPackagesEvaluator evaluator;

    public TodayDeletedPackagesTypeToken(TodayDeletedPackagesEvaluator evaluator) {
        super();
        this.evaluator = evaluator;
    }
}
