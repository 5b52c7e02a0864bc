/*
 * A page whose single button label mirrors the stored information-notice consent flag, and whose
 * click opens one of two dialogs based on that same flag. onCreateView binds views on the layout
 * the base class inflates before the first label update, and refreshPageFragment repeats the
 * update so the label follows later changes to the flag.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.event

import intents.ActionType as DialogType
import app.navigation.BasePageFragment
import app.event.EventType
import app.prefs.AppSettings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class InformationNotiConsentPageFragment : BasePageFragment() {
    override fun getTitleStringId(): Int  = R.string.page_title_information_noti_consent

    override fun getLayoutResId(): Int  = R.layout.fragment_page_information_noti_consent_layout

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    @BindView(R.id.text_view_consent)
    @JvmField
    var mConsentButton:TextView? = null

    /**
     * Does nothing while mConsentButton is null, for example before binding.
     */
    private fun updateUi() {
        mConsentButton?.setText( if (AppSettings.informationNoticeConsent) {
            R.string.information_noti_consent_ok_text
        } else {
            R.string.information_noti_consent_require_text
        } )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Bind ButterKnife
        v?.also {
            // Binding has to come before updateUi, or the button field is still null and the label
            // stays unset.
            ButterKnife.bind(this, it)

            updateUi()
        }

        return v
    }

    /**
     * forceUpdate is ignored; every refresh re-reads the flag.
     */
    override fun refreshPageFragment(forceUpdate: Boolean) {
        updateUi()
    }

    @OnClick(R.id.text_view_consent)
    fun onClickConsent(view:View) {
        // If consent is already given, the click opens the confirm dialog; otherwise it opens the
        // consent request dialog. Both are started with a button-click event.
        if (AppSettings.informationNoticeConsent) {
            DialogType.ShowInformationNotiConsentConfirmDialog.item.startAction(Event(EventType.OnBtnClicked))
        } else {
            DialogType.ShowInformationNotiConsentDialog.item.startAction(Event(EventType.OnBtnClicked))
        }
    }
}
