/*
 * Matches an element whose immediately preceding element sibling matches the inner evaluator. The
 * root and a first child never match.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * :prev selector
 */
public class PreviousSiblingEvaluator extends StructuralEvaluator {
    public PreviousSiblingEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean matches(Element root, Element element) {
        if (root == element)
            return false;

        // Only element siblings count, so text between two elements is passed over.
        Element sibling = element.previousElementSibling();
        return sibling != null && evaluator.matches(root, sibling);
    }

    @Override
    public String toString() {
        return String.format(":prev%s", evaluator);
    }
}
