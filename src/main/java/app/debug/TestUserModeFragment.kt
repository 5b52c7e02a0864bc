/*
 * Debug screen for choosing test user types: it reads the stored test mode list from
 * UserModeManager, mirrors it onto a radio pair and four checkboxes, and writes the choice back on
 * apply. Checking the init radio clears the stored test mode at once and hides the options.
 * Checking mode only shows them, and nothing is stored until the apply button is pressed.
 */
package app.debug

import android.os.Bundle
import android.view.View

import com.dorvira.alyac.R
import app.databinding.TestUserModeBinding
import com.dorvira.alyac.event.Event

import app.core2.UserModeManager
import app.core2.UserType
import app.navigation.BaseViewBindingFragment

class TestUserModeFragment : BaseViewBindingFragment<TestUserModeBinding>() {
    override fun getViewBind(): (View) -> TestUserModeBinding = TestUserModeFragmentBinder
    override fun getLayoutResId(): Int = R.layout.test_user_mode_fragment
    override fun getTitleStringId() = R.string.title_test_user_mode
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Resets the stored test mode as well as the UI, so it takes effect without pressing apply.
     */
    fun clearOptions() {
        binding!!.apply {
            layoutModeOptions.visibility = View.GONE
            UserModeManager.INSTANCE.setTestUserMode(null, false)
            checkOption1.isChecked = false
            checkOption2.isChecked = false
            checkOption3.isChecked = false
            checkOption4.isChecked = false
        }
    }

    override fun init() {
        binding!!.apply {
            // A non-empty stored list means a test mode is active, so its types are checked; other
            // user types are ignored.
            if (UserModeManager.INSTANCE.testMyUserModeList.isNotEmpty()) {
                radioMode.isChecked = true
                layoutModeOptions.visibility = View.VISIBLE
                UserModeManager.INSTANCE.testMyUserModeList.forEach {
                    when(it) {
                        UserType.USER_B2B -> checkOption1.isChecked = true
                        UserType.USER_PURCHASE_INAPP -> checkOption2.isChecked = true
                        UserType.USER_PURCHASE_SUBSCRIBE -> checkOption3.isChecked = true
                        UserType.USER_PURCHASE_AD_FREE -> checkOption4.isChecked = true
                        else -> Unit
                    }
                }
            } else {
                radioInit.isChecked = true
                clearOptions()
            }

            // When init is unchecked the options are shown again, and the checkboxes keep their
            // current state.
            radioInit.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    clearOptions()
                } else {
                    layoutModeOptions.visibility = View.VISIBLE
                }
            }

            btnApply.setTitle("적용하기")
            btnApply.setOnClickListener {
                if (radioMode.isChecked) {
                    // The set keeps each type once and in insertion order, e.g. options 1 and 3
                    // store [USER_B2B, USER_PURCHASE_SUBSCRIBE]. With nothing checked, an empty
                    // list is stored.
                    val outSet = mutableSetOf<UserType>()
                    if (checkOption1.isChecked) outSet.add(UserType.USER_B2B)
                    if (checkOption2.isChecked) outSet.add(UserType.USER_PURCHASE_INAPP)
                    if (checkOption3.isChecked) outSet.add(UserType.USER_PURCHASE_SUBSCRIBE)
                    if (checkOption4.isChecked) outSet.add(UserType.USER_PURCHASE_AD_FREE)
                    UserModeManager.INSTANCE.setTestMyUserModeList(ArrayList(outSet))
                } else {
                    UserModeManager.INSTANCE.setTestUserMode(null, false)
                }
            }
        }
    }
}
