/*
 * A mutable box holding one object; toString prints the held value, or "null" when it is empty.
 */
package app.telrivio;

import java.io.Serializable;

public final class ObjectRef implements Serializable {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(this.element);
    }
}
