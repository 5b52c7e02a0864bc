/*
 * Reads package score records from XML with a pull parser and also writes a package list as XML. A
 * parser is built over a file or a byte array and moved to its first event. parsePackageSafeScore
 * then scans for item start tags and lets parseItem consume each item, filling a PackageScore from
 * child element text. A file-backed stream stays open until clear is called.
 */
package pkgdata;

import android.util.Pair;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import app.log.Logger2;
import app.util4.IoUtils;

public class ScoreXmlParser
{
    public final InputStream ins;
    public final XmlPullParser parser;
    
    /**
     * If the parser can't be created or the first event fails, the file stream is closed before
     * the exception is rethrown, since the object is never handed out.
     */
    public ScoreXmlParser(final String fileName) throws Exception {
        this.ins = new FileInputStream(fileName);
        try {
            final XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
            (this.parser = newPullParser).setInput(this.ins, "UTF-8");
            this.parser.next();
        }
        catch (Exception e) {
            IoUtils.safeClose(this.ins);
            throw e;
        }
    }
    
    public ScoreXmlParser(final byte[] buffer) throws Exception {
        this.ins = new ByteArrayInputStream(buffer);
        final XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
        (this.parser = newPullParser).setInput(this.ins, "UTF-8");
        this.parser.next();
    }
    
    /**
     * Reads an optional leading minus sign and then digits, stopping at the first non-digit, so
     * "12ab" gives 12 and "-" gives 0. Digits are gathered as a negative number and the sign is
     * flipped at the end, which lets "-2147483648" parse without overflow. The string must be
     * non-empty because charAt(0) is read first.
     */
    public static int parseInt(final String s2) {
        final char charAt = s2.charAt(0);
        int i = 0;
        int n;
        if (charAt == '-') {
            i = 1;
            n = 1;
        }
        else {
            n = 0;
        }
        int n2 = 0;
        while (i < s2.length()) {
            final char char1 = s2.charAt(i);
            if (char1 < '0' || char1 > '9') {
                break;
            }
            // For "42", n2 goes 0, -4, -42, and with no minus sign the result is -(-42) = 42.
            n2 = n2 * 10 + ('0' - char1);
            ++i;
        }
        return (n != 0) ? n2 : (-n2);
    }
    
    /**
     * Writes an indented packageSafeScore element with one item per pair, each holding packageName
     * and versionCode children. The Integer goes through String.valueOf, so a null one is written
     * as the text "null".
     */
    public static String makeSafeScoreXml(final ArrayList<Pair<String, Integer>> list) throws Exception {
        final XmlSerializer newSerializer = Xml.newSerializer();
        final StringBufferStream stringBufferStream = new StringBufferStream();
        stringBufferStream.buffer = new StringBuffer();
        newSerializer.setOutput(stringBufferStream, "UTF-8");
        newSerializer.startDocument(null, null);
        newSerializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
        newSerializer.startTag(null, "packageSafeScore");
        for (final Pair<String, Integer> pair : list) {
            newSerializer.startTag(null, "item");
            newSerializer.startTag(null, "packageName");
            newSerializer.text(pair.first);
            newSerializer.endTag(null, "packageName");
            newSerializer.startTag(null, "versionCode");
            newSerializer.text(String.valueOf(pair.second));
            newSerializer.endTag(null, "versionCode");
            newSerializer.endTag(null, "item");
        }
        newSerializer.endTag(null, "packageSafeScore");
        newSerializer.endDocument();
        newSerializer.flush();
        stringBufferStream.close();
        return stringBufferStream.toString();
    }
    
