// Stand-in for the Moloco SDK: an error's description and code (a name the in-tree copy lacks).
package com.moloco.sdk.internal

data class ErrorInfo(val description: String, val errorCode: Int)
