package axml;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Pull reader for the compiled (binary) XML of an APK's AndroidManifest.xml. Events follow
 * XmlPullParser: 1 end of document, 2 start tag, 3 end tag, 4 text. Namespace positions and
 * counts per depth also follow XmlPullParser.
 */
public final class AxmlReader {
    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;
    public static final int TEXT = 4;

    private static final int CHUNK_XML = 0x0003;
    private static final int CHUNK_STRING_POOL = 0x0001;
    private static final int CHUNK_START_NAMESPACE = 0x0100;
    private static final int CHUNK_END_NAMESPACE = 0x0101;
    private static final int CHUNK_START_TAG = 0x0102;
    private static final int CHUNK_END_TAG = 0x0103;
    private static final int CHUNK_TEXT = 0x0104;
    private static final int UTF8_FLAG = 0x100;
    private static final int TYPE_STRING = 3;

    private ByteBuffer buffer;
    private String[] strings = new String[0];
    private final List<String> nsPrefixes = new ArrayList<>();
    private final List<String> nsUris = new ArrayList<>();
    private int[] nsCounts = new int[16];
    private int pendingNamespaces;
    private int depth;
    private int event;
    private boolean ended;
    private String name;
    private String text;
    /** Per attribute: namespace uri index, name index, raw value index, value type, value data. */
    private int[] attributes = new int[0];
    private int attributeCount;

