/*
 * Replaces the fragment in a container and pops a container fragment's child back stack on back
 * press. The replace can go through a given FragmentManager or through an activity's support
 * FragmentManager. Subclasses supply the default container id through containerId. Each replace
 * overload first clears the whole back stack unless the new transaction is itself added to it, so
 * navigation without the back stack starts from an empty history.
 */
package app.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

abstract class FragmentNavigator {

    /**
     * This is the default target for every replace overload when no containerViewId is passed, and
     * it is read again at each call.
     */
    @IdRes
    abstract fun containerId(): Int

    /**
     * [container]의 [ChildFragmentManager]를 기반으로 백스텍이 있을 경우 pop을 실행합니다.
     *
     * 백스텍이 없을 경우 [false]를 리턴하여 별도의 처리할 수 있도록 합니다.
     * 백스텍이 있어 pop이 실행되면 [true]를 리턴합니다.
     */
	fun fragmentManagerOnBackPressed(container: Fragment): Boolean {
        val fragmentManager = container.childFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    fun replace(
        fragmentManager: FragmentManager,
        fragment: KClass<out Fragment>,
        @IdRes containerViewId: Int = containerId(),
        tag: String? = fragment.java.name,
        addToBackStack: Boolean = false
    ) {

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of this manager. popBackStack
        // is queued rather than run at once, and it executes before the transaction committed
        // below.
        if (!addToBackStack) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        fragmentManager.beginTransaction()
            .replace(containerViewId, fragment.java, null, tag)
            .apply {
                // Entries get a null name, so they can only be popped in order or all at once,
                // never by name.
                if (addToBackStack) addToBackStack(null)
            }
            .commit()
    }

    fun replace(
        activity: FragmentActivity,
        fragment: KClass<out Fragment>,
        @IdRes containerViewId: Int = containerId(),
        tag: String? = fragment.java.name,
        addToBackStack: Boolean = false
    ) {

        if (!addToBackStack) {
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment.java, null, tag)
            .apply {
                if (addToBackStack) addToBackStack(null)
            }
            .commit()
    }

    fun replace(
        activity: FragmentActivity,
        fragment: Fragment,
        @IdRes containerViewId: Int = containerId(),
        tag: String? = fragment.javaClass.name,
        addToBackStack: Boolean = false
    ) {

        if (!addToBackStack) {
            activity.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        activity.supportFragmentManager.beginTransaction()
            .replace(containerViewId, fragment, tag)
            .apply {
                if (addToBackStack) addToBackStack(null)
            }
            .commit()
    }
}
