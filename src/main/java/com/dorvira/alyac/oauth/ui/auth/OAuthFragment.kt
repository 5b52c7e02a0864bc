package com.dorvira.alyac.oauth.ui.auth

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.dorvira.alyac.R
import com.dorvira.alyac.oauth.data.model.UserOAuthError
import com.dorvira.alyac.oauth.data.model.UserOAuthSuccess
import com.dorvira.alyac.oauth.data.sns.facebook.FacebookOAuth
import com.dorvira.alyac.oauth.data.sns.google.GoogleOAuth
import com.dorvira.alyac.oauth.data.sns.kakao.KakaoOAuth
import com.dorvira.alyac.oauth.data.sns.naver.NaverOAuth
import com.dorvira.alyac.oauth.ui.base.BaseFragment
import com.dorvira.alyac.oauth.util.ApiPackageProvider
import com.dorvira.alyac.oauth.util.AppContextHolder
import login.LoginType
import oauth.OAuthResultCallback
import oauth.SnsOAuthClient
import app.util4.BuildConfigFlags

/**
 * The sign-in page: one button per account kind. The chosen SNS login runs; its access token then
 * signs in to the account API. The SNS login's activity result comes back through
 * [onActivityResult].
 */
internal class OAuthFragment : BaseFragment<ViewBinding>() {
    private val viewModel by activityViewModels<OAuthViewModel> {
        ApiPackageProvider(packageProvider = AppContextHolder.packageProvider)
    }

    private var client: SnsOAuthClient? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val context = inflater.context
        val layout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(
            LoginType.KAKAO to R.string.oauth_login_kakao,
            LoginType.NAVER to R.string.oauth_login_naver,
            LoginType.GOOGLE to R.string.oauth_login_google,
            LoginType.FACEBOOK to R.string.oauth_login_facebook
        ).forEach { (type, label) ->
            layout.addView(Button(context).apply {
                setText(label)
                setOnClickListener { login(type) }
            })
        }
        return ViewBinding { layout }
    }

    private fun login(type: LoginType) {
        val callback = object : OAuthResultCallback {
            override fun onSuccess(result: UserOAuthSuccess) {
                val token = result.accessToken
                if (token.isNullOrEmpty()) {
                    viewModel.setDialogEvent(OAuthActivity.DialogEvent.ERROR)
                } else {
                    viewModel.login(type, token)
                }
            }

            override fun onError(error: UserOAuthError) {
                viewModel.setDialogEvent(OAuthActivity.DialogEvent.ERROR)
            }
        }
        val activity = requireActivity()
        client = when (type) {
            LoginType.KAKAO -> KakaoOAuth(callback)
            LoginType.NAVER -> NaverOAuth(activity, callback, BuildConfigFlags(false))
            LoginType.GOOGLE -> GoogleOAuth(callback)
            LoginType.FACEBOOK -> FacebookOAuth(callback)
            LoginType.NONE -> null
        }
        client?.login(activity)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null && client?.onActivityResult(requestCode, resultCode, data) == true) return
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }
}