    /** Reads the whole stream and checks the XML file header. */
    public void open(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = stream.read(chunk)) != -1) {
            out.write(chunk, 0, read);
        }
        buffer = ByteBuffer.wrap(out.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        if (buffer.remaining() < 8 || (buffer.getShort(0) & 0xFFFF) != CHUNK_XML) {
            throw new IOException("Not a binary XML file");
        }
        buffer.position(buffer.getShort(2) & 0xFFFF);
        nsPrefixes.clear();
        nsUris.clear();
        pendingNamespaces = 0;
        depth = 0;
        event = 0;
        ended = false;
    }

    public void close() {
        buffer = null;
    }

    /** Advances to the next event; past the end it throws EOFException. */
    public int next() throws IOException {
        if (buffer == null) {
            throw new IOException("Reader is not open");
        }
        if (ended) {
            throw new EOFException();
        }
        if (event == END_TAG) {
            // The namespaces of the closed element go out of scope with it.
            int keep = nsCounts[depth - 1];
            while (nsPrefixes.size() > keep) {
                nsPrefixes.remove(nsPrefixes.size() - 1);
                nsUris.remove(nsUris.size() - 1);
            }
            depth--;
        }
        while (true) {
            if (buffer.remaining() < 8) {
                ended = true;
                event = END_DOCUMENT;
                return event;
            }
            int start = buffer.position();
            int type = buffer.getShort(start) & 0xFFFF;
            int headerSize = buffer.getShort(start + 2) & 0xFFFF;
            int size = buffer.getInt(start + 4);
            if (size < 8 || start + size > buffer.limit()) {
                throw new IOException("Bad chunk at " + start);
            }
            buffer.position(start + size);
            switch (type) {
                case CHUNK_STRING_POOL:
                    readStringPool(start);
                    break;
                case CHUNK_START_NAMESPACE:
                    nsPrefixes.add(string(buffer.getInt(start + headerSize)));
                    nsUris.add(string(buffer.getInt(start + headerSize + 4)));
                    pendingNamespaces++;
                    break;
                case CHUNK_START_TAG: {
                    depth++;
                    if (depth >= nsCounts.length) {
                        int[] grown = new int[nsCounts.length * 2];
                        System.arraycopy(nsCounts, 0, grown, 0, nsCounts.length);
                        nsCounts = grown;
                    }
                    nsCounts[depth] = nsPrefixes.size();
                    pendingNamespaces = 0;
                    int body = start + headerSize;
                    name = string(buffer.getInt(body + 4));
                    int attributeStart = buffer.getShort(body + 8) & 0xFFFF;
                    int attributeSize = buffer.getShort(body + 10) & 0xFFFF;
                    attributeCount = buffer.getShort(body + 12) & 0xFFFF;
                    attributes = new int[attributeCount * 5];
                    for (int i = 0; i < attributeCount; i++) {
                        int at = body + attributeStart + i * attributeSize;
                        attributes[i * 5] = buffer.getInt(at);
                        attributes[i * 5 + 1] = buffer.getInt(at + 4);
                        attributes[i * 5 + 2] = buffer.getInt(at + 8);
                        attributes[i * 5 + 3] = buffer.get(at + 15) & 0xFF;
                        attributes[i * 5 + 4] = buffer.getInt(at + 16);
                    }
                    event = START_TAG;
                    return event;
                }
                case CHUNK_END_TAG:
                    name = string(buffer.getInt(start + headerSize + 4));
                    attributeCount = 0;
                    event = END_TAG;
                    return event;
                case CHUNK_TEXT:
                    name = null;
                    attributeCount = 0;
                    // The text chunk's body starts with the string pool index of its character data.
                    text = string(buffer.getInt(start + headerSize));
                    event = TEXT;
                    return event;
                case CHUNK_END_NAMESPACE:
                default:
                    // Resource maps and other chunks carry nothing this reader reports.
                    break;
            }
        }
    }

    public String getName() {
        return name;
    }

    /** The character data of the current TEXT event; null for any other event. */
    public String getText() {
        return event == TEXT ? text : null;
    }

    public int getDepth() {
        return depth;
    }

    public int getAttributeCount() {
        return event == START_TAG ? attributeCount : -1;
    }

    public String getAttributeName(int index) {
        String attributeName = string(attributes[index * 5 + 1]);
        return attributeName == null ? "" : attributeName;
    }

    /** The prefix bound to the attribute's namespace, or null when it has none. */
    public String getAttributePrefix(int index) {
        String uri = string(attributes[index * 5]);
        if (uri == null) {
            return null;
        }
        for (int i = nsUris.size() - 1; i >= 0; i--) {
            if (uri.equals(nsUris.get(i))) {
                return nsPrefixes.get(i);
            }
        }
        return null;
    }

    /** The attribute's text: its raw string, or for a string value its data string. */
    public String getAttributeValue(int index) {
        int raw = attributes[index * 5 + 2];
        if (raw != -1) {
            return string(raw);
        }
        if (getAttributeValueType(index) == TYPE_STRING) {
            return string(getAttributeValueData(index));
        }
        return String.valueOf(getAttributeValueData(index));
    }

    public int getAttributeValueType(int index) {
        return attributes[index * 5 + 3];
    }

    public int getAttributeValueData(int index) {
        return attributes[index * 5 + 4];
    }

    /** Namespaces declared up to and including the element at this depth. */
    public int getNamespaceCount(int atDepth) {
        if (atDepth <= 0) {
            return 0;
        }
        return atDepth > depth ? nsPrefixes.size() : nsCounts[atDepth];
    }

    public String getNamespacePrefix(int position) {
        return nsPrefixes.get(position);
    }

    public String getNamespaceUri(int position) {
        return nsUris.get(position);
    }

    private String string(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    private void readStringPool(int start) {
        int count = buffer.getInt(start + 8);
        int flags = buffer.getInt(start + 16);
        int stringsStart = start + buffer.getInt(start + 20);
        int headerSize = buffer.getShort(start + 2) & 0xFFFF;
        boolean utf8 = (flags & UTF8_FLAG) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int at = stringsStart + buffer.getInt(start + headerSize + i * 4);
            strings[i] = utf8 ? readUtf8(at) : readUtf16(at);
        }
    }

    private String readUtf8(int at) {
        // The character count comes first, then the byte count, each in one or two bytes.
        at += (buffer.get(at) & 0x80) != 0 ? 2 : 1;
        int length = buffer.get(at) & 0xFF;
        if ((length & 0x80) != 0) {
            length = ((length & 0x7F) << 8) | (buffer.get(at + 1) & 0xFF);
            at += 2;
        } else {
            at += 1;
        }
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = buffer.get(at + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private String readUtf16(int at) {
        int length = buffer.getShort(at) & 0xFFFF;
        if ((length & 0x8000) != 0) {
            length = ((length & 0x7FFF) << 16) | (buffer.getShort(at + 2) & 0xFFFF);
            at += 4;
        } else {
            at += 2;
        }
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) buffer.getShort(at + i * 2);
        }
        return new String(chars);
    }
}
