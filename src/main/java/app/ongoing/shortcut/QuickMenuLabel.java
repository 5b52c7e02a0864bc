package app.ongoing.shortcut;

import android.content.Context;

import app.cleaner.item.DisplayItem;

import app.telrivio.d0;

public final class QuickMenuLabel implements DisplayItem {

    public final int titleRes;
    public final int summaryRes;

    public QuickMenuLabel(int titleRes, int summaryRes) {
        this.titleRes = titleRes;
        this.summaryRes = summaryRes;
    }


    @Override
    public CharSequence getStatusText(Context context) {
        d0.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        d0.checkNotNullParameter(context, "context");
        return "";
    }

    @Override
    public CharSequence getTitleText(Context context) {
        d0.checkNotNullParameter(context, "context");
        String string = context.getString(this.titleRes);
        d0.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public CharSequence getSummary(Context context) {
        d0.checkNotNullParameter(context, "context");
        String string = context.getString(this.summaryRes);
        d0.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
