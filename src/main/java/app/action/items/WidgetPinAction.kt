/*
 * Asks the launcher to pin the AlyacWidget provider. If the launcher reports that pinning is
 * unsupported, it shows a short toast instead.
 */
package app.action.items

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.widget.Toast
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.di3.ComponentHolder
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.AlyacWidget
import intents.ActionType

class WidgetPinAction : SuggestionItem() {
    val context = ComponentHolder.getComponent().context

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.RegisterWidgetIcon

    override fun doStartAction(event: Event?) {
        val ctx = this.context
        val appWidgetManager = AppWidgetManager.getInstance(ctx)
        val widgetProvider = ComponentName(ctx, AlyacWidget::class.java)

        // When pinning is supported, the request is made and the method returns, so the toast
        // appears only in the unsupported case.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            // No extras and no callback are passed, so this action is never told whether the user
            // added the widget.
            appWidgetManager.requestPinAppWidget(
                widgetProvider,
                null, // Bundle extras
                null  // PendingIntent callback
            )
            return
        }
        // 여기까지 왔다 = 핀 고정 미지원
        Toast.makeText(
            ctx,
            ctx.getString(R.string.qshing_not_supported_from_launcher),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onEvent(event: Event?) {}
}
