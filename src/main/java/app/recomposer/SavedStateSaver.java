/*
 * Builds the Bundle saved for one owner object, choosing the owner's type by kind. For a
 * SaveableStateRegistry it turns each key's value list into a parcelable array list. For an
 * activity or fragment manager it defers to that class's own save method. For a
 * SavedStateHandleImpl it first pushes live holder values and nested provider bundles through set,
 * then packs the map a into a bundle.
 */
package app.recomposer;

import kotlin.collections.MapsKt;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.internal.SavedStateHandleImpl;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateWriter;

import state.ValueHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Produces the saved-state bundle for the owner selected by {@code kind}. */
public final class SavedStateSaver implements SavedStateRegistry.SavedStateProvider {
    /**
     * 0 means a SaveableStateRegistry, 1 a ComponentActivity, 2 a FragmentManager, and any other
     * value a SavedStateHandleImpl. An owner of the wrong type makes saveState throw
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Bundle saveState() {
        Bundle performSave;
        boolean isEmpty;
        Bundle fragmentState;
        switch (kind) {
            case 0:
                Map<String, List<Object>> performSave2 = ((SaveableStateRegistry) this.owner).performSave();
                Bundle bundle = new Bundle();
                for (Map.Entry entry : performSave2.entrySet()) {
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // putParcelableArrayList needs an ArrayList, so an ArrayList is stored as is
                    // and any other List is copied into a new one.
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                }
                return bundle;
            case 1:
                performSave = ComponentActivity.b((ComponentActivity) this.owner);
                return performSave;
            case 2:
                fragmentState = ((FragmentManager) this.owner).O();
                return fragmentState;
            default:
                SavedStateHandleImpl savedStateHandleImpl = (SavedStateHandleImpl) this.owner;
                // Iterates a toMap snapshot, so the set of entries visited stays fixed even if set
                // changes the source map. Each key is written with its holder's current value.
                for (Map.Entry entry2 : ((Map<?, ?>) MapsKt.toMap(savedStateHandleImpl.d)).entrySet()) {
                    savedStateHandleImpl.set((String) entry2.getKey(), ((ValueHolder) entry2.getValue()).getValue());
                }
                // Same snapshot pattern: each provider is asked for its own saved Bundle, which is
                // stored under the provider's key.
                for (Map.Entry entry3 : ((Map<?, ?>) MapsKt.toMap(savedStateHandleImpl.b)).entrySet()) {
                    savedStateHandleImpl.set((String) entry3.getKey(), ((SavedStateRegistry.SavedStateProvider) entry3.getValue()).saveState());
                }
                // Read only after both loops, so the bundle reflects map a after those set calls.
                Map<?, ?> map = savedStateHandleImpl.a;
                isEmpty = map.isEmpty();
                Pair[] pairs;
                // An empty map yields zero pairs, and bundleOf then returns an empty Bundle.
                if (isEmpty) {
                    pairs = new Pair[0];
                } else {
                    ArrayList arrayList = new ArrayList(map.size());
                    for (Map.Entry entry4 : map.entrySet()) {
                        arrayList.add(TuplesKt.to((String) entry4.getKey(), entry4.getValue()));
                    }
                    pairs = (Pair[]) arrayList.toArray(new Pair[0]);
                }
                // bundleOf takes the pairs as varargs; each pair becomes one key and value in the
                // returned Bundle.
                performSave = BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                SavedStateWriter.constructor_impl(performSave);
                return performSave;
        }
    }

    public SavedStateSaver(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }
}
