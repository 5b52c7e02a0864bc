package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.content.pm.PermissionGroupInfo;

import java.util.Set;
import java.util.function.Consumer;

/**
 * Receives the granted permission groups from the asynchronous lookup in
 * AppInformationMoreDetailsCardViewBinder.onBind and shows their count and labels on the UI thread.
 */
public final class PermissionGroupsCallback implements Consumer<Set<PermissionGroupInfo>> {
    public final AppInformationMoreDetailsCardViewBinder binder;
    public final Context context;

    public PermissionGroupsCallback(AppInformationMoreDetailsCardViewBinder binder, Context context) {
        this.binder = binder;
        this.context = context;
    }

    @Override
    public void accept(Set<PermissionGroupInfo> groups) {
        binder.mTextViewEnabledPermissionCount.post(() -> {
            binder.mTextViewEnabledPermissionCount.setText(binder.enabledPermissionCountFormatter.get(context, groups.size()));
            binder.mTextViewEnabledPermissionList.setText("(" + binder.enabledPermissionListFormatter.get(context, groups).replace("\u00b7", ",") + ")");
        });
    }
}
