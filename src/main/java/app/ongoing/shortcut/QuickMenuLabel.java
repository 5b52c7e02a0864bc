/*
 * Display item that holds only a title and a summary string resource id and resolves them through
 * the given Context each time they are asked for. Status and button text are always empty strings.
 */
package app.ongoing.shortcut;

import android.content.Context;

import app.cleaner.item.DisplayItem;

import kotlin.jvm.internal.Intrinsics;

public final class QuickMenuLabel implements DisplayItem {

    /**
     * Kept as ids rather than text, so each call reads the string for the Context's current
     * configuration.
     */
    public final int titleRes;
    public final int summaryRes;

    public QuickMenuLabel(int titleRes, int summaryRes) {
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
    }


    @Override
    public CharSequence getStatusText(Context context) {
        // A null context fails here with an exception before any lookup.
        Intrinsics.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public CharSequence getTitleText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public CharSequence getSummary(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getString(this.summaryRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
