package com.dorvira.alyac.ui.premium.widget;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.AYOptimizationService;

/**
 * Asks AYOptimizationService for a widget job and keeps the figures known before it in its holder.
 * Job types, the same as the composite widget's buttons: 1 toggle Wi-Fi, 2 end background apps,
 * 3 clear caches, 4 read the widget info again.
 */
public class WidgetInfoLoader {
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_TASK_KILL = 2;
    public static final int TYPE_CLEAR_CACHE = 3;
    public static final int TYPE_WIDGET_INFO = 4;

    private final WidgetInfoHolder holder;

    public WidgetInfoLoader(WidgetInfoHolder holder) {
        this.holder = holder;
    }

    public WidgetInfoHolder getHolder() {
        return holder;
    }

    /** Reads the stored figures into the holder, then starts the job of that type. */
    public void load(Context context, int type) {
        holder.read(context);
        String action;
        switch (type) {
            case TYPE_WIFI:
                action = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CHANGE_WIFI_STATE";
                break;
            case TYPE_TASK_KILL:
                action = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_TASK_KILL";
                break;
            case TYPE_CLEAR_CACHE:
                action = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLEAR_CACHE";
                break;
            default:
                action = "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO";
                break;
        }
        Intent intent = new Intent(context, AYOptimizationService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction(action);
        context.startService(intent);
    }

    /** A touch on button 1-4 of the composite widget starts that button's job. */
    public void handleClick(Context context, int buttonId) {
        load(context, buttonId);
    }
}
