/*
 * Reports whether the SDK may start and whether a given module ID is allowed.
 */
package com.lantavia.scanner

interface ILicenseActivator {
    fun CanStartSDK(): Int
    fun moduleOK(a_iModuleID: Int): Boolean
}
