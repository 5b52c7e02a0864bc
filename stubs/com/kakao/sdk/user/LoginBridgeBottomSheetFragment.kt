// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the sheet that offers the two ways to log in and tells its activity which one was chosen.
package com.kakao.sdk.user

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kakao.sdk.user.model.LoginUiMode

class LoginBridgeBottomSheetFragment : BottomSheetDialogFragment() {

    interface LoginBridgeListener {
        fun onAccountButtonClick()

        fun onTalkButtonClick()

        fun onBottomSheetDismissed()
    }

    private val listener: LoginBridgeListener?
        get() = activity as? LoginBridgeListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = "카카오계정으로 로그인"
                setOnClickListener { f(this@LoginBridgeBottomSheetFragment, it) }
            })
            addView(Button(context).apply {
                text = "카카오톡으로 로그인"
                setOnClickListener { d(this@LoginBridgeBottomSheetFragment, it) }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onBottomSheetDismissed()
    }

    companion object {
        private const val ARG_UI_MODE = "ui_mode"

        fun newInstance(uiMode: LoginUiMode): LoginBridgeBottomSheetFragment =
            LoginBridgeBottomSheetFragment().apply {
                arguments = Bundle().apply { putString(ARG_UI_MODE, uiMode.name) }
            }

        /** The Kakao-account button was pressed. */
        @JvmStatic
        fun f(fragment: LoginBridgeBottomSheetFragment, view: View) {
            fragment.listener?.onAccountButtonClick()
        }

        /** The KakaoTalk button was pressed. */
        @JvmStatic
        fun d(fragment: LoginBridgeBottomSheetFragment, view: View) {
            fragment.listener?.onTalkButtonClick()
        }
    }
}
