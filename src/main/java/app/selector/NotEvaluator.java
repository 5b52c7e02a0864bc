/*
 * Inverts the inner evaluator, so an element matches exactly when the inner evaluator rejects it.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Evaluator for :not
 */
public class NotEvaluator extends StructuralEvaluator {
    public NotEvaluator(Evaluator evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public boolean matches(Element root, Element node) {
        // Unlike the parent and sibling evaluators, this one can match the root itself.
        return !evaluator.matches(root, node);
    }

    @Override
    public String toString() {
        return String.format(":not%s", evaluator);
    }
}
