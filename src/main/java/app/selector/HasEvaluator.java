/*
 * Matches an element that has at least one descendant matching the inner evaluator.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Evaluator for :has() css selector.
 */
public class HasEvaluator extends StructuralEvaluator {

    public HasEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean matches(Element root, Element element) {
        for (final Element e : element.getAllElements()) {
            // getAllElements includes the element itself, so it is skipped here. As a result, an
            // element with no child elements never matches.
            if (e != element && evaluator.matches(root, e))
                return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format(":has(%s)", evaluator);
    }
}
