package kr

import android.content.Context

/**
 * Stand-in for the IxvoTor SDK's web bridge (the script interface a web page uses to reach the
 * SDK's in-app messaging); the SDK can't be had. It offers the page nothing.
 */
class IxvoTorBridge(val context: Context)
