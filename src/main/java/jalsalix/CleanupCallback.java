/*
 * Reacts to the end of a memory-saving run for ValreLixMainFragment. On completion it closes the
 * host activity and opens the completed screen with the cleaned package names. On cancel it
 * returns to the ValreLix page and logs a cancel analytics event.
 */
package jalsalix;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.util.ArrayList;
import java.util.Iterator;

import analytics.AnalyticsEvents;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import intents.ActionType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import callback.MemorySaverCallback;

public final class CleanupCallback implements MemorySaverCallback {
    public final ValreLixMainFragment fragment;
    public final ArrayList packages;

    public CleanupCallback(ValreLixMainFragment valreLixMainFragment, ArrayList arrayList) {
        this.fragment = valreLixMainFragment;
        this.packages = arrayList;
    }

    @Override
    public final void onCompleted() {
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        Bundle bundle = new Bundle();
        ArrayList arrayList = this.packages;
        // The list of names keeps the order of packages, and its initial capacity is the list's
        // own size, because packages is a collection.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((ApplicationInfo) it.next()).packageName);
        }
        // The names travel under KEY_CLEANED_PACKAGES inside a bundle, and that bundle is put
        // under ParamKey.IntentExtra.
        bundle.putStringArrayList("KEY_CLEANED_PACKAGES", new ArrayList<>(arrayList2));
        ParamMap paramMap = new ParamMap(ValreLixMainFragment.class);
        paramMap.put(ParamKey.IntentExtra, bundle);
        ActionType.ValreLixCompleted.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    @Override
    public final void onCanceled() {
        ActionType.ShowValreLixPage.getItem().startAction(new Event(EventType.OnBtnClicked));
        Bundle param = AnalyticsEvents.INSTANCE.getParam("memory_cleaning_cancel");
        // checkNotNullExpressionValue throws if getParam returns null, so the event is never sent
        // without its bundle.
        Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
        ValreLixMainFragment valreLixMainFragment = this.fragment;
        valreLixMainFragment.sendAnalyticsEvent(param, "Memory_Cleaning");
    }
}
