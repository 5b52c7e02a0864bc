/*
 * Binds and releases the view of a date-header row holder. The constructor finds the required
 * header TextView in the given source view and stores it on the holder, and unbind clears it
 * again.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate_ViewBinding implements Unbinder {
    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate target;

    @UiThread
    public SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate_ViewBinding(
            SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate target, View source) {
        this.target = target;

        target.date = Utils.findRequiredViewAsType(source, R.id.text_view_spam_blocked_header, "field 'date'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpamBlockedHistoryDetailsPageFragment$DetailsInfoAdapter$ViewHolderDate target = this.target;
        // Clearing target before nulling the field makes a second unbind call fail here instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.date = null;
    }
}