    /**
     * Expects the parser to sit on an item start tag. It consumes events up to that item's end tag
     * and leaves the parser there, so the caller's next() moves on. Each non-blank text event is
     * assigned according to the most recently opened tag name, and unknown names are ignored.
     */
    public final PackageScore parseItem() {
        try {
            final XmlPullParser parser = this.parser;
            final PackageScore packageScore = new PackageScore();
            // -1 marks a record with no score2 tag; score has no such marker and stays 0.
            packageScore.score2 = -1;
            int i = parser.getEventType();
            // last opened tag and last closed tag
            String name = null;
            String endName = null;
            // The event codes match the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
            // END_TAG, 4 TEXT.
            for (; i != 1; i = parser.next()) {
                if (i == 2) {
                    name = parser.getName();
                }
                else if (i == 3) {
                    endName = parser.getName();
                }
                else if (i == 4) {
                    final String trim = parser.getText().trim();
                    if (trim.length() != 0 && name != null) {
                        int a = -2;
                        switch (name) {
                            case "score2": {
                                int score2;
                                // score2 maps "unknown" to 0 and any negative number to -2, so "7"
                                // stays 7 and "-5" becomes -2.
                                if (trim.equals("unknown")) {
                                    score2 = 0;
                                }
                                else {
                                    score2 = parseInt(trim);
                                }
                                if (score2 >= 0) {
                                    a = score2;
                                }
                                packageScore.score2 = a;
                                break;
                            }
                            case "downloadCount": {
                                packageScore.setDownloadCount(trim);
                                break;
                            }
                            case "email": {
                                packageScore.email = trim;
                                break;
                            }
                            case "score": {
                                int score;
                                if (trim.equals("unknown")) {
                                    score = 0;
                                }
                                else {
                                    score = parseInt(trim);
                                    // Unlike score2, a parsed 0 becomes 1, which leaves 0 meaning
                                    // "unknown" alone; "-3" still ends as -2.
                                    if (score == 0) {
                                        score = 1;
                                    }
                                }
                                if (score >= 0) {
                                    a = score;
                                }
                                packageScore.setScore(a);
                                break;
                            }
                            case "packageName": {
                                packageScore.setPackName(trim);
                                break;
                            }
                            case "creator": {
                                String decode = trim;
                                try {
                                    // On an unsupported encoding or a malformed % escape the raw
                                    // text is kept.
                                    decode = URLDecoder.decode(trim, "UTF-8");
                                }
                                catch (UnsupportedEncodingException | IllegalArgumentException ex) {
                                    Logger2.exception(ex);
                                }
                                packageScore.setCreator(decode);
                                break;
                            }
                            default: {
                                break;
                            }
                        }
                    }
                }
                // The check runs after every event, so the loop leaves as soon as the closing item
                // tag is read, without calling next() past it.
                if (endName != null && endName.equals("item")) {
                    break;
                }
            }
            return packageScore;
        }
        catch (XmlPullParserException | IOException ex) {
            // Checked parser errors leave as the same exception object, now undeclared.
            // parsePackageSafeScore's catch for XmlPullParserException and IOException still
            // matches them by their runtime type.
            throw ScoreXmlParser.<RuntimeException>rethrow(ex);
        }
    }
    
    public void clear() {
        IoUtils.safeClose(this.ins);
    }
    
    /**
     * Entries are keyed by packageName, so a repeated name keeps the later item, and an item
     * without that tag lands under the null key. A parse error is logged, and the items read so
     * far are returned instead of an exception.
     */
    public PackageScoreMap parsePackageSafeScore() {
        final PackageScoreMap packageScoreMap = new PackageScoreMap();
        packageScoreMap.packages = new HashMap<>();
        try {
            for (int eventType = this.parser.getEventType(); eventType != 1; eventType = this.parser.next()) {
                if (eventType == 2 && this.parser.getName().equals("item")) {
                    final PackageScore item = this.parseItem();
                    packageScoreMap.packages.put(item.getPackName(), item);
                }
            }
            return packageScoreMap;
        }
        catch (XmlPullParserException | IOException ex) {
            Logger2.exception(ex);
        }
        return packageScoreMap;
    }
    
    // passes checked parser errors on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is without
        // a checked declaration. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
