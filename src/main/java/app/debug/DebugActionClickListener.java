/*
 * Debug click handler for an in-app purchase test screen reached through InAppTestBinding. Mode 0
 * reads a purchase token and asks InAppPurchaseClient for its state, passing three
 * PurchaseStateCallback objects tied to the fragment to receive the outcome. Any other mode
 * converts the hour and minute fields into a duration in milliseconds, stores it in
 * InAppPurchasePrefs and refreshes the fragment's status display. Empty or zero input shows a
 * short toast and changes nothing.
 */
package app.debug;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.billing.InAppPurchaseClient;
import app.databinding.InAppTestBinding;
import app.prefs.inapp.InAppPurchasePrefs;

import kotlin.text.StringsKt;


public final class DebugActionClickListener implements View.OnClickListener {
    public final int mode;
    public final InAppTestBinding binding;
    public final TestInAppFragment fragment;

    public DebugActionClickListener(InAppTestBinding inAppTestBinding, TestInAppFragment testInAppFragment, int mode) {
        this.mode = mode;
        this.binding = inAppTestBinding;
        this.fragment = testInAppFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                InAppTestBinding binding = this.binding;
                // The token is trimmed, so input made only of whitespace counts as empty.
                String token = StringsKt.trim(binding.etPurchaseToken.getText().toString()).toString();
                TestInAppFragment fragment = this.fragment;
                if (token.length() == 0) {
                    Toast.makeText(fragment.getContext(),
                            "\uc785\ub825\ub41c purchase token\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.", 0).show();
                } else {
                    // The status label is set before the request starts, and the callbacks are
                    // expected to overwrite it later.
                    binding.tvPurchaseState.setText("\uc870\ud68c \uc911...");
                    Context context = fragment.requireContext();
                    // The callbacks are created with modes 0, 2 and 1, in that order of arguments.
                    // Keep that order if the call changes.
                    new InAppPurchaseClient(context)
                            .getProductPurchaseState(token, new PurchaseStateCallback(fragment, 0),
                            new PurchaseStateCallback(fragment, 2),
                            new PurchaseStateCallback(fragment, 1));
                }
                return;
            }
            default: {
                InAppTestBinding binding = this.binding;
                // Empty or non-numeric text counts as 0, but negative numbers are accepted as
                // typed.
                Long hoursValue = StringsKt.toLongOrNull(binding.etExpireHours.getText().toString());
                long hours;
                if (hoursValue != null) {
                    hours = hoursValue;
                } else {
                    hours = 0L;
                }
                Long minutesValue = StringsKt.toLongOrNull(binding.etExpireMinutes.getText().toString());
                long minutes;
                if (minutesValue != null) {
                    minutes = minutesValue;
                } else {
                    minutes = 0L;
                }
                // Minutes and hours become milliseconds. For example, 2 h 15 min gives 15×60,000 +
                // 2×3,600,000 = 8,100,000. A negative field can cancel out the other: 1 h and −30
                // min gives 1,800,000.
                long validMillis = 60L * minutes * 1000L + hours * 60L * 60L * 1000L;
                TestInAppFragment fragment = this.fragment;
                // A total of zero or less is rejected, which covers both fields being empty.
                if (validMillis <= 0L) {
                    Toast.makeText(fragment.getContext(),
                            "\uc2dc\uac04/\ubd84\uc744 \uc785\ub825\ud574\uc8fc\uc138\uc694.", 0).show();
                } else {
                    InAppPurchasePrefs.INSTANCE.setTestAdFreeAlyacValidMillis(validMillis);
                    fragment.updateExpireOverrideStatus();
                    Toast.makeText(fragment.getContext(),
                            "\uad6c\ub9e4 \ud6c4 " + hours + "\uc2dc\uac04 " + minutes + "\ubd84 \uacbd\uacfc \uc2dc \ub9cc\ub8cc\ub429\ub2c8\ub2e4.", 0).show();
                }
                return;
            }
        }
    }
}
