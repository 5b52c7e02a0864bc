/*
 * Matches an element when any earlier element sibling matches the inner evaluator, not only the
 * nearest one. The root never matches.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * :prev* selector
 */
public class PreviousSiblingsEvaluator extends StructuralEvaluator {
    public PreviousSiblingsEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean matches(Element root, Element element) {
        if (root == element)
            return false;

        Element sibling = element.previousElementSibling();
        // The walk goes back from the nearest sibling and stops at the first match. For example,
        // with siblings a, b, c, testing c checks b and then a.
        while (sibling != null) {
            if (evaluator.matches(root, sibling))
                return true;
            sibling = sibling.previousElementSibling();
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format(":prev*%s", evaluator);
    }
}
