/*
 * Adapts TestUserModeBinding.bind into the view-to-binding function the base fragment requests.
 */
package app.debug

import android.view.View

import app.databinding.TestUserModeBinding

object TestUserModeFragmentBinder : (View) -> TestUserModeBinding {
    override fun invoke(view: View): TestUserModeBinding = TestUserModeBinding.bind(view)
}
