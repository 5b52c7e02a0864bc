@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import android.content.Context
import androidx.compose.runtime.saveable.SaveableStateRegistryWrapper
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.savedStateHandlesVM
import androidx.lifecycle.viewModelScope
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.read
import androidx.savedstate.savedState

import app.prefs.base.PrefBase
import app.prefs.base.SecureSharedPreferences

import app.quanevia.action.WifiPageFragment

import selveza.SelvezaHistoryFragment

import app.terms.TermsDetailFragment

import app.dispatch4.DispatchingLambda

import app.fishing.detect.DraleNoDetailFragment
import app.fishing.detect.DraleNoExcludeListFragment
import app.fishing.detect.FishingScanCompleteFragment

import app.imagecompare6.ImageCleanViewModel
import app.imagecompare6.ApplyImageComparisonResultCoroutine

import notice2.CachedNoticeSource
import notice2.NoticeRepository

import jalsalix.ValreLixExcludeFragment
import jalsalix.ValreLixCompletedFragment

import app.webview.BaseWebViewFragment

import com.inmobi.media.A0
import com.inmobi.media.L0
import com.inmobi.media.Md
import com.inmobi.media.Qc
import com.inmobi.media.V2
import com.inmobi.media.Z5
import com.inmobi.media.a2_2
import com.inmobi.media.jb_2
import com.inmobi.media.m3
import com.inmobi.media.nd_2
import com.inmobi.media.nn_2
import com.inmobi.media.pi_2

import kotlin.reflect.KType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

import kotlinx.serialization.util.q_2

import xm0.hashCodeImpl

// Runs one of several no-argument actions, chosen by id, on the given target.
@OptIn(InternalSerializationApi::class)
public class DelegatingFunction0(
    @JvmField val target: Any?,
    @JvmField val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts target to the type its id expects. A mismatched target throws
        // ClassCastException.
        return when (id) {
            0 -> (target as ViewModelStoreOwner).savedStateHandlesVM
            // The target comes back as is. The cast checks only that it is a Set, not its element
            // type.
            1 -> target as Set<*>
            2 -> {
                val prefBase = target as PrefBase
                // A new wrapper is built on every call, over the private preferences file named by
                // the PrefBase.
                val sharedPreferences = prefBase.context.getSharedPreferences(prefBase.name, Context.MODE_PRIVATE)
                SecureSharedPreferences(sharedPreferences)
            }
            3 -> {
                (target as WifiPageFragment).popBackStackFragment()
                Unit
            }
            4 -> {
                (target as SelvezaHistoryFragment).activity?.onBackPressedDispatcher?.onBackPressed()
                Unit
            }
            5 -> {
                val owner = target as SavedStateRegistryOwner
                // The Recreator observes the owner's lifecycle, so it runs on later lifecycle
                // events rather than here.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            6 -> {
                val fragment = target as TermsDetailFragment
                // Back is dispatched only while the fragment is attached to a non-finishing
                // activity. This branch then returns null, while the similar branches return Unit.
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                }
                null
            }
            7 -> {
                // Returns null rather than an empty bundle when the registry saved nothing.
                val bundle = savedState()
                (target as SaveableStateRegistryWrapper).b.performSave(bundle)
                if (!bundle.read { isEmpty() }) bundle else null
            }
            8 -> {
                val serializer = target as PolymorphicSerializer<*>
                // The descriptor is given this serial name and OPEN polymorphic kind. It is then
                // tied to the serializer's base class.
                buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN) {
                    DispatchingLambda(serializer, 28).invoke(this)
                }.withContext(serializer.baseClass)
            }
            // Only the first type argument is read. An empty list throws
            // IndexOutOfBoundsException.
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
            13 -> NoticeRepository((target as CachedNoticeSource).flag)
            14 -> {
                val descriptor = target as q_2
                descriptor.hashCodeImpl(descriptor.k)
            }
            15 -> {
                val viewModel = target as ImageCleanViewModel
                // Launches on the main dispatcher and returns at once, without waiting for the
                // coroutine.
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ApplyImageComparisonResultCoroutine(viewModel, null)
                )
                Unit
            }
            16 -> {
                val fragment = target as ValreLixExcludeFragment
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing) {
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
                if (fragment.activity != null && !fragment.activity!!.isFinishing) {
                    fragment.activity!!.onBackPressedDispatcher.onBackPressed()
                }
                null
            }
            19 -> A0.b(target as A0)
            20 -> L0.a(target as L0)
            21 -> Md.a(target as Md)
            22 -> Qc.a(target as Qc)
            23 -> Z5.a(target as Z5)
            24 -> a2_2.e(target as a2_2)
            25 -> jb_2.a(target as jb_2)
            // The target is cast to V2, not to m3.
            26 -> m3.b(target as V2)
            27 -> nd_2.a(target as nd_2)
            28 -> nn_2.a(target as nn_2)
            else -> pi_2.m(target as String)
        }
    }
}
