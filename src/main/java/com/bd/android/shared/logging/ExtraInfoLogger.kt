/*
 * Groups optional identifying strings with two mutable builders for device and module details, as
 * one value.
 */
package com.bd.android.shared.logging

/**
 * Equality compares both builders by reference, since StringBuilder does not override equals.
 */
data class ExtraInfoLogger(
    val partner: String? = null,
    val appId: String? = null,
    val platform: String? = null,
    val epaasSDKVersion: String? = null,
    val connectDeviceId: String? = null,
    val deviceInfo: StringBuilder,
    val modulesInfo: StringBuilder
)
