/*
 * Sets the JVM class name, so Java code reads ExtensionsKt.INVALID_RES_ID.
 */
@file:JvmName("ExtensionsKt")

package com.bd.android.shared.extensions

const val INVALID_RES_ID = -1
