/*
 * Supplies a StringIterator, a non-generic iteration over strings.
 */
package app.iterator;

public interface StringIterable {
    StringIterator iterator();
}
