// Stand-in for the Kakao AdFit SDK (not served by Maven Central): the signature hash of an installed package.
package com.kakao.adfit.support

import android.content.Context
import android.content.pm.PackageManager

object PackageSignatures {
    /** The hash of the first signing signature of [packageName], or 0 when it isn't installed. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun signatureHash(context: Context, packageName: String): Int = try {
        val info = context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        info.signatures?.firstOrNull()?.hashCode() ?: 0
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }
}
