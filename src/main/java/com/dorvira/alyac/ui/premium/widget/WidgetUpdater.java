package com.dorvira.alyac.ui.premium.widget;

import android.content.Context;

/** Keeps the text of each slot of the composite widget (in the "ALYacWidget" preferences). */
public final class WidgetUpdater {
    private WidgetUpdater() {
    }

    public static void setText(Context context, int slot, String text) {
        context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).edit()
                .putString("COMPOSITE_SLOT_TEXT_" + slot, text).apply();
    }

    public static String getText(Context context, int slot) {
        return context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getString("COMPOSITE_SLOT_TEXT_" + slot, "");
    }
}
