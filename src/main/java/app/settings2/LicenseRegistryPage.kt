/*
 * Screen where the user types a license key into four fields and registers it in the background.
 * Each field's InputWatcher hides the invalid-key note, moves focus onward once the field reaches
 * four characters, and re-checks whether the register button may be enabled. Pressing the button
 * joins the fields with hyphens and runs a LicenseRegisterTask. The task shows a progress dialog,
 * checks the key through LicenseManager off the main thread and stores license details for a valid
 * key. It then reports the outcome with a toast, the inline invalid note or a call to
 * requestRestartActivity.
 */
package app.settings2

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.font.TypefaceEditText
import com.dorvira.alyac.ui.font.TypefaceTextView
import app.dialog.InnerProgressDialog
import app.debug.MultiActionClickListener
import app.license.LicenseManager
import app.license.LicenseProduct
import app.license.LicenseStatus2
import app.license4.LicenseProvider
import app.license4.LicenseStore
import app.navigation.BasePageFragment
import app.prefs.AppSettings
import app.prefs.CommonPreferences
import app.toast.ToastUtils
import java.text.SimpleDateFormat
import java.util.Locale

class LicenseRegistryPage : BasePageFragment() {

    /**
     * Holds the running registration task. While it is non-null, further button presses start no
     * new task.
     */
    var clearInputFocus : LicenseRegisterTask? = null

    internal lateinit var mButton : TypefaceTextView

    internal lateinit var mInvalidTextView : TypefaceTextView

    /**
     * The four key fields in screen order. InputWatcher relies on this order to choose the next
     * field to focus.
     */
    lateinit var inputs : List<TypefaceEditText>

    fun updateButtonState() {
        var size = 0;

        for (input in inputs) {
            size += input.text?.length ?: 0
        }

        // Counts characters across all fields, with 16 (four fields of four) as the threshold. For
        // example, 4+4+4+3 = 15 keeps the button disabled.
        mButton.isEnabled = (size >= 4 * 4)
    }

    fun clearInputAndHideKeyboard() {
        // Requires the fragment to be attached, since activity is dereferenced with !!.
        val mgr: InputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;

        for (input in inputs) {
            mgr.hideSoftInputFromWindow(input.windowToken, 0)
            input.clearFocus()
        }

        mButton.requestFocus()
        // Enables the button unconditionally, without the character count that updateButtonState
        // applies.
        mButton.isEnabled = true
    }

    override fun getTitleStringId(): Int {
        return R.string.preference_title_license_registry
    }

    override fun getLayoutResId(): Int {
        return com.dorvira.alyac.R.layout.fragment_page_license_registry;
    }

    override fun getParameter(event: Event?, pageInfo: Annotation?): Bundle? {
        return null
    }

    override fun getCustomLabel(event: Event?, pageInfo: Annotation?): String? {
        return "";
    }

    inner class InputWatcher(val editText: EditText) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            mInvalidTextView.visibility = View.GONE

            // Only a field holding four or more characters moves focus on. Shorter input just
            // re-evaluates the button.
            if (editText.text.toString().length >= 4) {
                var isTarget = false

                // Finds the edited field and then focuses the field right after it. The fourth
                // field has no successor, so isTarget is still true after the loop.
                for (input in inputs) {
                    if (isTarget) {
                        // a following field takes the focus; only the last field closes the keyboard
                        input.requestFocus()
                        isTarget = false
                        break
                    } else if (editText == input) {
                        isTarget = true
                    }
                }

                if (isTarget) {
                    clearInputAndHideKeyboard()
                }
            }

            updateButtonState()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = super.onCreateView(inflater, container, savedInstanceState) ?: return null

        mButton = contentView.findViewById<TypefaceTextView>(R.id.button).apply {
            setOnClickListener(View.OnClickListener {
                if (clearInputFocus == null) {
                    clearInputFocus = LicenseRegisterTask()
                    // The fields are joined with hyphens, so four groups of four become a
                    // 19-character key such as AAAA-BBBB-CCCC-DDDD.
                    clearInputFocus?.execute(inputs.map { it.text.toString() }.joinToString(separator = "-"))
                }
            })
        }

        mInvalidTextView = contentView.findViewById<TypefaceTextView>(R.id.text_view_invalid);

        inputs = listOf(
            contentView.findViewById<View>(R.id.licenseInput1) as TypefaceEditText,
            contentView.findViewById<View>(R.id.licenseInput2) as TypefaceEditText,
            contentView.findViewById<View>(R.id.licenseInput3) as TypefaceEditText,
            contentView.findViewById<View>(R.id.licenseInput4) as TypefaceEditText
        )

