/*
 * Shows the onboarding screen as a full-screen dialog that sends a view event when its layout is
 * built and closes when its single CTA button is tapped. The theme is picked in onCreate and the
 * window is stretched to its parent in onStart, and the dialog needs both steps to fill the
 * screen.
 */
package app.daltenia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton

/**
 * 사진 메타정보 온보딩 다이얼로그
 *
 * 전체 화면으로 표시된다.
 */
class DalteNiaOnboardingDialog : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it has to run here and not
        // in a later callback.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_photo_meta_onboarding, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only from onStart on, and the ?. calls skip the sizing when the
        // fragment has no dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a recreated view (for example after rotation) sends
        // the event again.
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Privacy_Delete", AnalyticsEvents.INSTANCE.getParam("Pd_Onboarding_View"))

        // CTA 버튼
        view.findViewById<PrimaryProcessButton>(R.id.button_onboarding_cta).apply {
            setResTitle(R.string.photo_meta_onboarding_cta)
            setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * 다이얼로그 인스턴스 생성 팩토리
         */
        fun newInstance(): DalteNiaOnboardingDialog {
            return DalteNiaOnboardingDialog()
        }
    }
}
