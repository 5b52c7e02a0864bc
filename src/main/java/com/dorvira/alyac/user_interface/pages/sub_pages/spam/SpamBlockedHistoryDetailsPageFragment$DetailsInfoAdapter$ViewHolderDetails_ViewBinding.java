/*
 * Wires the three views of a blocked-history entry row into its holder and releases them. The
 * constructor looks each one up in the source view and fails if any is absent, and unbind nulls
 * the same three fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails_ViewBinding implements Unbinder {
    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails target;

    @UiThread
    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails_ViewBinding(
            SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'time'", TextView.class);
        // The marker is looked up as a plain View with no cast, because its field type is View.
        target.newMarker = Utils.findRequiredView(source, R.id.image_view_new_marker, "field 'newMarker'");
        target.log = Utils.findRequiredViewAsType(source, R.id.text_view_spam_blocked_log, "field 'log'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDetails target = this.target;
        // A second call throws here, because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.newMarker = null;
        target.log = null;
    }
}
