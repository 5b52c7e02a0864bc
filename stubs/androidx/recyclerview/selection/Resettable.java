// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: a part of the selection machinery that can be put back to its resting state.
package androidx.recyclerview.selection;

public interface Resettable {
    boolean isResetRequired();

    void reset();
}
