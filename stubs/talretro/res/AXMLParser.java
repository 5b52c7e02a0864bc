// Stand-in for the binary AndroidManifest.xml parser library (not served by Maven Central): hands on to axml.AxmlReader.
package talretro.res;

import axml.AxmlReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a compiled (binary) Android XML document. next() returns 1 at the end of the document, 2 at a
 * start tag, 3 at an end tag and 4 at text.
 */
public class AXMLParser {
    private final AxmlReader reader = new AxmlReader();

    public AXMLParser(InputStream stream) throws IOException {
        reader.open(stream);
    }

    public int next() throws IOException {
        return reader.next();
    }

    public String getName() {
        return reader.getName();
    }

    public int getAttributeCount() {
        return reader.getAttributeCount();
    }

    public String getAttributeName(int index) {
        return reader.getAttributeName(index);
    }

    /** The attribute's raw text, or its typed value written out when it has no raw text. */
    public String getAttributeValueString(int index) {
        return reader.getAttributeValue(index);
    }
}
