// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: how the selection is saved with the instance state.
package androidx.recyclerview.selection;

public abstract class StorageStrategy<K> {

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
        };
    }
}
