/*
 * Contract that returns an object on demand through get().
 */
package injection.contracts;

public interface Provider {
    Object get();
}
