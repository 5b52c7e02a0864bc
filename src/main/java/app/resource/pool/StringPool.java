/*
 * Parses a binary string-pool chunk into int arrays and decodes entries from it. read checks the
 * chunk type and reads a six-int header, then validates the sizes before reading the string
 * offsets, optional span offsets, string data and, when styles exist, span data. getString decodes
 * one entry either as flagged UTF-8 bytes or as 16-bit units, addressed by byte offset into
 * stringData. find searches entries linearly as 16-bit strings, and getHTML wraps a string's
 * styled ranges in tags named by other pool strings. Out-of-range indexes or offsets give null or
 * -1 rather than an exception.
 */
package app.resource.pool;

import java.io.IOException;

import util.StringFormatter;

public final class StringPool {
    /**
     * The offset arrays hold byte offsets into stringData and spanData, which keep raw bytes
     * packed four to an int; the span data is a list of int triples ended by -1.
     */
    public int[] stringOffsets, stringData, spanOffsets, spanData;
    public boolean utf8;

    // Reads the byte at a byte offset from the packed int array
    public static final int getByte(int i, final int[] mem) {
        // The byte position within the int picks the shift, lowest byte first, so offset 6 reads
        // mem[1] shifted right by 16.
        final int t = i % 4;
        i = mem[i / 4];
        switch (t) {
            case 0:
                return i & 0xff;
            case 1:
                return (i >> 8) & 0xff;
            case 2:
                return (i >> 16) & 0xff;
            case 3:
                return i >> 24 & 0xff;
            default:
                return i;
        }
    }

    // Reads the 16-bit value at a byte offset from the packed int array
    public static final int getChar(final int i, final int[] mem) {
        // Offsets 0 and 1 within an int read its low half, 2 and 3 its high half, so offset 6
        // gives the upper 16 bits of mem[1].
        final int t = mem[i / 4];
        return (i % 4) / 2 == 0 ? t & 0xffff : t >>> 16;
    }

    public static StringPool read(final BinaryReader r) throws IOException {
        ChunkUtils.readCheckType(r, 1835009);

        final int chunkSize = r.readInt();
        final int stringCount = r.readInt();
        final int styleCount = r.readInt();
        final int flags = r.readInt();
        final int stringsStart = r.readInt();
        final int stylesStart = r.readInt();

        // The long cast keeps the count sum times 4 from overflowing, and the check requires the
        // offset arrays to fit inside the chunk.
        if(chunkSize < 0 || stringCount < 0 || styleCount < 0 || stringsStart < 0 || stylesStart < 0
                || ((long) stringCount + styleCount) * 4 > chunkSize)
            throw new IOException("Invalid string pool header.");

        // Rounds the style start up to a multiple of 4, so 402 becomes 404.
        final int chunkRem = stylesStart % 4;
        final int fixedStylesStart = stylesStart + (chunkRem != 0 ? 4 - chunkRem: 0);

        final StringPool sp = new StringPool();

        sp.utf8 = (flags & 256 /*UTF8_FLAG*/) != 0;

        sp.stringOffsets = r.readIntArray(stringCount);
        if(styleCount != 0)
            sp.spanOffsets = r.readIntArray(styleCount);

        // The string data ends at the style start, or at the chunk end when there is none or there
        // are no styles; with chunkSize 1000 and stringsStart 100 and no style start, it is 900
        // bytes.
        int stringDataSize = (fixedStylesStart != 0 ? fixedStylesStart : chunkSize) - stringsStart;
        if(styleCount == 0 && fixedStylesStart != 0)
            stringDataSize = chunkSize - stringsStart;

        if(stringDataSize < 0 || stringDataSize > chunkSize)
            throw new IOException("Invalid string data size.");
        if(stringDataSize % 4 != 0)
            throw new IOException(StringFormatter.concat(stringDataSize, "String data size is not multiple of 4 (", ")."));
        sp.stringData = r.readIntArray(stringDataSize / 4);

        // Without styles, spanData stays null, and spanOffsets is also null when styleCount is 0.
        if(styleCount == 0 || fixedStylesStart == 0)
            return sp;

        final int spanDataSize = chunkSize - fixedStylesStart;
        if(spanDataSize < 0)
            throw new IOException("Invalid style data size.");
        if(spanDataSize % 4 != 0)
            throw new IOException(StringFormatter.concat(spanDataSize, "Style data size is not multiple of 4 (", ")."));

        sp.spanData = r.readIntArray(spanDataSize / 4);

        return sp;
    }

    /**
     * Returns the index of the first entry whose 16-bit length and units match s, or -1 for null
     * or no match; offsets outside the data are skipped.
     */
    public int find(final String s) {
        if(s == null)
            return -1;

        final long limit = (long) stringData.length * 4;
        for(int i = 0; i != stringOffsets.length; i++) {
            int t = stringOffsets[i];
            if(t < 0 || t + 1L >= limit)
                continue;
            final int u = getChar(t, stringData);
            // Matching "ab" needs length 2 at t, units at t+2 and t+4, and t+5 within the data.
            if(u == s.length() && t + 2L * u + 1 < limit) {
                int j = 0;
                for(t += 2; j != u; j++, t += 2) {
                    if(s.charAt(j) != getChar(t, stringData))
                        break;
                }

                if(j == u)
                    return i;
            }
        }

        return -1;
    }

