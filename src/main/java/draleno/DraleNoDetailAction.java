/*
 * Builds a Kotlin two-argument callback for adapter item clicks that opens the detail page for the
 * clicked item. The constructor's index picks the variant: 0 sends the package with IS_EXCLUDED
 * false and any other value sends it with IS_EXCLUDED true. Both variants put the bundle into a
 * ParamMap as the intent extra and start the detail action with a button-click event.
 */
package draleno;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.fishing4.DraleNoAdapter;

import app.fishing4.DraleNoItem;

import app.actions.SuggestionItem;

import intents.ActionType;

import app.event.EventType;

import app.event.ParamKey;

import app.event.ParamMap;

public final class DraleNoDetailAction implements Function2 {
    /**
     * Only 0 and non-0 matter here, so any value other than 0 behaves like the excluded-list
     * variant.
     */
    public final int actionType;
    public final DraleNoAdapter host;

    public DraleNoDetailAction(DraleNoAdapter viewModel, int index) {
        this.actionType = index;
        this.host = viewModel;
    }

    @Override
    public final Object invoke(Object position, Object value) {
        int index = this.actionType;
        ((Integer) position).intValue();
        Object result;
        DraleNoItem mDetectedAppItem;
        switch (index) {
            case 0:
                mDetectedAppItem = (DraleNoItem) value;
                // A null item fails here, before a bundle is built.
                Intrinsics.checkNotNullParameter(mDetectedAppItem, "item");
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_CURRENT_PACKAGE", mDetectedAppItem.getPackageName());
                bundle.putBoolean("IS_EXCLUDED", false);
                SuggestionItem detailItem = ActionType.ShowDraleNoDetailPage.getItem();
                // The ParamMap is tagged with the adapter's runtime class, so the detail action
                // sees the adapter as the event source.
                ParamMap paramMap = new ParamMap(host.getClass());
                paramMap.put(ParamKey.IntentExtra, bundle);
                detailItem.startAction(new Event(EventType.OnBtnClicked, paramMap));
                // Unit is returned because the Kotlin Function2 contract needs a value even though
                // the click has no result.
                result = Unit.INSTANCE;
                break;
            default:
                mDetectedAppItem = (DraleNoItem) value;
                Intrinsics.checkNotNullParameter(mDetectedAppItem, "item");
                Bundle bundle2 = new Bundle();
                bundle2.putString("EXTRA_CURRENT_PACKAGE", mDetectedAppItem.getPackageName());
                // This is the only difference from case 0: the page opens in excluded mode.
                bundle2.putBoolean("IS_EXCLUDED", true);
                SuggestionItem detailItem2 = ActionType.ShowDraleNoDetailPage.getItem();
                ParamMap paramMap2 = new ParamMap(host.getClass());
                paramMap2.put(ParamKey.IntentExtra, bundle2);
                detailItem2.startAction(new Event(EventType.OnBtnClicked, paramMap2));
                result = Unit.INSTANCE;
        }

        return result;
    }
}
