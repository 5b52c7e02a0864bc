// Stand-in for androidx.recyclerview:recyclerview-selection, which Maven Central doesn't serve: the default focus delegate, which keeps no focus.
package androidx.recyclerview.selection;

public final class FocusDelegate$1<K> extends FocusDelegate<K> {
}
