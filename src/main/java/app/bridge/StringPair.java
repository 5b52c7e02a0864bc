/*
 * Holds two strings, each set once in the constructor.
 */
package app.bridge;

public final class StringPair {

    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
