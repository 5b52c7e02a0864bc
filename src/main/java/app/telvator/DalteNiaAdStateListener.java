/*
 * Reacts to rewarded-ad state changes for DalteNiaListFragment. A reward stores the current time
 * in AdTimePreferences. When the ad closes or fails to show, the deletion the fragment parked in
 * currentFilter and pendingList goes to its view model's bulkDelete. Every other state does
 * nothing.
 */
package app.telvator;

import ads.reward.AdStateListener;
import ads.reward.RewardedAdManager;
import app.prefs.AdTimePreferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DalteNiaAdStateListener implements AdStateListener {
    public final DalteNiaListFragment fragment;

    public DalteNiaAdStateListener(DalteNiaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(RewardedAdManager.RewardedAdState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        switch (state) {
            case Rewarded:
                AdTimePreferences.INSTANCE.setDalteNiaRewardedAdTime(System.currentTimeMillis());
                return;
            case Close:
            case ShowFail:
                DalteNiaListFragment dalteNiaListFragment = this.fragment;
                MetaCategory metaCategory = dalteNiaListFragment.currentFilter;
                if (metaCategory != null) {
                    List list = dalteNiaListFragment.pendingList;
                    // Both fields are cleared before bulkDelete, so a later Close or ShowFail
                    // finds no filter and cannot repeat the deletion. A null pendingList is passed
                    // as is.
                    dalteNiaListFragment.currentFilter = null;
                    dalteNiaListFragment.pendingList = null;
                    dalteNiaListFragment.getViewModel().bulkDelete(metaCategory, list);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
