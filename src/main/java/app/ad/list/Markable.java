/*
 * Declares a single query reporting whether an object is marked.
 */
package app.ad.list;

public interface Markable {
    boolean isMarked();
}
