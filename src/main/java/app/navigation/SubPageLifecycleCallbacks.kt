/*
 * Refreshes the SubPageActivity action bar whenever a BasePageFragment resumes. It uses the
 * activity given to the constructor, or else the fragment's own activity when that is a
 * SubPageActivity, and it ignores all other fragments.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dorvira.alyac.user_interface.pages.SubPageActivity

internal class SubPageLifecycleCallbacks(private val activity: SubPageActivity? = null) : FragmentManager.FragmentLifecycleCallbacks() {

	override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
		if (fragment is BasePageFragment) {
			(activity ?: fragment.activity as? SubPageActivity)?.refreshActionBar(fragment)
		}
		super.onFragmentResumed(fm, fragment)
	}
}
