package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

/**
 * Matches only the root element itself.
 */
public final class IdentityEvaluator extends Evaluator {
    @Override
    public boolean matches(Element root, Element element) {
        // Reference comparison, so an equal but distinct element does not match.
        return root == element;
    }
}
