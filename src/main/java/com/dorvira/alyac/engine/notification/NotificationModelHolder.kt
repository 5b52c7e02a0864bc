package com.dorvira.alyac.engine.notification

import app.core.EventBusHolder
import app.trigger.Preparable
import com.dorvira.alyac.data.NotificationModel

class NotificationModelHolder(enabled: Boolean) : EventBusHolder(enabled), Preparable {

    /**
     * Every assignment, including null or a repeated value, calls onTrigger(this).
     */
    var notificationModel: NotificationModel? = null
        set(value) {
            field = value
            onTrigger(this)
        }

    companion object {
        var instance = NotificationModelHolder(false)
    }

    override fun prepare() {}
    override fun release() {}
}
