/*
 * Dispatches on a numeric id to one of several no-argument actions on an untyped target and
 * returns that action's value, Unit or null. Each branch casts the target to the type it expects,
 * so a target of the wrong type throws ClassCastException. Some branches build objects: a
 * saved-state handles view model, a wrapped preferences store, a cached notice source, or a KType
 * classifier. The others navigate back from a fragment's activity or attach a lifecycle observer.
 * The file-level suppression lets the code reach library members marked internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import android.content.Context
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.read

import app.prefs.base.PrefBase
import app.prefs.base.SecureSharedPreferences

import app.quanevia.action.WifiPageFragment

import selveza.SelvezaHistoryFragment

import app.terms.TermsDetailFragment

import app.fishing.detect.DraleNoDetailFragment
import app.fishing.detect.DraleNoExcludeListFragment
import app.fishing.detect.FishingScanCompleteFragment

import notice2.CachedNoticeSource
import notice2.NoticeRepository

import jalsalix.ValreLixExcludeFragment
import jalsalix.ValreLixCompletedFragment

import app.webview.BaseWebViewFragment

import kotlin.reflect.KType

import kotlinx.serialization.InternalSerializationApi

// Runs one of several no-argument actions, chosen by id, on the given target.
@OptIn(InternalSerializationApi::class)
public class DelegatingFunction0(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Ids 7, 8, 14 and 15 have no branch here, so they fall through to the else and throw
        // IllegalArgumentException, just as any other unlisted id does.
        return when (id) {
            // Returns the view model that holds the owner's saved-state handles.
            0 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            // Returns the target itself, checked only as a Set.
            1 -> target as Set<*>
            2 -> {
                val prefBase = target as PrefBase
                // Opens private-mode preferences named by prefBase.name and wraps them in
                // SecureSharedPreferences.
                val sharedPreferences = prefBase.context.getSharedPreferences(prefBase.name, Context.MODE_PRIVATE)
                SecureSharedPreferences(sharedPreferences)
            }
            3 -> {
                (target as WifiPageFragment).popBackStackFragment()
                Unit
            }
            // Safe calls skip the back press when the fragment has no activity.
            4 -> {
                (target as SelvezaHistoryFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            5 -> {
                val owner = target as SavedStateRegistryOwner
                // Attaches a Recreator built for the same owner as an observer of that owner's
                // lifecycle.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            6 -> {
                val fragment = target as TermsDetailFragment
                // Presses back only on an attached activity that is not finishing; this branch
                // returns null rather than Unit.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                }
                null
            }
            // Uses the first element only, so an empty list throws IndexOutOfBoundsException.
            9 -> ((target as ArrayList<*>)[0] as KType).classifier
            10 -> {
                (target as DraleNoDetailFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            11 -> {
                (target as DraleNoExcludeListFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            12 -> {
                val fragment = target as FishingScanCompleteFragment
                if (fragment.activity != null) {
                    if (!fragment.activity!!.isFinishing) {
                        fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                    }
                }
                Unit
            }
            13 -> CachedNoticeSource((target as NoticeRepository).debug)
            16 -> {
                val fragment = target as ValreLixExcludeFragment
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing) {
                    // Reads fragment.activity again instead of the local, which is non-null here.
                    fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            17 -> {
                val fragment = target as ValreLixCompletedFragment
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing) {
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
                Unit
            }
            18 -> {
                val fragment = target as BaseWebViewFragment
                // Same guard as id 6, and it also returns null.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                }
                null
            }
            else -> throw IllegalArgumentException("No function of id $id")
        }
    }
}
