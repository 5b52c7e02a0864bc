/*
 * Hosts the OAuth screens and swaps fragments in response to view-model events. On creation it
 * routes startEvent and dialogEvent through EventObserver to StartEventHandler and
 * DialogEventHandler. It then reads the launching intent, turning a "type" extra into a StartEvent
 * and keeping any "recommend_code" extra. Activity results that carry data go to the fragment
 * tagged with OAuthFragment's canonical name. Back presses are offered to visible tagged fragments
 * before default handling.
 */
package com.dorvira.alyac.oauth.ui.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.dorvira.alyac.oauth.R
import com.dorvira.alyac.oauth.databinding.ActivityOauthBinding
import com.dorvira.alyac.oauth.ui.auth.fragment.BackPressableFragment
import com.dorvira.alyac.oauth.ui.auth.fragment.HideableFragment
import com.dorvira.alyac.oauth.ui.base.BaseActivity
import com.dorvira.alyac.oauth.ui.base.BaseFragment
import com.dorvira.alyac.oauth.util.ApiPackageProvider
import com.dorvira.alyac.oauth.util.AppContextHolder
import com.dorvira.alyac.oauth.util.EventObserver
import com.dorvira.alyac.oauth.util.FragmentTransactions.beginFragmentTransaction

/**
 * [Fragment] 교체를 담당할 [Activity]
 */
internal class OAuthActivity : BaseActivity<ActivityOauthBinding>() {
    enum class StartEvent {
        LOGIN,
        SIGN_IN,
        MY_PAGE,
        REFRESH,
        MY_LOGIN_PAGE,
        FINISH,
        BACK_PRESSED,
        SHOW_AGREEMENT
    }

    enum class InvalidEvent {
        NONE,
        INVITE_CODE_ERROR,
        INVALID_INVITE_CODE_ERROR,
        SAME_DEVICE_INVITE_CODE_ERROR,
        ALREADY_REGISTERED_INVITE_CODE_ERROR
    }

    enum class DialogEvent {
        ERROR,
        CHANGE_DEVICE,
        NO_PERMISSION_SIGN_UP,
        LOGIN_INFO_EXPIRED,
        LOGOUT_SUCCESS_TOAST
    }

    companion object {
        const val TYPE = "type"
        const val RECOMMEND_CODE = "recommend_code"
    }

    /**
     * The view model is created through an ApiPackageProvider factory built from
     * AppContextHolder.packageProvider.
     */
    override val viewModel by viewModels<OAuthViewModel> {
        ApiPackageProvider(
            packageProvider = AppContextHolder.packageProvider
        )
    }

    private var recommendCode: String? = null

    override fun onLayoutId() = R.layout.activity_oauth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before the intent is read, so a start event set from the "type"
        // extra reaches StartEventHandler.
        viewModel.startEvent.observe(this, EventObserver(StartEventHandler(this)))
        viewModel.dialogEvent.observe(this, EventObserver(DialogEventHandler(this)))

        intent?.let { it ->
            if (it.hasExtra(TYPE)) {
                // valueOf matches the exact constant name, so "LOGIN" maps to StartEvent.LOGIN,
                // while an unknown string throws IllegalArgumentException.
                intent.getStringExtra(TYPE)?.let { type ->
                    viewModel.setStartEvent(StartEvent.valueOf(type))
                }
            }
            if (it.hasExtra(RECOMMEND_CODE)) {
                recommendCode = intent.getStringExtra(RECOMMEND_CODE)
            }
        }
    }

    fun startFragment(fragment: BaseFragment<*>, isAdd: Boolean) {
        supportFragmentManager.beginFragmentTransaction(fragment, isAdd = isAdd)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results with non-null data are forwarded, and the super call is then skipped. A
        // null-data result goes to the default handling.
        if (data != null) {
            val fragment =
                supportFragmentManager.findFragmentByTag(OAuthFragment::class.java.canonicalName)
            fragment?.onActivityResult(requestCode, resultCode, data)
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // The lookup uses the interface's canonical name as the tag, so only a fragment added
        // under that exact tag is found.
        val backPressFragment =
            supportFragmentManager.findFragmentByTag(BackPressableFragment::class.java.canonicalName) as? BackPressableFragment
        if (backPressFragment != null && backPressFragment.isVisible) {
            // A true return means the fragment consumed the press, so default back navigation is
            // skipped.
            if (backPressFragment.onBackPress()) return
        }

        val ageCheckingFragment =
            supportFragmentManager.findFragmentByTag(HideableFragment::class.java.canonicalName) as? HideableFragment
        if (ageCheckingFragment != null && ageCheckingFragment.isVisible) {
            // A visible hideable fragment is hidden and removed, but the press still falls through
            // to the default back handling.
            supportFragmentManager.beginTransaction()
                .hide(ageCheckingFragment)
                .remove(ageCheckingFragment)
                .commit()
        }
        super.onBackPressed()
    }
}
