/*
 * Drives a one-line home-screen app widget that shows scan status and memory-cleanup status side
 * by side. The framework callbacks and onReceive all funnel into updateWidget. It picks a layout
 * from the widget's minimum width and the device, binds tap targets that broadcast back into this
 * receiver, and fills the scan and memory texts from app settings and the "ALYacWidget" shared
 * preferences. Only then does it push the views. Taps and app broadcasts arrive in onReceive,
 * which changes state through WidgetHelper and redraws every placed instance through
 * updateAllWidgets. Per-widget alpha and theme are read from the same preferences, keyed by widget
 * id.
 */
package com.dorvira.alyac.ui.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;





import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoHolder;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoLoader;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.util.AppUtils;
import app.util4.DateUtils2;

/**
 * The class declares no fields, so all state lives in app settings and shared preferences. Every
 * broadcast PendingIntent built here targets this class, so its own taps come back through
 * onReceive below.
 */
public class Widget1LineType extends WidgetBasicType {

    /**
     * Redraws each placed instance by listing every id registered for this provider component;
     * with none placed the loop does nothing. Every caller ignores the returned value.
     */
    private static RemoteViews updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        ComponentName componentName = Widget1LineType.getWidgetComponent(context);
        int[] appwidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        for (int i = 0; i < appwidgetIds.length; i++) {
            updateWidget(context, appWidgetManager, appwidgetIds[i]);
        }
        return null;
    }

    /**
     * Builds and pushes the complete RemoteViews for one widget id, recomputing layout, tap
     * targets, texts and theme from scratch on each call. sizeCheck is used on two scales. First
     * it is a width bucket from 2 to 5 that chooses the layout. Then it is reassigned to 0
     * (small), 1 (middle) or 2 (large or xlarge) from the chosen layout, and all text code below
     * uses that second scale.
     */
    private static void updateWidget(Context paramContext, AppWidgetManager paramAppWidgetManager, int paramInt) {
        RemoteViews localRemoteViews;
        Intent localIntent;
        long l;
        SharedPreferences sharedPreferences;
        // Bucket 2 is the fallback and selects a small layout. It stays when width options are
        // unavailable (API below 16) or the width is under the middle threshold.
        int sizeCheck = 2;
        if (Build.VERSION.SDK_INT >= 16) {
            // The minimum width from the widget options is compared with thresholds held as
            // integer resources, largest first. Example: a width that reaches the large threshold
            // but not the xlarge one gives 4, so the large layout of the matching device branch is
            // used.
            int Size = paramAppWidgetManager.getAppWidgetOptions(paramInt).getInt("appWidgetMinWidth");
            if (Size >= paramContext.getResources().getInteger((R.integer.widget_xlarge_width))) {
                sizeCheck = 5;
            } else if (Size >= paramContext.getResources().getInteger((R.integer.widget_large_width))) {
                sizeCheck = 4;
            } else if (Size >= paramContext.getResources().getInteger((R.integer.widget_middle_width)))
                sizeCheck = 3;
        }

        // Certain device models, matched by manufacturer and model substring (the first also by
        // API 23 or later), get their own layout sets, and all other devices fall to the last
        // branch. Every branch assigns localRemoteViews, so it is set for the code below.
        if (android.os.Build.MANUFACTURER.equals("samsung") && android.os.Build.MODEL.contains("SM-G920") && Build.VERSION.SDK_INT >= 23) {
            if (sizeCheck >= 5) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_xlarge_x1_sm_g920);
            } else if (sizeCheck == 4) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_large_x1_sm_g920);
            } else if (sizeCheck == 3) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_middle_x1_sm_g920);
            } else {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_small_x1_sm_g920);
            }
        } else if (android.os.Build.MANUFACTURER.equals("samsung") && android.os.Build.MODEL.contains("SHV-E160")) {
            if (sizeCheck >= 5) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_xlarge_x1);
            } else if (sizeCheck == 4) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_large_x1_shv_e160);
            } else if (sizeCheck == 3) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_middle_x1_shv_e160);
            } else {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_small_x1);
            }
        } else if (android.os.Build.MANUFACTURER.equals("samsung") && android.os.Build.MODEL.contains("SHV-E330")) {
            if (sizeCheck >= 5) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_xlarge_x1_shv_e330);
            } else if (sizeCheck == 4) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_large_x1_shv_e330);
            } else if (sizeCheck == 3) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_middle_x1_shv_e330);
            } else {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_small_x1_shv_e330);
            }
        } else {
            if (sizeCheck >= 5) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_xlarge_x1);
            } else if (sizeCheck == 4) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_large_x1);
            } else if (sizeCheck == 3) {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_middle_x1);
            } else {
                localRemoteViews = new RemoteViews(paramContext.getPackageName(), R.layout.widget_small_x1);
            }
        }

        // The info icon uses a helper-built intent. Scan, memory clean and option broadcast custom
        // actions back to this class, and onReceive dispatches on those actions. Request codes 0,
        // 1 and 2 keep the three broadcasts apart.
        localRemoteViews.setOnClickPendingIntent(R.id.widget_top_info_icon_section, WidgetHelper.getInfoPendingIntent(paramContext, paramInt));
        localIntent = new Intent("ACTION_SCAN", Uri.EMPTY, paramContext.getApplicationContext(), Widget1LineType.class);
        // The package is set because onReceive accepts ACTION_SCAN only when the intent carries a
        // package.
        localIntent.setPackage(paramContext.getPackageName());
        PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext.getApplicationContext(), 0, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        localRemoteViews.setOnClickPendingIntent(R.id.scan_area, localPendingIntent);
        localIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, paramContext.getApplicationContext(), Widget1LineType.class);
        localIntent.setPackage(paramContext.getPackageName());
        localPendingIntent = PendingIntent.getBroadcast(paramContext.getApplicationContext(), 1, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        localRemoteViews.setOnClickPendingIntent(R.id.memory_clean_area, localPendingIntent);
        localIntent = new Intent("ACTION_OPTION", Uri.EMPTY, paramContext.getApplicationContext(), Widget1LineType.class);
        // The option intent carries this widget's id and the current layout id, which onReceive
        // turns into the stored widget id and size.
        localIntent.putExtra("WIDGET_EACH_ID", paramInt);
        localIntent.putExtra("layoutID", localRemoteViews.getLayoutId());
        // Setting the data to the intent's own URI form, which encodes its extras, makes the
        // intent differ per widget. PendingIntent matching ignores extras, so without this every
        // widget's option button would share one PendingIntent, and FLAG_UPDATE_CURRENT would
        // leave it holding the extras of the last widget drawn.
        localIntent.setData(Uri.parse(localIntent.toUri(Intent.URI_INTENT_SCHEME)));
        localIntent.setPackage(paramContext.getPackageName());
        localPendingIntent = PendingIntent.getBroadcast(paramContext.getApplicationContext(), 2, localIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        localRemoteViews.setOnClickPendingIntent(R.id.widget_option_section, localPendingIntent);
        // 0: small layout, 1: middle layout, 2: large or xlarge layout
        if (!((localRemoteViews.getLayoutId() == R.layout.widget_small_x1) || (localRemoteViews.getLayoutId() == R.layout.widget_small_x1_sm_g920) || (localRemoteViews.getLayoutId() == R.layout.widget_small_x1_shv_e330))) {
            if ((localRemoteViews.getLayoutId() == R.layout.widget_middle_x1) || (localRemoteViews.getLayoutId() == R.layout.widget_middle_x1_sm_g920) || (localRemoteViews.getLayoutId() == R.layout.widget_middle_x1_shv_e160) || (localRemoteViews.getLayoutId() == R.layout.widget_middle_x1_shv_e330))
                sizeCheck = 1;
            else if ((localRemoteViews.getLayoutId() == R.layout.widget_large_x1) || (localRemoteViews.getLayoutId() == R.layout.widget_large_x1_sm_g920) || (localRemoteViews.getLayoutId() == R.layout.widget_large_x1_shv_e160) || (localRemoteViews.getLayoutId() == R.layout.widget_large_x1_shv_e330) || (localRemoteViews.getLayoutId() == R.layout.widget_xlarge_x1) || (localRemoteViews.getLayoutId() == R.layout.widget_xlarge_x1_sm_g920) || (localRemoteViews.getLayoutId() == R.layout.widget_xlarge_x1_shv_e330))
                sizeCheck = 2;
            else
                return;
        } else {
            sizeCheck = 0;
        }

        // l is the last scan time from app settings. A negative value is read as no recorded scan,
        // and that branch is taken only while no scan is running.
        l = AYApp.getInstance().getSettings().getLastScanTime().value.longValue();
        if ((l < 0) && (!AYApp.getInstance().getSettings().getScanRunning().value.booleanValue())) {
            localRemoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
            // With detections recorded, the warning shows even without a scan time, and today's
            // month and day serve as the sub text.
            if (WidgetHelper.getDetectedCount(paramContext) > 0) {
                String format = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
                if (sizeCheck == 0) {
                    localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                } else if (sizeCheck == 1) {
                    localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                    localRemoteViews.setTextViewText(R.id.scan_info_sub, format);
                } else {
                    localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                    localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, format));
                }
            } else {
                // Small widgets get only the main line; middle and large widgets add a sub line.
                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_need_scan));
                if (sizeCheck == 1) {
                    localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_x1));
                } else if (sizeCheck == 2) {
                    localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_x2));
                }
            }
        } else {
            // The transparent resource hides the warning icon. Later branches set it again when
            // detections exist or the last scan is over seven days old.
            localRemoteViews.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);
            // sResult holds the last scan's month and day and todayInString the current one, both
            // in the same MM.dd pattern.
            String sResult = DateFormat.format("MM.dd", l).toString();
            String todayInString = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
            // Splits on whether the last scan fell on today's calendar day. While a scan is
            // running, both halves show the scanning text with today's date rather than the last
            // scan date.
            if (DateUtils2.isSameDay(l, System.currentTimeMillis())) {
                // SAME DAY
                if (AYApp.getInstance().getSettings().getScanRunning().value.booleanValue()) {
                    // NOW SCANNING
                    localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_scanning));
                    if (sizeCheck == 1) {
                        localRemoteViews.setTextViewText(R.id.scan_info_sub, todayInString);
                    } else if (sizeCheck == 2) {
                        localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, todayInString));
                    }
                } else {
                    if (WidgetHelper.getDetectedCount(paramContext) > 0) {
                        localRemoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        if (sizeCheck == 0) {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                        } else if (sizeCheck == 1) {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                        } else {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                        }
                    } else {
                        if (sizeCheck == 0) {
                            localRemoteViews.setTextViewText(R.id.scan_info, sResult);
                        } else if (sizeCheck == 1) {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_default_scan));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                        } else {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_default_scan));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                        }
                    }
                }
            } else {
                // OTHER DAY
                if (AYApp.getInstance().getSettings().getScanRunning().value.booleanValue()) {
                    // NOW SCANNING
                    localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_scanning));
                    if (sizeCheck == 1) {
                        localRemoteViews.setTextViewText(R.id.scan_info_sub, todayInString);
                    } else if (sizeCheck == 2) {
                        localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, todayInString));
                    }
                } else {
                    // The detection count is read again for the else-if, so a count below zero
                    // matches neither branch and sets no scan text.
                    if (WidgetHelper.getDetectedCount(paramContext) > 0) {
                        localRemoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        if (sizeCheck == 0) {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                        } else if (sizeCheck == 1) {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                        } else {
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_find_warning));
                            localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                        }
                    } else if (WidgetHelper.getDetectedCount(paramContext) == 0) {
                        // per is the number of days since the last scan. Exactly 1 shows the
                        // yesterday text, any other value up to 7 shows the formatted day count,
                        // and anything above 7 turns the warning icon back on and asks for a scan.
                        // Example: a last scan 5 days ago gives the day-count string filled with
                        // 5, with the last scan date as sub text.
                        int per = WidgetHelper.getElapsedDays(l);
                        if (per == 1) {
                            if (sizeCheck == 0) {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_yesterday));
                            } else if (sizeCheck == 1) {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_yesterday));
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                            } else {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_yesterday));
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                            }
                        } else if (per <= 7) {
                            if (sizeCheck == 0) {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_scan_format, Integer.valueOf(per)));
                            } else if (sizeCheck == 1) {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_scan_format, Integer.valueOf(per)));
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                            } else {
                                localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_elapse_scan_format, Integer.valueOf(per)));
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                            }
                        } else {
                            localRemoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                            localRemoteViews.setTextViewText(R.id.scan_info, paramContext.getString(R.string.widget_need_scan));
                            if (sizeCheck == 1) {
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, sResult);
                            } else if (sizeCheck == 2) {
                                localRemoteViews.setTextViewText(R.id.scan_info_sub, paramContext.getString(R.string.widget_no_result_with_format_x2, sResult));
                            }
                        }
                    }
                }
            }
        }

        // INFO_TASK_COUNT and INFO_USING_MEMORY describe current usage, while INFO_KILL_TASK_COUNT
        // and INFO_FREE_MEMORY describe the latest cleanup result. Every read defaults to zero,
        // and a missing info type counts as current.
        sharedPreferences = paramContext.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        int taskCount = sharedPreferences.getInt("INFO_TASK_COUNT", 0);
        long usingMemory = sharedPreferences.getLong("INFO_USING_MEMORY", 0);
        String lastInfoType = sharedPreferences.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int killCount = sharedPreferences.getInt("INFO_KILL_TASK_COUNT", 0);
        long freeMemory = sharedPreferences.getLong("INFO_FREE_MEMORY", 0);
        // When the current cleanup result is empty, the LAST_INFO_ values are used instead, so an
        // earlier cleanup result can still be shown.
        if ((killCount == 0) && (freeMemory == 0)) {
            killCount = sharedPreferences.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            freeMemory = sharedPreferences.getLong("LAST_INFO_FREE_MEMORY", 0);
        }

        // An info type other than INFO_TYPE_CURRENT or INFO_TYPE_RESULT sets no memory text.
        if (lastInfoType.equals("INFO_TYPE_CURRENT")) {
            // CURRENT INFORMATION
            if (AppUtils.isOptimizerEnabled()) {
                // With no usage data and no cleanup result either, a refresh of these widgets is
                // requested, while the optimized text is still drawn this time.
                if ((taskCount == 0) && (usingMemory == 0)) {
                    if ((killCount == 0) && (freeMemory == 0)) {
                        WidgetHelper.refreshWidgets(paramContext, Widget1LineType.class);
                    }
                    if (sizeCheck == 0) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                    } else if ((sizeCheck == 1) || (sizeCheck == 2)) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        // Example: a killCount of 3 gives "3", then the app-count string, a space
                        // and the cleanup string.
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app) + " " + paramContext.getString(R.string.widget_cleanup));
                    }
                } else {
                    if (sizeCheck == 0) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, String.valueOf(taskCount) + paramContext.getString(R.string.widget_count_app));
                    } else if ((sizeCheck == 1) || (sizeCheck == 2)) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(taskCount) + paramContext.getString(R.string.widget_count_app) + " " + paramContext.getString(R.string.widget_using_memory));
                    }
                }
            } else {
                if ((taskCount == 0) && (usingMemory == 0)) {
                    if ((killCount == 0) && (freeMemory == 0)) {
                        WidgetHelper.refreshWidgets(paramContext, Widget1LineType.class);
                    }
                    if (sizeCheck == 0) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                    } else if (sizeCheck == 1) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, MemoryFormatter.format(freeMemory, 1) + "\n" + paramContext.getString(R.string.widget_secure));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app));
                    } else if (sizeCheck == 2) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(freeMemory, 1) + " " + paramContext.getString(R.string.widget_secure) + "\n" + String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app));
                    }
                } else {
                    if (sizeCheck == 0) {
                        // A small widget shows only the formatted used memory; middle adds the
                        // task count below it, and large folds both into the sub line.
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, MemoryFormatter.format(usingMemory, 1));
                    } else if (sizeCheck == 1) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, MemoryFormatter.format(usingMemory, 1));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(taskCount) + paramContext.getString(R.string.widget_count_app));
                    } else if (sizeCheck == 2) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(usingMemory, 1) + " " + paramContext.getString(R.string.widget_using_memory) + "\n" + String.valueOf(taskCount) + paramContext.getString(R.string.widget_count_app));
                    }
                }
            }
        } else if (lastInfoType.equals("INFO_TYPE_RESULT")) {
            // RESULT INFORMATION
            if (sizeCheck == 0) {
                // In the result view a small widget shows only the optimized text. Larger ones
                // show the cleanup counts, plus freed memory when the optimizer is disabled.
                localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
            } else {
                if (AppUtils.isOptimizerEnabled()) {
                    if ((sizeCheck == 1) || (sizeCheck == 2)) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app) + " " + paramContext.getString(R.string.widget_cleanup));
                    }
                } else {
                    if (sizeCheck == 1) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, MemoryFormatter.format(freeMemory, 1) + "\n" + paramContext.getString(R.string.widget_secure));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app));
                    } else if (sizeCheck == 2) {
                        localRemoteViews.setTextViewText(R.id.memory_clean_info, paramContext.getString(R.string.widget_optimized));
                        localRemoteViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(freeMemory, 1) + " " + paramContext.getString(R.string.widget_secure) + "\n" + String.valueOf(killCount) + paramContext.getString(R.string.widget_count_app));
                    }
                }
            }
        }

        Context context = paramContext;


        // Background alpha is stored per widget under "WidgetAlpha_" plus the id. The default of
        // 255 keeps a widget that was never customised fully opaque.
        int alpha = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getInt("WidgetAlpha_" + paramInt, 255);
        localRemoteViews.setInt(R.id.widget_bg, "setAlpha", alpha);

        // The theme is stored per widget the same way, defaulting to 0. apply is called with it
        // before any drawable or color is read from the manager. Drawable indexes 0, 1 and 2 go to
        // the background, the info icon and the option icon.
        final int theme = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getInt("WidgetTheme_" + paramInt, 0);
        final WidgetThemeManager widgetThemeManager = WidgetThemeManager.getInstance();
        widgetThemeManager.apply(context, theme);

        localRemoteViews.setImageViewResource(R.id.widget_top_info_icon, widgetThemeManager.getDrawable(1));
        localRemoteViews.setImageViewResource(R.id.widget_bg, widgetThemeManager.getDrawable(0));
        localRemoteViews.setImageViewResource(R.id.widget_option, widgetThemeManager.getDrawable(2));

        localRemoteViews.setTextColor(R.id.scan_info, widgetThemeManager.getColor(0));
        localRemoteViews.setTextColor(R.id.memory_clean_info, widgetThemeManager.getColor(0));

        // Sub text views are colored only for middle and large layouts, the only sizes that set
        // sub text above.
        if (sizeCheck == 1 || sizeCheck == 2) {
            localRemoteViews.setTextColor(R.id.scan_info_sub, widgetThemeManager.getColor(1));
            localRemoteViews.setTextColor(R.id.memory_clean_info_sub, widgetThemeManager.getColor(1));
        }

        // Nothing becomes visible until this call, and the early return in the remap skips it.
        paramAppWidgetManager.updateAppWidget(paramInt, localRemoteViews);
    }

    /**
     * Identifies this provider to AppWidgetManager, so that all of its placed ids can be listed.
     */
    private static ComponentName getWidgetComponent(Context context) {
        return new ComponentName(context, Widget1LineType.class);
    }

    /**
     * Resizing changes the minimum width and so can change the layout, so the widget is rebuilt
     * before the base handler runs.
     */
    @Override
    @TargetApi(16)
    public void onAppWidgetOptionsChanged
            (Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Stops this widget type's refreshing, then broadcasts ACTION_NOTIFY_SCREEN_ON from the
     * application instance rather than the passed context.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.stopWidgets(context, Widget1LineType.class);
        context = AYApp.getInstance();
        Intent disableIntent = new Intent("ACTION_NOTIFY_SCREEN_ON");
        context.sendBroadcast(disableIntent);
    }

    /**
     * Starts refreshing for this widget type once the base handling is done.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetHelper.refreshWidgets(context, Widget1LineType.class);
    }

    /**
     * Dispatches on the intent action. When no instance is placed, every action goes straight to
     * the base receiver and is not handled here. Scan, memory clean and option also do nothing
     * unless WidgetHelper reports the service ready. Most handled branches end with a redraw, a
     * refresh or a hook call.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName componentName = getWidgetComponent(context);
        AppWidgetManager appWidegtManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidegtManager.getAppWidgetIds(componentName);
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            super.onReceive(context, intent);
            return;
        }
        String action = intent.getAction();
        // A scan tap records a pending scan action and resets the scan state to 0 before
        // redrawing, so the widgets change at once, and then calls the scan hook.
        if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {
            if (WidgetHelper.isServiceReady(context)) {
                WidgetHelper.setPendingAction(context, "ACTION_SCAN_BY_WIDGET");
                WidgetHelper.setScanState(context, 0);
                updateAllWidgets(context, appWidegtManager);
                onScanRequested();
            }
        } else if (action.equals("ACTION_MEMORY_CLEAN")) {
            if (WidgetHelper.isServiceReady(context)) {
                boolean optionEnabled = false;

                SharedPreferences preferences = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
                int taskCount = preferences.getInt("INFO_TASK_COUNT", 0);
                long usingMemory = preferences.getLong("INFO_USING_MEMORY", 0);

                // Data is reloaded when current usage is known, or when no earlier cleanup result
                // exists at all; otherwise only the memory counts are reset. Example: taskCount 0,
                // usingMemory 0 and a stored LAST_INFO_KILL_TASK_COUNT of 4 lead to
                // resetMemoryCounts.
                if ((taskCount != 0) || (usingMemory != 0)) {
                    optionEnabled = true;
                }

                if (!optionEnabled) {
                    int killCount = preferences.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                    long freeMemory = preferences.getLong("LAST_INFO_FREE_MEMORY", 0);
                    if ((killCount == 0) && (freeMemory == 0)) {
                        optionEnabled = true;
                    }
                }

                if (optionEnabled) {
                    WidgetInfoHolder holder = new WidgetInfoHolder();
                    WidgetInfoLoader loader = new WidgetInfoLoader(holder);
                    // The load with mode 2 runs first, and then this widget type's updates are
                    // stopped and started again.
                    loader.load(context, 2);
                    WidgetHelper.stopWidgets(context, Widget1LineType.class);
                    WidgetHelper.refreshWidgets(context, Widget1LineType.class);
                } else {
                    WidgetHelper.resetMemoryCounts(context);
                }
                onMemoryCleanRequested();
            }
        } else if (action.equals("ACTION_OPTION")) {
            if (WidgetHelper.isServiceReady(context)) {
                // Missing extras default to 0, and layout id 0 falls through to the small size
                // below.
                int widgetId = intent.getIntExtra("WIDGET_EACH_ID", 0);
                int layoutId = intent.getIntExtra("layoutID", 0);
                Intent optionIntent = null;
                PendingIntent optionPendingIntent = null;
                try {
                    optionIntent = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                    int intentFlags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP;
                    optionIntent.setFlags(intentFlags);
                    // FLAG_CANCEL_CURRENT replaces any earlier option PendingIntent that used
                    // request code 2.
                    optionPendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 2, optionIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                    // The tapped widget's id and size are written and committed synchronously
                    // before the option activity is launched. The size comes from the layout id,
                    // mapped like the remap in updateWidget but with xlarge kept apart from large.
                    // An unknown layout id counts as small.
                    SharedPreferences.Editor editor = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).edit();
                    editor.putInt("WIDGET_EACH_ID", widgetId);
                    if ((layoutId == R.layout.widget_small_x1) || (layoutId == R.layout.widget_small_x1_shv_e330) || (layoutId == R.layout.widget_small_x1_sm_g920)) {
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_SMALL);
                    } else if ((layoutId == R.layout.widget_middle_x1) || (layoutId == R.layout.widget_middle_x1_shv_e160) || (layoutId == R.layout.widget_middle_x1_shv_e330) || (layoutId == R.layout.widget_middle_x1_sm_g920)) {
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_MIDDLE);
                    } else if ((layoutId == R.layout.widget_large_x1) || (layoutId == R.layout.widget_large_x1_shv_e160) || (layoutId == R.layout.widget_large_x1_shv_e330) || (layoutId == R.layout.widget_large_x1_sm_g920)) {
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_LARGE);
                    } else if ((layoutId == R.layout.widget_xlarge_x1) || (layoutId == R.layout.widget_xlarge_x1_shv_e330) || (layoutId == R.layout.widget_xlarge_x1_sm_g920)) {
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_XLARGE);
                    } else {
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_SMALL);
                    }
                    editor.commit();
                    optionPendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                onOptionRequested();
            }
        } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
            // Screen on restarts this widget type's refreshing, and screen off stops it.
            WidgetHelper.refreshWidgets(context, Widget1LineType.class);
        } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
            WidgetHelper.stopWidgets(context, Widget1LineType.class);
        } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
            // Clock and timezone changes redraw because the same-day check and the elapsed-day
            // texts depend on the current date.
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_START_SCAN_TASK")) {
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
            // The finished scan result is stored before the redraw so that the new texts use it.
            WidgetHelper.storeScanResult(intent, context);
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            if (intent.getBooleanExtra("CleanFinish", false)){
                // A finished cleanup resets the scan state to 0 and redraws every instance.
                WidgetHelper.setScanState(context, 0);
                updateAllWidgets(context, appWidegtManager);
            } else if (intent.getBooleanExtra("Pause", false) ){
                if (intent.getBooleanExtra("Pause", false) ){
                }
            }
        } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
            // Alpha is read inside updateWidget, so a redraw is enough to apply a new value.
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
            // Requests an info update and then sends the composite widget's get-info action
            // through WidgetHelper.
            WidgetHelper.requestInfoUpdate(context);
            WidgetHelper.sendAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
        } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
            // The received info is handled before the redraw so that the redraw shows it.
            WidgetHelper.handleWidgetInfo(context, intent);
            updateAllWidgets(context, appWidegtManager);
        } else if (action.equals("ACTION_REINITIALIZE")) {
            // Redraws every instance now and also restarts refreshing for this widget type.
            updateAllWidgets(context, appWidegtManager);
            WidgetHelper.refreshWidgets(context, Widget1LineType.class);
        } else {
            // Unrecognised actions go to the base receiver.
            String msg = "Action : " + action;
            super.onReceive(context, intent);
        }
    }

    /**
     * Receives the ids to refresh. The base handler runs first, then each id is rebuilt in full
     * through updateWidget.
     */
    @Override
    public void onUpdate(Context paramContext, AppWidgetManager paramAppWidgetManager, int[] paramArrayOfInt) {
        super.onUpdate(paramContext, paramAppWidgetManager, paramArrayOfInt);
        for (int i = 0; i < paramArrayOfInt.length; i++) {
            updateWidget(paramContext, paramAppWidgetManager, paramArrayOfInt[i]);
        }
    }
}
