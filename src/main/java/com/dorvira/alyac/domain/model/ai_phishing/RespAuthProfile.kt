/*
 * Gson maps a JSON response onto these nested classes, which hold values and define no behavior.
 * The top level is an envelope with a success flag and a message. Its data joins one user, one
 * device and two boolean flags. Decoding follows the nesting from Data through Device to the
 * profile image and then to that image's CDN file record. Each property is bound to its JSON key
 * only by its annotation, so a key renamed on the server must be changed in the matching
 * annotation.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespAuthProfile(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data,
) {
    /**
     * Payload under "data": one user object and one device object, with isAdmin and isSubscription
     * as plain booleans beside them.
     */
    class Data(
        @SerializedName("user")
        val user: User,
        @SerializedName("device")
        val device: Device,
        @SerializedName("isAdmin")
        val isAdmin: Boolean,
        @SerializedName("isSubscription")
        val isSubscription: Boolean
    )

    /**
     * Account fields; lastLoginAt and createdAt are kept as raw strings and are not parsed here.
     */
    class User(
        @SerializedName("userId")
        val userId: String,
        @SerializedName("email")
        val email: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("phone")
        val phone: String,
        @SerializedName("isActive")
        val isActive: Boolean,
        @SerializedName("lastLoginAt")
        val lastLoginAt: String,
        @SerializedName("createdAt")
        val createdAt: String,
        @SerializedName("deviceCount")
        val deviceCount: Int,
    )

    /**
     * deviceName and deviceMarketingModelName are the only nullable fields in this response, so
     * anyone reading them must handle null.
     */
    class Device(
        @SerializedName("deviceId")
        val deviceId: String,
        @SerializedName("deviceAdid")
        val deviceAdid: String,
        @SerializedName("deviceName")
        val deviceName: String?,
        @SerializedName("deviceType")
        val deviceType: String,
        @SerializedName("profileImage")
        val profileImage: ProFileImage,
        @SerializedName("deviceMarketingModelName")
        val deviceMarketingModelName: String?,
        @SerializedName("lastSeenAt")
        val lastSeenAt: String,
        @SerializedName("createdAt")
        val createdAt: String,
    )

    /**
     * Image attached to a device, with a display name, an integer sortOrder and the CDN record
     * that holds the file itself.
     */
    class ProFileImage(
        @SerializedName("id")
        val id: Long,
        @SerializedName("displayName")
        val displayName: String,
        @SerializedName("sortOrder")
        val sortOrder: Int,
        @SerializedName("cdnImage")
        val cdnImage: CdnImage,
    )

    /**
     * File record on the CDN; sizeBytes is a Long, so sizes beyond the Int range still decode.
     */
    class CdnImage(
        @SerializedName("objectId")
        val objectId: String,
        @SerializedName("cdnFileUrl")
        val cdnFileUrl: String,
        @SerializedName("contentType")
        val contentType: String,
        @SerializedName("sizeBytes")
        val sizeBytes: Long,
    )

    /**
     * Subscription record with plan type, status, start and end dates as strings, payment provider
     * and an active flag.
     */
    class Subscription(
        @SerializedName("id")
        val id: String,
        @SerializedName("planType")
        val planType: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("startDate")
        val startDate: String,
        @SerializedName("endDate")
        val endDate: String,
        @SerializedName("paymentProvider")
        val paymentProvider: String,
        @SerializedName("isActive")
        val isActive: Boolean,
    )
}
