/*
 * Rx Flowable subclass that carries a fixed key set once at construction.
 */
package app.common.keyed;

import io.reactivex.Flowable;

public abstract class KeyedTask extends Flowable {

    public final Object key;

    public KeyedTask(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }

}
