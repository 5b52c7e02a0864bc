/*
 * Matches an element only when every wrapped evaluator matches it. The evaluators are checked in
 * list order, stopping at the first failure.
 */
package app.selector;

import java.util.Arrays;
import java.util.List;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Evaluator for AND condition.
 */
public final class AndEvaluator extends CombiningEvaluator {
    public AndEvaluator(List<Evaluator> evaluators) {
        this.evaluators.addAll(evaluators);
        // count is fixed to the list size here, so an empty list makes matches return true for any
        // element.
        this.count = this.evaluators.size();
    }

    public AndEvaluator(Evaluator... evaluators) {
        this(Arrays.asList(evaluators));
    }

    @Override
    public boolean matches(Element root, Element node) {
        for (int i = 0; i < count; i++) {
            Evaluator s = evaluators.get(i);
            if (!s.matches(root, node))
                return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // The parts are joined with single spaces.
        return StringUtil.join(evaluators, " ");
    }
}
