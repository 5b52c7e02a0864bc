/*
 * Matches an element whose direct parent matches the inner evaluator, which forms the parent side
 * of a child combinator.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Immediate parent evaluator: parent > child
 */
public class ImmediateParentEvaluator extends StructuralEvaluator {
    public ImmediateParentEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean matches(Element root, Element element) {
        // The root never matches, so its parent is never tested. An element with no parent fails
        // as well.
        if (root == element)
            return false;

        Element parent = element.parent();
        return parent != null && evaluator.matches(root, parent);
    }

    @Override
    public String toString() {
        return String.format(":ImmediateParent%s", evaluator);
    }
}
