// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: maps adapter positions to selection keys; a is the scope (0: every key is mapped).
package androidx.recyclerview.selection;

public abstract class ItemKeyProvider<K> {
    public final int a;

    protected ItemKeyProvider(int scope) {
        this.a = scope;
    }

    public abstract K getKey(int position);

    public abstract int getPosition(K key);
}
