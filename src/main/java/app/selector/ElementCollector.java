/*
 * Collects matching elements during a jsoup node traversal. head adds each element that the
 * evaluator matches against the fixed root to the caller's Elements list, in the order the nodes
 * are first visited; tail does nothing.
 */
package app.selector;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.NodeVisitor;

public final class ElementCollector implements NodeVisitor {
    public final Elements elements;
    public final Evaluator evaluator;
    public final Element root;

    public ElementCollector(Element root, Elements elements, Evaluator evaluator) {
        this.root = root;
        this.elements = elements;
        this.evaluator = evaluator;
    }

    @Override
    public void head(Node source, int depth) {
        // Text, comment and other non-element nodes are skipped.
        if (source instanceof Element) {
            Element element = (Element) source;
            if (evaluator.matches(root, element)) {
                elements.add(element);
            }
        }
    }

    @Override
    public void tail(Node source, int depth) {
    }
}
