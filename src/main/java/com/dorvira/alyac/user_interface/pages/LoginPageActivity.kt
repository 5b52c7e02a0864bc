/*
 * Hosts the login screen. Its contents are chosen by the launching intent. onCreate sets a
 * slide-up entrance, a white status bar and a back-press callback. It then reads a fragment class
 * name from the extras, creates it by reflection and shows it only if it is a LoginFragment. It
 * ends by initializing the Kakao and Naver login SDKs. onPause plays the matching slide-down exit.
 */
package com.dorvira.alyac.user_interface.pages

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import ar.BackPressedCallback
import app.navigation.PageNavigator as FragmentNavigator
import ar.LoginFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.data.api.CommonNative
import com.kakao.sdk.common.KakaoSdk
import d3.WindowInsetsHelper
import dagger.hilt.android.AndroidEntryPoint
import app.log.Logger2 as Logger
import li.LoginPageBinding
import app.util4.VersionChecks as DeviceUtils
import app.resource.ResourceUtils as ColorResolver
import com.navercorp.nid.NaverIdLoginSDK as NaverSdk

@AndroidEntryPoint
class LoginPageActivity : Hilt_LoginPageActivity() {
    /**
     * Supplies the Naver client id and secret passed to NaverSdk.initialize at the end of
     * onCreate.
     */
    val commonNative = CommonNative()

    fun addOnBackPressedAction() {
        val callback = BackPressedCallback(this)
        onBackPressedDispatcher.addCallback(this, callback)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_up, R.anim.no_anim)

        if (DeviceUtils.isOverMashmallow()) window.apply {
            statusBarColor = ColorResolver.getColor(this@LoginPageActivity, android.R.color.white)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                // If insetsController is null, return@apply leaves the white color set but skips
                // the light-icon setting.
                WindowInsetsHelper.applyLightStatusBars(window.insetsController ?: return@apply)
            else
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        val binding = LoginPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addOnBackPressedAction()

        // With no extras, onCreate ends here: no fragment is shown and the Kakao and Naver SDK
        // setup below is skipped.
        val bundle = intent.extras ?: return

        val fragmentName = bundle.getString(LOGIN_PAGE_FRAGMENT)
        if (!fragmentName.isNullOrEmpty()) {
            val clazz = try {
                Class.forName(fragmentName)
            } catch (e: Throwable) {
                Logger.exception(e)
                null
            }

            if (clazz != null) {
                val instance = try {
                    clazz.newInstance()
                } catch (e: Exception) {
                    Logger.exception(e)
                    // A failed instantiation ends onCreate, which skips the SDK setup.
                    return
                }
                // An instance of any other type is dropped without being shown.
                if (instance is LoginFragment) {

                    instance.apply {
                        // Null when the extras hold no bundle under that key.
                        arguments = bundle.getBundle(LOGIN_PAGE_EVENT_PARAM_EXTRA)
                    }
                    FragmentNavigator.replaceFragment(supportFragmentManager, instance, this@LoginPageActivity)
                }
            }
        }

        KakaoSdk.init(this, getString(R.string.kakao_app_key))
        NaverSdk.initialize(this,
            commonNative.getNaverClientId(false),
            commonNative.getNaverClientSecret(false),
            getString(R.string.app_name))
    }



    override fun onPause() {
        // Exit counterpart to the slide_up entrance set in onCreate.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_down)
        super.onPause()
    }

    /**
     * Keys that callers put in the intent extras to pick the fragment and its arguments.
     */
    companion object {
        const val LOGIN_PAGE_FRAGMENT = "LOGIN_PAGE_FRAGMENT"
        const val LOGIN_PAGE_EVENT_PARAM_EXTRA = "LOGIN_PAGE_EVENT_PARAM_EXTRA"
    }
}
