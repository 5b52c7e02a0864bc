/*
 * Copies an HTML tree into a separate destination tree as jsoup walks it, keeping only what the
 * cleaner's whitelist allows and counting what it drops. head builds the copy: allowed elements
 * are recreated with only their safe attributes plus the enforced ones, and text is always copied.
 * destinationEl is a cursor. head moves it down into each copied element, and tail moves it back
 * to the parent, so the two methods must make the same allow decision.
 */
package brarito;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Tag;
import org.jsoup.safety.Cleaner;
import org.jsoup.select.NodeVisitor;

/**
 * Visitor to clean nodes while they are being traversed.
 */
public final class BrariToVisitor implements NodeVisitor {
    public final Cleaner cleaner;
    /**
     * Counts dropped elements, attributes, data nodes and other nodes. The source root is never
     * counted.
     */
    public int numDiscarded;
    public final Element sourceRoot;
    /**
     * Insertion point in the destination tree. It is the copy of the nearest allowed ancestor of
     * the node being visited, or the original destination when there is no such ancestor.
     */
    public Element destinationEl;

    public BrariToVisitor(Cleaner cleaner, Element root, Element destination) {
        this.cleaner = cleaner;
        this.numDiscarded = 0;
        this.sourceRoot = root;
        this.destinationEl = destination;
    }

    /*
     * (non-Javadoc)
     * @see org.jsoup.select.NodeVisitor#head(org.jsoup.nodes.Node, int)
     */
    @Override
    public void head(Node source, int depth) {
        // Children of a disallowed element are still visited and attach to the cursor's current
        // element, so text inside a dropped tag survives.
        if (source instanceof Element) {
            final Element sourceEl = (Element) source;
            if (cleaner.whitelist.tagNames.contains(new TagNameKey(sourceEl.tagName()))) { // safe, clone and copy safe attrs
                String sourceTagName = sourceEl.tagName();
                Attributes destAttrs = new Attributes();
                // Built on an empty Attributes, so only attributes that pass the checks below
                // reach the copy, and the source element is never reused.
                final Element destChild = new Element(Tag.valueOf(sourceTagName), sourceEl.baseUri(), destAttrs);

                for (Attribute attr : sourceEl.attributes()) {
                    if (cleaner.whitelist.isSafeAttribute(sourceTagName, sourceEl, attr))
                        destAttrs.put(attr);
                    else
                        numDiscarded++;
                }
                Attributes enforcedAttrs = cleaner.whitelist.getEnforcedAttributes(sourceTagName);
                // Added after the copied attributes, so on a name clash the enforced value
                // replaces the source value.
                destAttrs.addAll(enforcedAttrs);

                destinationEl.appendChild(destChild);
                // Descends: nodes visited from here until the matching tail are appended under
                // this copy.
                destinationEl = destChild;
            } else if (source != sourceRoot) { // not a safe tag, so don't add. don't count root against discarded.
                numDiscarded++;
            }
        } else if (source instanceof TextNode) {
            final TextNode sourceText = (TextNode) source;
            // Text is copied under any parent, into a new node, so the source tree is not
            // modified.
            final TextNode destText = new TextNode(sourceText.getWholeText());
            destinationEl.appendChild(destText);
        } else if (source instanceof DataNode) {
            // Data nodes, such as script or style contents, are kept only when their parent's tag
            // is allowed.
            if (cleaner.whitelist.tagNames.contains(new TagNameKey(source.parent().nodeName()))) {
                final DataNode sourceData = (DataNode) source;
                final DataNode destData = new DataNode(sourceData.getWholeData());
                destinationEl.appendChild(destData);
            } else
                numDiscarded++;
        } else // else, we don't care about comments, xml proc instructions, etc
            numDiscarded++;
    }

    /*
     * (non-Javadoc)
     * @see org.jsoup.select.NodeVisitor#tail(org.jsoup.nodes.Node, int)
     */
    @Override
    public void tail(Node source, int depth) {
        // Mirrors the check in head. Only copied elements moved the cursor down, so only they move
        // it back up. Otherwise the cursor would end up above the correct parent.
        if (source instanceof Element && cleaner.whitelist.tagNames.contains(new TagNameKey(source.nodeName()))) {
            destinationEl = destinationEl.parent();
        }
    }
}
