/*
 * Non-generic iterator protocol over String values, with hasNext and next.
 */
package app.iterator;

public interface StringIterator {
    boolean hasNext();

    String next();
}
