/*
 * Single-method test that answers true or false for a Serializable value.
 */
package app.pushhistory.item;

import java.io.Serializable;

public interface SerializableFilter {
    boolean filter(Serializable serializable);
}
