/*
 * Static text helpers: URL decoding and encoding that default to UTF-8 and turn any failure into
 * an empty string, number parsing through a caller-supplied NumberParser that turns failures into
 * null, blank checks, right padding, reading a whole InputStream into a String, and tokenising.
 * Both split overloads go through a splitWorker that scans the input once, collapses runs of
 * separators and keeps whitespace inside tokens. splitToNumber chains split, isNotBlank and
 * fromString, so one bad token is dropped without failing the whole list.
 */
package com.naver.gfpsdk.internal.util;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.util.CollectionUtils;
import com.naver.gfpsdk.StringBuilderFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@Keep
public class StringUtils {

    /**
     * Charset name that the one-argument decode and encode overloads pass to URLDecoder and
     * URLEncoder.
     */
    private static final String DEFAULT_ENCODE_TYPE = "UTF-8";

    /**
     * Private so the class cannot be instantiated from outside and is used only through its static
     * methods.
     */
    private StringUtils() {
    }

    @Nullable
    public static String decode(String encoded) {
        return decode(encoded, DEFAULT_ENCODE_TYPE);
    }

    @Nullable
    public static String encode(Object target) {
        return encode(target, DEFAULT_ENCODE_TYPE);
    }

    /**
     * Returns whatever the parser returns, but any exception it throws becomes null; with
     * Integer::parseInt, "42" gives 42 while "4x" or null gives null, so callers must null-check
     * the result.
     */
    @Nullable
    public static <T extends Number> T fromString(@Nullable String target, @NonNull NumberParser<T> numberParser) {
        try {
            return numberParser.parse(target);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * <p>Checks if a CharSequence is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * StringUtils.isBlank(null)      = true
     * StringUtils.isBlank("")        = true
     * StringUtils.isBlank(" ")       = true
     * StringUtils.isBlank("bob")     = false
     * StringUtils.isBlank("  bob  ") = false
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is null, empty or whitespace
     */
    public static boolean isBlank(final CharSequence cs) {
        // A null sequence is treated as length zero, so it skips the loop and counts as blank.
        final int strLen = cs == null ? 0 : cs.length();
        if (strLen != 0) {
            for (int i = 0; i < strLen; i++) {
                if (!Character.isWhitespace(cs.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * <p>Checks if a CharSequence is not empty (""), not null and not whitespace only.</p>
     *
     * <pre>
     * StringUtils.isNotBlank(null)      = false
     * StringUtils.isNotBlank("")        = false
     * StringUtils.isNotBlank(" ")       = false
     * StringUtils.isNotBlank("bob")     = true
     * StringUtils.isNotBlank("  bob  ") = true
     * </pre>
     *
     * @param cs the CharSequence to check, may be null
     * @return {@code true} if the CharSequence is not empty and not null and not whitespace
     */
    public static boolean isNotBlank(final CharSequence cs) {
        return !isBlank(cs);
    }

    /**
     * Parse String From inputStream
     *
     * @param inputStream Inputstream
     * @return String
     * @throws IOException IOException
     */
    public static String parseString(InputStream inputStream) throws IOException {
        // A null stream yields null rather than an exception, so callers must handle both a null
        // result and IOException.
        if (inputStream == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The reader decodes with the platform default charset, and try-with-resources closes it,
        // which also closes the caller's stream whether reading succeeds or fails.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(inputStream))) {
            char[] buffer = new char[256];
            int size;
            // Reads in 256-char chunks until read returns -1 at end of stream; a 600-char body is
            // appended as 256, 256 and then 88 chars.
            while ((size = br.read(buffer)) > 0) {
                sb.append(buffer, 0, size);
            }
        } catch (Exception ex) {
            throw new IOException(StringBuilderFactory.newBuilder(
                    "Unknown error occurred : "
            )
                    .append(ex.getMessage())
                    .toString());
        }
        return sb.toString();
    }

    /**
     * Pads on the right up to maxLength, so rPad("ab", '0', 5) gives "ab000". A null input, or one
     * longer than maxLength, is returned unchanged, and a string of exactly maxLength comes back
     * with the same content.
     */
    public static String rPad(String targetStr, char padLetter, int maxLength) {
        if (targetStr != null && targetStr.length() <= maxLength) {
            final StringBuilder stringBuilder = new StringBuilder(targetStr);
            for (int i = targetStr.length(); i < maxLength; i++) {
                stringBuilder.append(padLetter);
            }

            targetStr = stringBuilder.toString();
        }

        return targetStr;
    }

    /**
     * <p>Splits the provided text into a list, separator specified.
     * This is an alternative to using StringTokenizer.</p>
     *
     * <p>The separator is not included in the returned list.
     * Adjacent separators are treated as one separator.
     * A {@code null} input String returns an empty list.</p>
     *
     * <pre>
     * StringUtils.split(null, *)         = []
     * StringUtils.split("", *)           = []
     * StringUtils.split("a,b,c", ',')    = ["a", "b", "c"]
     * StringUtils.split("a, b ,  c", ',')    = ["a", " b ", "  c"]
     * </pre>
     *
     * @param str           the String to parse
     * @param separatorChar the delimiter
     * @return a list of parsed Strings
     */
    public static List<String> split(String str, char separatorChar) {
        return splitWorker(str, separatorChar);
    }

    /**
     * Tokens keep their surrounding spaces, so blank tokens are skipped and any token the parser
     * rejects is dropped silently; with Integer::parseInt, "1, ,x,3" gives [1, 3], and "1, 2"
     * gives [1] because " 2" fails to parse.
     */
    public static <T extends Number> List<T> splitToNumber(
            String str, char separatorChar, @NonNull NumberParser<T> numberParser) {
        final List<String> stringTokens = split(str, separatorChar);
        if (CollectionUtils.isEmpty(stringTokens)) {
            return new ArrayList<>();
        }

        final List<T> numberTokens = new ArrayList<>();
        for (String token : stringTokens) {
            if (!isNotBlank(token)) {
                continue;
            }
            T parsedNumber = StringUtils.fromString(token, numberParser);
            if (parsedNumber != null) {
                numberTokens.add(parsedNumber);
            }
        }
        return numberTokens;
    }

    /**
     * waitingDelimiter is true while inside a token, start marks where the current token begins,
     * and a separator met outside a token only moves start forward; tracing ",a,,b" with ',' sets
     * start to 1, adds "a" at i=2, skips the second comma by moving start to 4, and adds "b" after
     * the loop, giving ["a", "b"].
     */
    private static List<String> splitWorker(String str, char separatorChar) {
        if (str == null) {
            return new ArrayList<>();
        }
        int len = str.length();
        if (len == 0) {
            return new ArrayList<>();
        }
        final List<String> list = new ArrayList<>();
        int i = 0, start = 0;
        boolean waitingDelimiter = false;
        boolean match = false;
        while (i < len) {
            if (str.charAt(i) == separatorChar) {
                if (waitingDelimiter) {
                    list.add(str.substring(start, i));
                    start = ++i;
                    waitingDelimiter = false;
                    match = true;
                } else {
                    ++start;
                    ++i;
                }
            } else {
                waitingDelimiter = true;
                ++i;
            }
        }
        // Flushes the last token when the string does not end with a separator; a trailing
        // separator leaves waitingDelimiter false, so no empty token is added.
        if (waitingDelimiter) {
            list.add(str.substring(start, i));
        }
        return list;
    }

    public static String fixNull(String target, String replacement) {
        if (target == null) {
            return replacement;
        }
        return target;
    }

    /**
     * Any exception from URLDecoder, such as a malformed percent escape, a null input or an
     * unknown charset name, makes this return the empty string, not null.
     */
    @Nullable
    public static String decode(@Nullable String encoded, @NonNull String type) {
        try {
            return URLDecoder.decode(encoded, type);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * String.valueOf turns a null target into the text "null", which is then encoded; a failure
     * such as an unknown charset name returns "". With UTF-8, encode("a b&c") gives "a+b%26c".
     */
    @Nullable
    public static String encode(@Nullable Object target, @NonNull String type) {
        try {
            return URLEncoder.encode(String.valueOf(target), type);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * A null separators value splits on Character.isWhitespace, a single character behaves like
     * split(String, char), and a longer string treats each of its characters as a separator;
     * split("a b;;c", " ;") gives ["a", "b", "c"].
     */
    public static List<String> split(String str, String separators) {
        return splitWorker(str, separators);
    }

    private static List<String> splitWorker(String str, String separators) {
        if (str == null) {
            return new ArrayList<>();
        }
        int len = str.length();
        if (len == 0) {
            return new ArrayList<>();
        }
        final List<String> list = new ArrayList<>();
        int i = 0, start = 0;
        boolean waitingDelimiter = false;
        boolean match = false;
        // The three branches run the same scan as the char overload and differ only in how a
        // separator is recognised, so a change to one branch has to be made in all of them.
        if (separators == null) {
            while (i < len) {
                if (Character.isWhitespace(str.charAt(i))) {
                    if (waitingDelimiter) {
                        list.add(str.substring(start, i));
                        start = ++i;
                        waitingDelimiter = false;
                        match = true;
                    } else {
                        ++start;
                        ++i;
                    }
                } else {
                    waitingDelimiter = true;
                    ++i;
                }
            }
        } else if (separators.length() == 1) {
            char sep = separators.charAt(0);
            while (i < len) {
                if (str.charAt(i) == sep) {
                    if (waitingDelimiter) {
                        list.add(str.substring(start, i));
                        start = ++i;
                        waitingDelimiter = false;
                        match = true;
                    } else {
                        ++start;
                        ++i;
                    }
                } else {
                    waitingDelimiter = true;
                    ++i;
                }
            }
        } else {
            while (i < len) {
                if (separators.indexOf(str.charAt(i)) >= 0) {
                    if (waitingDelimiter) {
                        list.add(str.substring(start, i));
                        start = ++i;
                        waitingDelimiter = false;
                        match = true;
                    } else {
                        ++start;
                        ++i;
                    }
                } else {
                    waitingDelimiter = true;
                    ++i;
                }
            }
        }
        if (waitingDelimiter) {
            list.add(str.substring(start, i));
        }
        return list;
    }

    /**
     * A method reference such as Integer::parseInt fits; exceptions thrown by parse are caught in
     * fromString and become null, which is why splitToNumber drops such tokens.
     */
    @FunctionalInterface
    public interface NumberParser<T> {
        T parse(String s);
    }

}
