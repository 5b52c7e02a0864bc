/*
 * Holds one push notification payload, with Gson matching each property to the snake_case JSON key
 * in its SerializedName annotation.
 */
package com.dorvira.alyac.fcm.message_handler.data

import com.google.gson.annotations.SerializedName

/**
 * Title is the only property that is non-null and has no default, while content, the URLs and the
 * channel id may be null.
 */
data class NotificationData(
        @SerializedName("unique_id") val uniqueId: String = "default",
        @SerializedName("version") val version: String = "1",
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String?,
        @SerializedName("action_url") val actionUrl: String?,
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("img_url") val imgUrl: String?,
        @SerializedName("channel_id") val channelId: String?
)
