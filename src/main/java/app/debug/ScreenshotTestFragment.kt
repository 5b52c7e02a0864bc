/*
 * Test fragment for screenshots that supplies its binding factory, layout and title to
 * BaseViewBindingFragment. Its init hands the two buttons to click listeners built with fixed
 * integer codes. ClickDispatcher also gets this fragment, while ActionClickListener gets only its
 * code.
 */
package app.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.databinding.TestScreenshotFragmentBinding
import app.listeners.ClickDispatcher
import app.navigation.BaseViewBindingFragment
import app.briberel.ActionClickListener

class ScreenshotTestFragment : BaseViewBindingFragment<TestScreenshotFragmentBinding>() {

    /**
     * Nothing in this class assigns it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var result: ActivityResultLauncher<Intent>

    /**
     * The nullable return type permits null, but this override always returns an empty string.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    object ScreenshotBindingFactory : (View) -> TestScreenshotFragmentBinding {
        override fun invoke(p0: View): TestScreenshotFragmentBinding {
            return TestScreenshotFragmentBinding.bind(p0)
        }
    }

    override fun getViewBind(): (View) -> TestScreenshotFragmentBinding = ScreenshotBindingFactory

    override fun getLayoutResId(): Int = R.layout.test_screenshot_fragment

    override fun getTitleStringId(): Int = R.string.title_test_show_screenshot

    override fun init() {
        // The listener receives the fragment itself plus code 29. The reset button's listener on
        // the next line gets only code 19.
        binding!!.screenshotBtn.setOnClickListener(ClickDispatcher(this, 29))

        binding!!.screenshotInduceReset.setOnClickListener(ActionClickListener(19))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
