/*
 * Test screen that mirrors the stored SelvezaPref.testAnalysisResultDataSet in a radio group and
 * wires the apply button. It uses the same BaseViewBindingFragment hooks as the other test
 * fragments. All its logic runs in init, after the binding exists.
 */
package app.debug

import android.os.Bundle
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.databinding.SelvezaAnalyzeBinding
import app.navigation.BaseViewBindingFragment
import app.prefs.SelvezaPref
import ads.overlay.SwitchClickListener
import android.view.View

/**
 * Debug screen for choosing the stored test selveza-analysis result.
 */
class SelvezaAnalyzeFragment : BaseViewBindingFragment<SelvezaAnalyzeBinding>() {
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    object SelvezaAnalyzeBindingFactory : (View) -> SelvezaAnalyzeBinding {
        override fun invoke(p0: View): SelvezaAnalyzeBinding {
            return SelvezaAnalyzeBinding.bind(p0)
        }
    }

    override fun getViewBind(): (View) -> SelvezaAnalyzeBinding = SelvezaAnalyzeBindingFactory

    override fun getLayoutResId(): Int = R.layout.test_fragment_selveza_analyze

    override fun getTitleStringId(): Int = R.string.title_test_selveza_analyze

    override fun init() {
        // A stored value other than N, D, W or B matches no branch and leaves the radio buttons as
        // the layout defines them.
        with(binding!!) {
            // 저장된 테스트 분석 결과 값 표시
            when (SelvezaPref.testAnalysisResultDataSet) {
                "N" -> radioApplyNot.isChecked = true
                "D" -> radioApplyDelay.isChecked = true
                "W" -> radioApplySafe.isChecked = true
                "B" -> radioApplyDanger.isChecked = true
            }

            // Inside this block, this is btnApply. SwitchClickListener therefore receives code 15,
            // the fragment's binding and the button itself.
            with(btnApply) {
                setTitle("적용하기")

                // 버튼 이벤트
                setOnClickListener(SwitchClickListener(15, this@SelvezaAnalyzeFragment.binding, this))
            }
        }
    }
}
