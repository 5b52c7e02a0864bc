package qf

import android.content.Context
import android.util.Log
import app.util4.DeviceUtils
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.ShoppingPageFragment
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request.CommerceApiService
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request.CommerceNative
import commercemodel.SetAlyacMPointResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reports point events to the shopping server for the member of the stored hash. Nothing is sent
 * while the device has no member hash.
 */
class MPointManager private constructor() {

    fun sendAlyacMPoint(context: Context, event: MPointEvent) {
        val mHash = ShoppingPageFragment.mHash
        if (mHash.isEmpty()) {
            return
        }
        val baseUrl = ShoppingPageFragment.getCommerceUrl()
        val service = Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build().create(CommerceApiService::class.java)
        val url = baseUrl + CommerceNative().setAlyacmPoint()
        service.setAlyacMPoint(url, mHash, DeviceUtils.getDeviceKey(context), event.type)
            .enqueue(object : Callback<SetAlyacMPointResponse> {
                override fun onResponse(call: Call<SetAlyacMPointResponse>, response: Response<SetAlyacMPointResponse>) {
                }

                override fun onFailure(call: Call<SetAlyacMPointResponse>, t: Throwable) {
                    Log.w("MPointManager", "sending $event failed", t)
                }
            })
    }

    companion object {
        private val instance = MPointManager()

        @JvmStatic
        fun getInstance(): MPointManager = instance
    }
}
