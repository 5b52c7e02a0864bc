/*
 * Static guide page for Wi-Fi grading. It inflates its view binding, sets the header title and
 * sends the header's close button to toEmptyPage. It reports an empty analytics label and no
 * analytics parameters.
 */
package app.ui.wifigrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WifiGradeGuideBinding
import app.navigation.BasePageFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

class WifiGradeGuideFragment : BasePageFragment() {
    override fun getTitleStringId(): Int {
        return R.string.wifi_grade_title
    }

    override fun getLayoutResId(): Int = R.layout.fragment_page_wifi_grade_guide

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }
    /**
     * Set in onCreateView; onViewCreated dereferences it, so it is valid only after inflation has
     * run.
     */
    lateinit var binding: WifiGradeGuideBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WifiGradeGuideBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Closing navigates to an empty page instead of finishing the activity.
        binding!!.layoutCustomHeaderBar.setOnClickClose{
            toEmptyPage()
        }
        binding!!.layoutCustomHeaderBar.setTitle(this.getString(R.string.wifi_grade_title))
    }
}
