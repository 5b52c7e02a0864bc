package app.debug

import android.view.View

import com.dorvira.alyac.databinding.TestUserModeFragmentBinding

/**
 * Passed from getViewBind so the base fragment can bind the inflated layout view.
 */
object TestUserModeFragmentBinder : (View) -> TestUserModeFragmentBinding {
    override fun invoke(view: View): TestUserModeFragmentBinding = TestUserModeFragmentBinding.bind(view)
}
