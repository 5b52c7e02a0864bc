/*
 * Builds plain text from a node traversal into a StringBuilder that the caller supplies. On
 * entering a text node it appends the node's whole text, either raw or with its whitespace runs
 * collapsed. On entering a block element or a br tag it may add a single space, so that words from
 * neighbouring blocks stay apart. Nothing happens on leaving a node.
 */
package app.html.dataset;

import java.util.List;

import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.NodeVisitor;

public final class TextExtractor implements NodeVisitor {
    public final StringBuilder text;

    public TextExtractor(StringBuilder text) {
        this.text = text;
    }

    @Override
    public void head(Node node, int depth) {
        Element block;

        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            List sharedNodes = Element.h;
            String value = textNode.getWholeText();
            // whitespace is kept as is when the parent node asks for it
            if (Element.s(textNode.a_5)) {
                this.text.append(value);
            } else {
                // The third argument tells appendNormalisedWhitespace whether to drop leading
                // whitespace from the appended text.
                StringUtil.appendNormalisedWhitespace(this.text, value, TextNode.r(this.text));
            }
        } else if (node instanceof Element) {
            block = (Element) node;
            // separate block elements and line breaks by a single space
            if (this.text.length() > 0 && (block.isBlock() || block.c.getName().equals("br")) && !TextNode.r(this.text)) {
                this.text.append(' ');
            }
        }
    }

    @Override
    public void tail(Node node, int depth) {
    }
}
