/*
 * Routes values from the notification-block history screen to one of five handlers chosen by kind,
 * and works both as a Kotlin lambda and as a LiveData Observer. Kind 0 forwards a chosen keyword
 * to the view model, and kind 1 opens a detail page for one history entry. Kind 2 fills the
 * history list and toggles the empty view, kind 3 rebuilds the keyword filter chips, and any other
 * kind marks a chip as selected. Handlers that read an adapter or the view model from the owning
 * fragment skip that step when it is null.
 */
package app.briberel;

import kotlin.collections.CollectionsKt;

import android.os.BaseBundle;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import app.block.ui.ContentViewAdapter;
import app.block.ui.HistoryAdapter;
import app.block.ui.KeywordChipAdapter;
import app.nordarex.NordaRexHistory;
import app.nordarex.NordaRexKeyword;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import intents.ActionType;
import kotlin.Unit;

public final class BribeRelHistoryCallback implements Function1<Object, Unit>, Observer<Object> {
    /**
     * Fixed at construction. The value passed to invoke must have the type that this kind's branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int kind;
    public final BribeRelHistoryFragment owner;

    public BribeRelHistoryCallback(BribeRelHistoryFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** LiveData values take the same path as direct calls. */
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }

    @Override
    public final Unit invoke(Object p) {
        switch (kind) {
            case 0: {
                String keyword = (String) p;
                HistoryViewModel historyViewModel = this.owner.getViewModel();
                if (historyViewModel != null) {
                    historyViewModel.selectKeyword(keyword);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                NordaRexHistory history = (NordaRexHistory) p;
                // Throws before any bundle is built if the history entry is null.
                Intrinsics.checkNotNullParameter(history, "history");
                String packageName = history.getPackageName();
                String appName = history.getAppName();
                ParamMap paramMap = new ParamMap(BribeRelHistoryFragment.class);
                ParamKey key = ParamKey.IntentExtra;
                BaseBundle bundle = new Bundle();
                // The package and app names are bundled under ParamKey.IntentExtra in a ParamMap
                // built from BribeRelHistoryFragment.class.
                bundle.putString("extra_noti_block_package_name", packageName);
                bundle.putString("extra_noti_block_app_name", appName);
                ((AbstractMap) paramMap).put((Object) key, (Object) bundle);
                ActionType.ShowBribeRelDetailPage.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                return Unit.INSTANCE;
            }
            case 2: {
                java.util.List list = (List) p;
                BribeRelHistoryFragment owner2 = this.owner;
                HistoryAdapter historyAdapter = owner2.historyAppsAdapter;
                if (historyAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    historyAdapter.submit(list);
                }
                ContentViewAdapter contentViewAdapter = owner2.emptyAdapter;
                if (contentViewAdapter != null) {
                    // Runs even when historyAdapter is null, so an empty list still shows the
                    // empty view. A null list throws here, or earlier at checkNotNull when the
                    // adapter exists.
                    contentViewAdapter.setVisible(list.isEmpty());
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Iterable iterable = (List) p;
                BribeRelHistoryFragment owner2 = this.owner;
                KeywordChipAdapter keywordChipAdapter = owner2.filterChipsAdapter;
                if (keywordChipAdapter != null) {
                    Intrinsics.checkNotNull(iterable);
                    // The list is presized to the input's size, or to 10 if the input is not a
                    // Collection. It is then filled with each keyword's string, in order.
                    ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (NordaRexKeyword keywordItem : (Iterable<NordaRexKeyword>) iterable) {
                        arrayList.add(keywordItem.getKeyword());
                    }
                    // The localized "all" label goes to the chip adapter as a separate argument,
                    // not as an entry in the keyword list.
                    String string = owner2.getString(R.string.noti_block_filter_all);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    keywordChipAdapter.submit(arrayList, string);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kinds 4 and above, and negative kinds, land here and treat the value as the
                // keyword chip to select.
                String keyword = (String) p;
                KeywordChipAdapter keywordChipAdapter = this.owner.filterChipsAdapter;
                if (keywordChipAdapter != null) {
                    keywordChipAdapter.setSelected(keyword);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
