/*
 * Sends a view click to one of two license calls on the given fragment, chosen by clickType at
 * construction: 0 runs b2bLicenseAuth, any other value runs b2bLicenseReq.
 */
package app.debug

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActionClickListener(
    private val viewModel: B2bLicenseTestFragment,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // Each click launches in a new scope on the Main dispatcher, so the suspend call
                // starts on the UI thread.
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.b2bLicenseAuth()
                }
            }
            else -> {
                CoroutineScope(Dispatchers.Main).launch {
                    viewModel.b2bLicenseReq()
                }
            }
        }
    }

}
