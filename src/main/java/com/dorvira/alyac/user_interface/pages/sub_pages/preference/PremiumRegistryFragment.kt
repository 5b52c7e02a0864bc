/*
 * Collects a license key typed across four text fields and submits it for registration.
 * onCreateView builds the field list, attaches a LicenseInputWatcher to each field and sets the
 * button's starting state. updateButtonState enables the button once the fields hold enough
 * characters in total. onClickButton joins the fields into one dash-separated key and runs a
 * LicenseRegisterTask with it, but ignores the click while an earlier task is unfinished.
 * hideKeyboard dismisses the soft keyboard before each submission and when the fragment is
 * destroyed.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import license.LicenseInputWatcher
import license.LicenseRegisterTask

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.font.TypefaceEditText
import com.dorvira.alyac.ui.font.TypefaceTextView

import report.ErrorReporter

import java.util.Locale

import base.BaseFragment

class PremiumRegistryFragment : BaseFragment() {
    @BindView(R.id.button) internal lateinit var mButton: TypefaceTextView
    @BindView(R.id.text_view_invalid) internal lateinit var mInvalidTextView: TypefaceTextView
    /**
     * Holds the four fields in screen order. It is set in onCreateView, so every method that reads
     * it must run after that.
     */
    private lateinit var licenseInputs: List<TypefaceEditText>

    private var registerTask: LicenseRegisterTask? = null

    @OnClick(R.id.button)
    fun onClickButton() {
        // Appends each field followed by a dash, then drops the trailing dash. Four groups of four
        // characters give 16 + 3 = 19 characters, the minimum length checked below. All-empty
        // fields give "---", length 3, which is ignored.
        val sb = StringBuilder(25)
        for (editText in licenseInputs) {
            sb.append(editText.text.toString()).append("-")
        }
        sb.deleteCharAt(sb.length - 1)

        if (sb.length >= 19) {
            // Ignore the click while a registration is still running
            val task = registerTask
            if (task != null && task.status != AsyncTask.Status.FINISHED) {
                return
            }

            hideKeyboard()
            try {
                registerTask = LicenseRegisterTask(this)
                // The key is upper-cased with the default locale before it is handed to the task.
                // An exception thrown while creating or starting the task goes to ErrorReporter
                // and does not propagate.
                registerTask!!.execute(sb.toString().uppercase(Locale.getDefault()))
            } catch (e: Exception) {
                ErrorReporter.exception(e)
            }

        }
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_license_registry
    }

    override fun getTitleStringId(): Int {
        return R.string.preference_title_license_registry
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = super.onCreateView(inflater, container, savedInstanceState) ?: return null
        ButterKnife.bind(this, layout)

        licenseInputs = listOf(*arrayOf(
                layout.findViewById<View>(R.id.licenseInput1) as TypefaceEditText,
                layout.findViewById<View>(R.id.licenseInput2) as TypefaceEditText,
                layout.findViewById<View>(R.id.licenseInput3) as TypefaceEditText,
                layout.findViewById<View>(R.id.licenseInput4) as TypefaceEditText
        ))
        // Starts disabled; the call to updateButtonState below enables it at once if the fields
        // already hold 16 or more characters.
        mButton.isEnabled = false
        for (inputForm in licenseInputs) {
            inputForm.addTextChangedListener(LicenseInputWatcher(this, inputForm))
            // Passes a private option to the input method that requests an English input mode for
            // each field.
            inputForm.setPrivateImeOptions("defaultInputmode=english;")
        }
        updateButtonState()
        val activity = getActivity()!!
        // Resizes the window while the soft keyboard is open, so the fields and button are laid
        // out in the space left above it.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        hideKeyboard()
    }

    /**
     * Sums the text lengths of all four fields and enables the button at 16 or more. For example,
     * 4+4+4+3 = 15 keeps it disabled, and one more character enables it. Fields with null text
     * count as zero.
     */
    fun updateButtonState() {
        var length = 0
        for (inputForm in licenseInputs) {
            val filterText = inputForm.text
            if (filterText != null) length += filterText.length
        }

        mButton.isEnabled = length >= 16
    }

    fun hideKeyboard() {
        val activity = getActivity()!!
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        for (editText in licenseInputs) {
            // Hides the keyboard for each field's window and clears that field's focus. Focus then
            // moves to the button.
            inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
            editText.clearFocus()
        }
        mButton.requestFocus()
        mButton.isEnabled = true
    }
}
