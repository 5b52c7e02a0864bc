/*
 * Builds an in-memory element tree from an XML string with an XmlPullParser. buildXmlTree reads
 * each top-level element through the recursive getNode and hangs it under a synthetic node named
 * "rootNode", returned by getRootNode. Each SimpleXmlNode groups its children by tag in lists kept
 * in document order, and exposes text only when it has no children. Parse failures are swallowed,
 * leaving a partial or empty tree.
 */
package com.dorvira.alyac.satelite;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AYSimpleXmlTree {
    SimpleXmlNode rootNode = new SimpleXmlNode("rootNode");

    class StringOutputStream extends OutputStream {
        StringBuffer Buffer = new StringBuffer();

        @Override
        public void write(int oneByte) throws IOException {

            // Each written int becomes one char, so multi-byte UTF-8 sequences are not combined
            // into one character.
            Buffer.append((char) oneByte);
        }

        @Override
        public String toString() {

            return Buffer.toString();
        }
    }


    public AYSimpleXmlTree(String rawData) {
        buildXmlTree(rawData);
    }

    public SimpleXmlNode getRootNode() {
        return rootNode;
    }

    public class SimpleXmlNode {
        /**
         * Null until the first addChild; a null map is what marks a leaf for getValue and
         * findNode.
         */
        Map<String, ArrayList<SimpleXmlNode>> childNodeMap;
        Map<String, String> attribMap;
        String tagName;
        String value;

        public SimpleXmlNode(String tagName) {
            childNodeMap = null;
            attribMap = null;
            this.tagName = null;
            this.value = null;

            this.tagName = tagName;
        }

        /**
         * Three item children give one "item" entry with three nodes in document order; order
         * across different tags follows the HashMap and is unspecified.
         */
        public void addChild(String tagName, SimpleXmlNode childNode) {
            if (childNodeMap == null) {
                childNodeMap = new HashMap<String, ArrayList<SimpleXmlNode>>();
            }

            if (childNodeMap.get(tagName) == null) {
                childNodeMap.put(tagName, new ArrayList<SimpleXmlNode>());
            }

            ArrayList<SimpleXmlNode> data = childNodeMap.get(tagName);

            data.add(childNode);
        }

        public String getValue() {
            // If this XmlNode has any child nodes,
            // It can't include string value itself!
            // (It means can get data only for leaf node!)
            if (childNodeMap == null) {
                // Null for an element with no text, such as <a/>.
                return value;
            } else {
                return null;
            }
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTagName() {

            return tagName;
        }

        /**
         * Null for both an absent and a repeated tag, so callers cannot tell those apart.
         */
        public SimpleXmlNode findNodeSingle(String tagName) {
            ArrayList<SimpleXmlNode> ret = findNode(tagName);

            if (ret == null) {

                return null;
            }
            else {
                if (ret.size() == 1) {

                    return ret.get(0);
                }
                else {

                    return null;
                }
            }
        }

        /**
         * Returns the map's own list, so changes to it alter the tree.
         */
        public ArrayList<SimpleXmlNode> findNode(String tagName) {
            if (childNodeMap == null) {
                return null;
            }
            else {
                if (childNodeMap.containsKey(tagName)) {

                    return childNodeMap.get(tagName);
                }
                else {

                    return null;
                }
            }
        }

        /**
         * Looks only one and two levels down: matching children win; otherwise all grandchild
         * matches are gathered, empty when none match, null when this node has no children.
         */
        public ArrayList<SimpleXmlNode> findNodeFromWholeNode(String tagName) {
            ArrayList<SimpleXmlNode> ret = findNode(tagName);
            if (ret != null) {
                return ret;
            }
            else {
                ArrayList<SimpleXmlNode> ret1 = new ArrayList<SimpleXmlNode>();

                if (childNodeMap != null)  {
                    // Collect matching nodes from the grandchildren
                    for (Map.Entry<String, ArrayList<SimpleXmlNode>> childNode : childNodeMap.entrySet()) {
                        ArrayList<SimpleXmlNode> childNodeArr = childNode.getValue();

                        for (SimpleXmlNode elem : childNodeArr) {
                            ArrayList<SimpleXmlNode> tempArr = elem.findNode(tagName);

                            if (tempArr != null) {
                                ret1.addAll(tempArr);
                            }
                        }
                    }
                }
                else {
                    return null;
                }

                return ret1;
            }
        }
    }

    private void buildXmlTree(String rawData) {
        // Any exception, including the RuntimeException from getNode, ends building silently with
        // the nodes already attached.
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(new StringReader(rawData));

            // Moves past START_DOCUMENT; an event without a name, such as END_DOCUMENT after the
            // last element, ends the loop.
            xpp.next();
            while (true) {
                String tagName = xpp.getName();

                // Null is End of loop!
                if (tagName == null) {
                    return;
                }
                else {
                    SimpleXmlNode nextNode = getNode(xpp, tagName);
                    // Added only after getNode returns, so an element that throws is left out
                    // while earlier siblings stay.
                    rootNode.addChild(tagName, nextNode);
                }

                if (xpp.getEventType() == XmlPullParser.END_TAG) {
                    xpp.next();
                }
            }
        }
        catch (Exception e) {
        }
    }


    /**
     * Entered with xpp on this element's START_TAG. It consumes events until the matching END_TAG
     * and leaves xpp there. On an exception, it is rethrown unchecked and no node is returned.
     */
    public SimpleXmlNode getNode(XmlPullParser xpp, String tagName) {
        SimpleXmlNode node = new SimpleXmlNode(tagName);

        try {
            SimpleXmlNode nextNode;
            String startTagName = null;
            String endTagName = null;

            xpp.next();
            int type = xpp.getEventType();
            while (true) {

                switch(type) {
                    // Start tag
                    case XmlPullParser.START_TAG:
                        // The recursive call consumes everything through the child's END_TAG, so
                        // this level only sees its own end tag and nested same-named tags like
                        // <a><a/></a> close correctly.
                        startTagName = xpp.getName();
                        nextNode = getNode(xpp, startTagName);
                        node.addChild(startTagName, nextNode);
                        break;
                    // Text
                    case XmlPullParser.TEXT:
                        // Each text event overwrites value, so whitespace between child tags may
                        // be stored, but getValue hides it once children exist.
                        node.setValue(xpp.getText());
                        break;
                    // End tag
                    case XmlPullParser.END_TAG:
                        endTagName = xpp.getName();
                        break;
                }

                if (endTagName != null) {
                    if (endTagName.equals(tagName)) {
                        break;
                    }
                }

                type = xpp.next();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return node;
    }
}
