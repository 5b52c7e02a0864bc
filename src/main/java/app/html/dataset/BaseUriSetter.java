/*
 * Node visitor that, on entering each node of a traversal, passes its stored base URI string to
 * that node. Leaving a node does nothing.
 */
package app.html.dataset;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

public final class BaseUriSetter implements NodeVisitor {
    public final String baseUri;

    public BaseUriSetter(String baseUri) {
        this.baseUri = baseUri;
    }

    @Override
    public void head(Node node, int depth) {
        node.e(this.baseUri);
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
