/*
 * Turns a flow of Result states into view updates on a StorageInfoFragment. Empty shows and sets
 * up the permission view; Loading hides it, shows the loading view and calls fullAdInitLoad;
 * Success hides it, saves the success time, and fills the top menu with every entry and the
 * recommend view with a filtered, size-sorted subset. Error changes nothing.
 */
package app.storage3;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import app.storage4.StorageInfo;
import result.Empty;
import result.Loading;
import result.Result;
import app.prefs.StorageCleanPrefs;

public final class StorageStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final StorageInfoFragment fragment;

    public StorageStateCollector(StorageInfoFragment storageInfoFragment) {
        this.fragment = storageInfoFragment;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Bridges the untyped FlowCollector call to the typed overload; a value that is not a
        // Result fails the cast.
        return emit((Result) value, continuation);
    }

    public final Object emit(Result state, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        boolean isEmpty = state instanceof Empty;
        StorageInfoFragment storageInfoFragment = this.fragment;
        if (isEmpty) {
            storageInfoFragment.showPermissionView();
            storageInfoFragment.initPermissionView();
        } else {
            if (state instanceof Loading) {
                storageInfoFragment.hidePermissionView();
                storageInfoFragment.initLoadingView();
                storageInfoFragment.fullAdInitLoad();
                return kotlin.Unit.INSTANCE;
            }
            if (state instanceof Result.Success) {
                storageInfoFragment.hidePermissionView();
                StorageCleanPrefs.INSTANCE.setStorageInfoLastSuccessTime(System.currentTimeMillis());
                Result.Success success = (Result.Success) state;
                // The top menu receives the whole list, unfiltered and in arrival order.
                storageInfoFragment.initTopMenuLayout((List) success.getData());
                Iterable data = (Iterable) success.getData();
                Collection collection = new ArrayList<>();
                // Keep only the entries whose storage has no primary resource.
                for (Object item : data) {
                    if (((StorageInfo) item).getStorage().getPrimaryRes() == null) {
                        collection.add(item);
                    }
                }
                // Example: entries with sizes 5, 20 and 12 and no primary resource reach the
                // recommend view as 20, 12, 5, while any entry that has one is left out.
                storageInfoFragment.initRecommendView(CollectionsKt.sortedWith(collection, new SizeDescendingComparator()));
            } else if (!(state instanceof Result.Error)) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
