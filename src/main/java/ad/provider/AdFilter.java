/*
 * A single yes-or-no test that ObjectList.filter uses to decide which items stay.
 */
package ad.provider;

public interface AdFilter {
    boolean shouldKeep();
}
