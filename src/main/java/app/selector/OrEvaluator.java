/*
 * Matches an element when any evaluator added so far matches it. The evaluators are tried in
 * insertion order, stopping at the first success.
 */
package app.selector;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class OrEvaluator extends CombiningEvaluator {

    public OrEvaluator() {
    }

    public void add(Evaluator evaluator) {
        evaluators.add(evaluator);
        // count must be updated after each add, because matches reads count rather than the list
        // size.
        count = evaluators.size();
    }

    @Override
    public boolean matches(Element root, Element node) {
        for (int i = 0; i < count; i++) {
            Evaluator s = evaluators.get(i);
            if (s.matches(root, node))
                return true;
        }
        // With nothing added, the loop never runs and every element fails.
        return false;
    }


    @Override
    public String toString() {
        return StringUtil.join(evaluators, ", ");
    }

}
