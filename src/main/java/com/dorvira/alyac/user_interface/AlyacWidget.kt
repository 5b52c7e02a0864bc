/*
 * Drives a home-screen widget whose whole layout is a single tap target. onUpdate builds the views
 * for each widget id and attaches a broadcast PendingIntent that points back at this provider.
 * onReceive handles that broadcast by logging an analytics event and opening QSHING_DEEPLINK_URI
 * as a new task. onEnabled and onDisabled set AppSettings.existWidget and log added or removed
 * events, so the flag follows whether any instance of the widget is on the home screen.
 */
package com.dorvira.alyac.user_interface

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import analytics.AnalyticsEvents
import com.dorvira.alyac.user_interface.CustomLabelEventHandler as ScreenAction
import app.event.EventType
import app.prefs.AppSettings

class AlyacWidget : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent?) {
        // The base class runs first so it can still dispatch update, enable and disable broadcasts
        // to the callbacks below; only the click action is handled here.
        super.onReceive(context, intent)
        when (intent?.action) {
            "com.dorvira.alyac.user_interface.action.WIDGET_QSHING_CLICK" -> {
                ScreenAction("MF14_Qr_Scan", AnalyticsEvents.INSTANCE.getParam("Widget_Qr_Clicked"))
                    .startAction(Event(EventType.OnBtnClicked))
                val requested = intent?.getStringExtra("extra_widget_deeplink_uri")
                // Both branches produce the constant, so a missing or different extra still opens
                // the same deep link.
                val uri = Uri.parse(
                    if (requested == QSHING_DEEPLINK_URI) requested else QSHING_DEEPLINK_URI
                )
                val action = Intent(Intent.ACTION_VIEW, uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(action)
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        AppSettings.existWidget = true
        ScreenAction("MF14_Qr_Scan", AnalyticsEvents.INSTANCE.getParam("Widget_Qr_AddedAction"))
            .startAction(Event(EventType.OnBtnClicked))
    }

    override fun onDisabled(context: Context) {
        AppSettings.existWidget = false
        ScreenAction("MF14_Qr_Scan", AnalyticsEvents.INSTANCE.getParam("Widget_Qr_DeleteAction"))
            .startAction(Event(EventType.OnBtnClicked))
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int){
        val views = RemoteViews(context.packageName, R.layout.widget_layout)

        val target = Uri.parse(QSHING_DEEPLINK_URI)

        // Clicks come back to this provider as a broadcast carrying the deep link to open
        Intent(context, AlyacWidget::class.java).apply {
            action = "com.dorvira.alyac.user_interface.action.WIDGET_QSHING_CLICK"
            putExtra("extra_widget_deeplink_uri", target.toString())
        }.run {
            // Using appWidgetId as the request code keeps one distinct PendingIntent per widget
            // instance, and FLAG_UPDATE_CURRENT refreshes the extras of an existing one.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            views.setOnClickPendingIntent(R.id.ll_widget_root, pendingIntent)
        }

        // The views are rebuilt from scratch on each call, so this replaces the widget's whole
        // state.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    companion object {
        const val QSHING_DEEPLINK_URI = "alyac_deeplink://qshing_camera_open"
    }
}
