/*
 * Routes one-argument callbacks to a handler chosen by an integer kind and casts the untyped
 * target to whatever that kind expects. Kinds 0 and 1 push a loaded list into a fragment's
 * adapter, and kind 2 reports module availability with a toast. Kinds 24, 27, 28 and the fallback
 * compute a value from a serial descriptor, a class, a sequence or an index-aware predicate. Each
 * instance is fixed to one kind when it is built, so the target and the argument must match that
 * kind's casts or a ClassCastException is thrown.
 */
package jalsalix

import android.view.View
import eu.davidea.flexibleadapter.items.IFlexible
import android.widget.Toast

import app.debug.VallaVikTestFragment
import app.prefs.ValreLixPref

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse

import lorvovia.MemoryInfoItem
import lorvovia.RecommendedCountItem
import kotlinx.serialization.descriptors.SerialDescriptor

class CallbackDispatcher (private val target: Any, private val kind: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                    val list = value as List<Any>?
                    val fragment: ValreLixExcludeFragment = this.target as ValreLixExcludeFragment
                    // The fragment is touched only while it is added and its activity is not
                    // finishing, so a result that arrives after the page is left does not reach
                    // detached views.
                    if ((fragment.activity != null) && !fragment.activity!!.isFinishing && fragment.isAdded()) {
                        // An empty result leaves the adapter's current contents in place rather
                        // than clearing them.
                        if (list!!.isNotEmpty()) {
                            // 리스트 업데이트!!
                            fragment.adapter.updateDataSet(list as List<IFlexible<*>>)
                        }
                    }

                return Unit
            }
            1 -> {
                val list = value as List<Any>?
                val fragment: ValreLixMainFragment = this.target as ValreLixMainFragment
                // A visibility of 0 is View.VISIBLE, so results are dropped while the app list
                // layout is hidden, and a null list is ignored.
                if (fragment.activity != null && !fragment.activity!!.isFinishing && fragment.isAdded() && fragment.layoutAppList.visibility == 0) {
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            fragment.layoutAppListExist.visibility = View.VISIBLE
                            fragment.layoutAppListEmpty.visibility = View.GONE
                            val checkedList = fragment.checkedList
                            if (checkedList.isNotEmpty()) {
                                // keep only checked items that are still in the new list
                                checkedList.retainAll(checkedList.filter { item ->
                                    list.contains(item)
                                })
                            }
                            fragment.updateDoMemorySaveButton()
                            // Two header items go ahead of the apps: for three apps the data set
                            // holds five items, with memory info first, then the recommended count
                            // item, then the apps in their given order.
                            val itemList: MutableList<Any> = ArrayList()
                            itemList.add(MemoryInfoItem(fragment.requireContext(), "memory_info"))
                            fragment.expandedItem = RecommendedCountItem(
                                fragment.requireContext(),
                                "recommended_count",
                                fragment.viewModel
                            )
                            itemList.add(fragment.expandedItem!!)
                            itemList.addAll(list)
                            fragment.adapter.updateDataSet(itemList as List<IFlexible<*>>)
                            // The success time is recorded only when a non-empty list was shown.
                            ValreLixPref.valreLixLastSuccessTime = System.currentTimeMillis()
                        } else {
                            fragment.layoutAppListExist.visibility = View.GONE
                            fragment.layoutAppListEmpty.visibility = View.VISIBLE
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val response: ModuleAvailabilityResponse = value as ModuleAvailabilityResponse
                val fragment: VallaVikTestFragment = this.target as VallaVikTestFragment
                // The toast uses the fragment's context, so it is shown only while the fragment is
                // added.
                if (fragment.isAdded) {
                    val message: String =
                        if (response.areModulesAvailable()) "ML Kit 텍스트 인식 모듈 설치됨" else "ML Kit 텍스트 인식 모듈 미설치"
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            24 -> {
                val i: Int = value as Int
                val descriptor: SerialDescriptor = this.target as SerialDescriptor
                // Yields the element's name and its descriptor's serial name: index 0 named id
                // with serial name kotlin.Int gives "id: kotlin.Int".
                return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(
                    i
                )
                    .serialName
            }
            27 -> return (this.target as Class<*>).isInstance(value)
            28 -> {
                // Non-null elements pass through unchanged, and the first null fails at once with
                // a message naming the source sequence.
                if (value == null) {
                    throw IllegalArgumentException(
                        "null element found in " + (this.target as Sequence<*>) + "."
                    )
                }
                return value
            }
            else -> {
                // Any other kind treats the target as a two-argument predicate: IndexedValue(2, x)
                // calls target(2, x), and a result that is not a Boolean throws
                // ClassCastException.
                val indexed = value as IndexedValue<*>
                return (this.target as (Any?, Any?) -> Any?).invoke(indexed.index, indexed.value) as Boolean
            }
        }
    }

}
