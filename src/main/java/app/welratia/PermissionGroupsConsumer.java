/*
 * Receives the granted permission groups from the asynchronous lookup for an app management card
 * and hands them to the UI through a runnable posted on the card's count view.
 */
package app.welratia;

import android.content.Context;

import app.dispatch3.DispatchRunnable;

import java.util.Set;
import java.util.function.Consumer;

public final class PermissionGroupsConsumer implements Consumer {
    public final AppManagementViewHolder owner;
    public final Context context;

    public PermissionGroupsConsumer(AppManagementViewHolder owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // Only the Set type is checked by this cast; the element type is not.
        Set<String> arg = (Set)obj;
        this.owner.enabledPermissionCountView.post(new DispatchRunnable(
                this.owner,
                17,
                this.context,
                arg));
    }
}