        // Starts disabled. The updateButtonState call after the listeners are attached recomputes
        // it from any text the fields already hold.
        mButton.isEnabled = false;

        for (input in inputs) {
            input.addTextChangedListener(InputWatcher(input))
            input.privateImeOptions = "defaultInputmode=english;"
        }

        updateButtonState()

        // Resize mode makes the window resize the layout for the soft keyboard rather than letting
        // the keyboard cover it.
        activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return contentView;
    }

    override fun onDestroy() {
        super.onDestroy()

        // Hides the keyboard as the page goes away. This relies on inputs and mButton having been
        // set in onCreateView.
        clearInputAndHideKeyboard()
    }

    enum class ResultCode {
        Success,
        NetworkError,
        InputError,
        ExceedUsers,
        Expiration,
        NotRegistered,
        UnknowError
    }

    inner class LicenseRegisterTask : AsyncTask<String, Void, ResultCode>() {
        override fun onPreExecute() {
            InnerProgressDialog.showProgressDialog(context, "", false)

            super.onPreExecute()
        }

        override fun doInBackground(vararg params: String): ResultCode {
            // Empty params or a key shorter than ten characters returns InputError without
            // touching LicenseManager.
            if (params.isEmpty()) {
                return ResultCode.InputError
            }

            if (params[0].length < 10) {
                return ResultCode.InputError
            }

            val licenseKey = params[0]
            // A detached fragment gives a null context, which skips the lookup and falls through
            // to InputError.
            val context = context;
            if (context != null) {
                // The key is passed to LicenseManager first. The product info and state read next
                // both concern the PREMIUM product.
                LicenseManager.initialize(context, licenseKey)
                val premiumProduct = LicenseProduct.PREMIUM;
                val productInfo = LicenseManager.getProductInfo(premiumProduct)
                val state = LicenseManager.getLicenseState(premiumProduct);
                val license = LicenseProvider.getLicense(context)

                // Normal reports Success even when productInfo is null, and in that case nothing
                // is stored.
                when (state) {
                    LicenseStatus2.Normal -> {
                        if (productInfo != null) {
                            license.setLicenseType(LicenseStore.LicenseType.PREMIUM_APP);
                            license.licenseKey.setValue(licenseKey);
                            license.licenseDaysLeft.setValue(productInfo.remainingExpirationDays)
                            // The expiration date is parsed with the yyyyMMdd pattern into
                            // midnight of that day in the default time zone and stored as epoch
                            // milliseconds. A value that does not match the pattern throws
                            // ParseException.
                            license.licenseEndTime.setValue(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(productInfo.expirationDate).time)
                            CommonPreferences.premium = true;
                            AppSettings.premiumMenuVisible = true
                        }

                        return ResultCode.Success
                    }

                    LicenseStatus2.Unregistered -> {
                        return ResultCode.NotRegistered;
                    }

                    LicenseStatus2.Expired -> {
                        return ResultCode.Expiration
                    }

                    else -> {

                    }
                }
            }

            // Every state other than the three handled above ends here as InputError, and so does
            // a null context.
            return ResultCode.InputError
        }

        override fun onPostExecute(result: ResultCode) {
            super.onPostExecute(result)

            InnerProgressDialog.hideProgressDialog()
            // Only Success restarts the activity, and only NotRegistered shows the inline invalid
            // note. The other results show a toast, except UnknowError, which does nothing.
            when (result) {
                ResultCode.Success -> {
                    ToastUtils.showToast(context, R.string.premium_key_registry_result_success)
                    mInvalidTextView.visibility = View.GONE;

                    MainApplication.getInstance().requestRestartActivity();
                }

                ResultCode.NotRegistered -> {
                    mInvalidTextView.visibility = View.VISIBLE
                }

                ResultCode.ExceedUsers ->
                    ToastUtils.showToast(context, R.string.premium_key_registry_exceed_users)

                ResultCode.Expiration ->
                    ToastUtils.showToast(context, R.string.premium_key_registry_expiration)

                ResultCode.InputError ->
                    ToastUtils.showToast(context, R.string.premium_key_registry_input_error)

                ResultCode.NetworkError ->
                    ToastUtils.showToast(context, R.string.premium_key_registry_network_error)

                ResultCode.UnknowError -> {
                }
            }
        }
    }
}
