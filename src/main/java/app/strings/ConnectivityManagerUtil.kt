package app.strings

import android.content.Context
import android.net.ConnectivityManager

object ConnectivityManagerUtil {
    @JvmStatic
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
