/*
 * Wraps a byte stream in a Reader that picks its charset lazily from a leading byte order mark.
 * The first read or close calls initReader, which reads up to three bytes and matches the UTF-8,
 * UTF-16BE or UTF-16LE mark. It then pushes back any bytes that are not part of the mark and
 * decodes the rest through an InputStreamReader. getEncoding reports that reader's encoding once
 * initReader has run.
 */
package text.bom;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PushbackInputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * 스트림 앞의 BOM을 검사해서 문자셋(UTF-8, UTF-16BE, UTF-16LE)을 정하는 Reader.
 * BOM이 없으면 UTF-8로 읽음.
 */
public class BomAwareReader extends Reader {

    public InputStreamReader decodedReader = null;

    public final PushbackInputStream pushback;

    public BomAwareReader(InputStream openInputStream) {
        super();
        // Three bytes of pushback are enough to return every byte of a three-byte probe that held
        // no mark.
        pushback = new PushbackInputStream(openInputStream, 3);
    }

    @Override
    public void close() throws IOException {
        initReader();
        decodedReader.close();
    }

    public final void initReader() {
        if (decodedReader != null) {
            return;
        }
        try {
            Charset charset = UTF8;
            byte[] bom = new byte[3];
            int BOMlength = pushback.read(bom, 0, 3);
            int expectedLength = BOMlength;

            // Example: the bytes FF FE 41 00 give BOMlength 3, match UTF-16LE and leave
            // expectedLength 1, so unread puts back 0x41 from offset 2 and the text decodes as A.
            // On an empty stream read returns -1, so nothing is unread.
            if (bom[0] == (byte) 0xEF && bom[1] == (byte) 0xBB && bom[2] == (byte) 0xBF) {
                charset = Charset.forName("UTF-8");
                expectedLength -= 3;
            }
            else if (bom[0] == (byte) 0xFE && bom[1] == (byte) 0xFF) {
                charset = UTF16BE;
                expectedLength -= 2;
            }
            else if (bom[0] == (byte) 0xFF && bom[1] == (byte) 0xFE) {
                charset = UTF16LE;
                expectedLength -= 2;
            }
            // BOM이 아닌 바이트는 스트림에 되돌려 놓음
            if (expectedLength > 0) {
                pushback.unread(bom, BOMlength - expectedLength, expectedLength);
            }

            CharsetDecoder newDecoder = charset.newDecoder();
            newDecoder.onUnmappableCharacter(CodingErrorAction.REPORT);
            decodedReader = new InputStreamReader(pushback, newDecoder);

        }
        catch (Throwable t) {
            propagate(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void propagate(Throwable t) throws T {
        throw (T) t;
    }

    public String getEncoding() {
        return decodedReader.getEncoding();
    }

    @Override
    public int read(char[] cbuf, int offset, int length) throws IOException {
        initReader();
        return decodedReader.read(cbuf, offset, length);
    }

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Charset UTF16BE = Charset.forName("UTF-16BE");
    public static final Charset UTF16LE = Charset.forName("UTF-16LE");
}