    public CharSequence get(final int off) {
        return getString(off);
    }

    public int getCount() {
        return stringOffsets != null ? stringOffsets.length : 0;
    }

    /**
     * Span triples (name index, start, end) for entry o are read up to the -1 terminator. They are
     * used only when their count is a non-zero multiple of 3; otherwise the plain string is
     * returned.
     */
    public String getHTML(final int o) {
        final String s = getString(o);
        if(s == null)
            return s;

        int h = 0;

        int[] t = null;

        if(spanOffsets != null && spanData != null && o < spanOffsets.length && spanOffsets[o] >= 0) {
            for(int offset = spanOffsets[o] / 4; offset < spanData.length && spanData[offset] != -1; offset++)
                ++h;

            if((h != 0) && (h % 3 == 0)) {
                t = new int[h];
                int i = 0;
                for(int offset = spanOffsets[o] / 4;
                    offset < spanData.length && spanData[offset] != -1; offset++, ++i)
                    t[i] = spanData[offset];
            }
        }

        if(t == null)
            return s;

        final StringBuilder sb = new StringBuilder(s.length() + 32);
        h = 0;

        // Ends are inclusive: "Hello" with one span from 0 to 1 named b gives "<b>He</b>llo".
        while(true) {
            // Finding next tag
            int j = -1;
            int m, src;
            // Picks the unopened span with the smallest start; opened spans have their start set
            // to -1.
            for(m = 0; m != t.length; m += 3) {
                if(t[m + 1] == -1)
                    continue;
                if(j == -1 || t[j + 1] > t[m + 1])
                    j = m;
            }

            // With no span left to open, the whole string length becomes the limit, so all
            // remaining spans close.
            if (j == -1) {
                m = s.length();
            } else {
                m = (t[j + 1]);
            }
            // Closing tags that end before the next tag starts, earliest end first
            while(true) {
                src = -1;
                // Closes spans ending before m, earliest end first; on equal ends the later triple
                // wins because of the <= test.
                for(int k = 0; k != t.length; k += 3) {
                    if(t[k + 2] == -1 || t[k + 2] >= m)
                        continue;
                    if(src == -1 || t[k + 2] <= t[src + 2])
                        src = k;
                }
                if(src == -1)
                    break;
                // Text through the end character is written before the closing tag, and that
                // span's end is set to -1.
                if(h <= t[src + 2]) {
                    sb.append((String) (s), h, t[src + 2] + 1);
                    h = t[src + 2] + 1;
                }
                t[src + 2] = -1;
                sb.append("</");
                sb.append(getString(t[src]));
                sb.append('>');
            }
            // Writing text before tag
            if(h < m) {
                sb.append((String) (s), h, m);
                h = m;
            }
            if(j == -1)
                break;
            // Writing tag
            sb.append('<');
            sb.append(getString(t[j]));
            sb.append('>');
            t[j + 1] = -1;
        }
        return sb.toString();
    }

    /**
     * Returns null for a bad index, missing arrays or an offset outside stringData.
     */
    public String getString(final int i) {
        if(i < 0 || stringOffsets == null || i >= stringOffsets.length)
            return null;
        int f = stringOffsets[i];
        final long limit = stringData != null ? (long) stringData.length * 4 : 0;
        if(f < 0 || f >= limit)
            return null;

        if(utf8) {
            int h;
            // With the high bit clear, the length starts at the second byte and takes the third byte
            // too when the second has its high bit set. Otherwise, bytes f+2 and
            // f+3 form a 15-bit length, so 0x81 0x02 gives 258.
            if((getByte(f, stringData) & 128) == 0) {
                if(f + 1L >= limit)
                    return null;
                h = getByte(++f, stringData);
                if((h & 128) != 0) {
                    if(f + 1L >= limit)
                        return null;
                    h = (h & 0x7f) << 8 | getByte(++f, stringData);
                }
            } else {
                if(f + 3L >= limit)
                    return null;
                getByte(f + 1, stringData);
                h = (getByte(f + 2, stringData) & 0x7f) << 8 | getByte(f + 3, stringData);
                f += 3;
            }
            // The length must fit inside the data; each byte is then appended as one char,
            // starting after the last length byte.
            if((long) f + h >= limit)
                return null;

            final StringBuilder ns = new StringBuilder(h);

            while(h != 0) {
                ns.append((char) getByte(f + 1, stringData));
                ++f;
                --h;
            }

            return ns.toString();
        }

        // For 16-bit data, the unit at f is the length and the characters follow; a length of 3 at
        // offset 8 reads offsets 10, 12 and 14 and needs 15 to be within the data.
        if(f + 1L >= limit)
            return null;
        int h = getChar(f, stringData);
        if(f + 2L * h + 1 >= limit)
            return null;

        final StringBuilder ns = new StringBuilder(h);
        while(h != 0) {
            f += 2;
            ns.append((char) getChar(f, stringData));
            --h;
        }

        return ns.toString();
    }
}
