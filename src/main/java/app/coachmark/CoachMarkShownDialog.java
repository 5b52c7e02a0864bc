/*
 * A dialog whose bind step only records in ValreLixPref that the coach mark has been shown. Every
 * bind sets the flag to true, and a null info throws before the flag is written.
 */
package app.coachmark;

import android.content.Context;

import app.dialog.DialogInfo;
import app.dialog.DialogResponder;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.ValreLixPref;

public final class CoachMarkShownDialog extends DialogResponder {
    public CoachMarkShownDialog(final @Nullable Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(final DialogInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        ValreLixPref.INSTANCE.setShownCoachMarkAlready(true);
    }
}
