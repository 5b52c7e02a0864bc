package jalsalix

import android.view.View
import android.widget.Toast

import app.debug.VallaVikTestFragment
import app.prefs.ValreLixPref
import app.privacy2.VallaVikManager

import bytes.ByteFormatter

import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.inmobi.media.Be
import com.inmobi.media.Ca
import com.inmobi.media.Fc
import com.inmobi.media.J2
import com.inmobi.media.Kh
import com.inmobi.media.Lf
import com.inmobi.media.Sa
import com.inmobi.media.U5
import com.inmobi.media.Ve
import com.inmobi.media.W
import com.inmobi.media.Y5
import com.inmobi.media.Z
import com.inmobi.media.Z5
import com.inmobi.media.a2_2
import com.inmobi.media.e6_2
import com.inmobi.media.ke_2
import com.inmobi.media.nf_2
import com.inmobi.media.pb_2
import com.inmobi.media.pi_2
import com.inmobi.media.q4
import com.inmobi.media.qa
import com.inmobi.media.qb_2
import com.inmobi.media.v5
import com.inmobi.media.v7_2
import com.inmobi.media.wk_2

import java.io.File

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

import lorvovia.ItemInfo
import lorvovia.MemoryInfoItem
import lorvovia.RecommendedCountItem

import org.json.JSONObject

import resource.PendingResource
import resource.ReleasableResource
import resource.SlotHolder

import xm0.t1_2
import xm0.t2_2

/**
 * Each kind fixes the types of target and value. A mismatched pair throws ClassCastException at
 * the cast.
 */
class CallbackDispatcher (private val target: Any, private val kind: Int): (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (this.kind) {
            0 -> {
                    val list = value as List<Any>?
                    val fragment: ValreLixExcludeFragment = this.target as ValreLixExcludeFragment
                    // Skips the update once the fragment is detached or its activity is finishing,
                    // so the adapter is not fed after the screen is gone.
                    if ((fragment.activity != null) && !fragment.activity!!.isFinishing && fragment.isAdded()) {
                        // An empty list leaves the adapter holding its previous data.
                        if (list!!.isNotEmpty()) {
                            // 리스트 업데이트!!
                            fragment.adapter.updateDataSet(list)
                        }
                    }


                return Unit
            }
            1 -> {
                val list = value as List<Any>?
                val fragment: ValreLixMainFragment = this.target as ValreLixMainFragment
                // Visibility 0 is View.VISIBLE, so results arriving while the app list is hidden
                // are dropped. A null list changes nothing.
                if (fragment.activity != null && !fragment.activity!!.isFinishing && fragment.isAdded() && fragment.layoutAppList.visibility == 0) {
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            fragment.layoutAppListExist.visibility = View.VISIBLE
                            fragment.layoutAppListEmpty.visibility = View.GONE
                            val checkedList = fragment.checkedList
                            if (checkedList.isNotEmpty()) {
                                // keep only checked items that are still in the new list
                                checkedList.retainAll(checkedList.filter { item ->
                                    list.contains(item as ItemInfo)
                                })
                            }
                            // Runs after pruning, so the button reflects only the checked items
                            // that survived.
                            fragment.updateDoMemorySaveButton()
                            // The adapter gets two header rows ahead of the apps. For example, 3
                            // apps give 5 rows: memory info, recommended count, then the 3 apps.
                            val itemList: MutableList<Any> = ArrayList()
                            itemList.add(MemoryInfoItem(fragment.requireContext(), "memory_info"))
                            // A new instance is built on every update and replaces the stored
                            // reference.
                            fragment.expandedItem = RecommendedCountItem(
                                fragment.requireContext(),
                                "recommended_count",
                                fragment.viewModel
                            )
                            itemList.add(fragment.expandedItem!!)
                            itemList.addAll(list)
                            fragment.adapter.updateDataSet(itemList)
                            // Recorded only when a non-empty list is shown.
                            ValreLixPref.setValreLixLastSuccessTime(System.currentTimeMillis())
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
                // A detached fragment has no context for the toast.
                if (fragment.isAdded) {
                    val message: String =
                        if (response.areModulesAvailable()) "ML Kit 텍스트 인식 모듈 설치됨" else "ML Kit 텍스트 인식 모듈 미설치"
                    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            3 -> {
                // Called once per byte, appending its formatted text to the shared builder.
                val text: String = ByteFormatter.format(value as Byte)
                (this.target as StringBuilder).append(text)
                return Unit
            }
            // Kinds 4 to 20 pass target and value straight to the matching a(...) and return its
            // result unchanged.
            4 -> return Ca.a(this.target as Ca, value as Ve?)
            5 -> return Fc.a(this.target as IntArray, value as J2?)
            6 -> return Kh.a(this.target as Set<Any?>, value as q4?)
            7 -> return Sa.a(this.target as Sa, value as J2?)
            8 -> return U5.a(this.target as U5, value as JSONObject?)
            9 -> {
                return Y5.a(this.target as Y5, value as String?)
            }
            10 -> return Z.a(this.target as Z, value as W?)
            11 -> return Z5.a(this.target as Z5, value as JSONObject?)
            12 -> return a2_2.a(this.target as a2_2, value as e6_2?)
            // The Short cast does not accept null, so a null value throws here.
            13 -> return ke_2.a(this.target as Be, value as Short)
            14 -> return nf_2.a(this.target as nf_2, value as Throwable?)
            15 -> return pb_2.a(this.target as qb_2, value as W?)
            16 -> return pi_2.a(this.target as pi_2, value as Boolean)
            17 -> return qa.a(this.target as qa, value as e6_2?)
            18 -> return v5.a(this.target as v5, value as Throwable?)
            19 -> return v7_2.a(this.target as Lf, value as pi_2?)
            20 -> return wk_2.a(this.target as wk_2, value as J2?)
            21 -> return (this.target as SlotHolder).Slot((value as Int))
            22 -> {
                // Releases only on failure. getCompleted requires the deferred to have already
                // completed.
                if (value as Throwable? != null) {
                    ((this.target as PendingResource).deferred.getCompleted() as ReleasableResource).release()
                }
                return Unit
            }
            23 -> {
                   (value as ClassSerialDescriptorBuilder).annotations = (this.target as t1_2).b
                return Unit
            }
            24 -> {
                val i: Int = value as Int
                val descriptor: SerialDescriptor = this.target as SerialDescriptor
                // Builds "name: serialName", for example "first: kotlin.Int" for an element named
                // first with an Int descriptor.
                return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(
                    i
                )
                    .serialName
            }
            25 -> {
                    val descriptor: ClassSerialDescriptorBuilder = value as ClassSerialDescriptorBuilder
                    val t2: t2_2 = this.target as t2_2
                    // Declaration order sets element indices 0, 1 and 2. Reordering changes how
                    // the data is encoded.
                    descriptor.element("first", t2.a.descriptor)
                    descriptor.element("second", t2.b.descriptor)

                descriptor.element("third", t2.c.descriptor)
                return Unit
            }
            26 -> return VallaVikManager.isVallaVikFile(
                this.target as VallaVikManager,
                value as File?
            )
            // isInstance returns false for null.
            27 -> return (this.target as Class<*>).isInstance(value)
            28 -> {
                if (value == null) {
                    // Rejects null elements and names the sequence in the message. Non-null values
                    // pass through unchanged.
                    throw IllegalArgumentException(
                        "null element found in " + (this.target as Sequence<*>) + "."
                    )
                }
                return value
            }
            else -> {
                // Every other kind, negatives included, treats target as an (index, value)
                // predicate. A non-Boolean result fails the cast.
                val indexed = value as IndexedValue<*>
                return (this.target as (Any?, Any?) -> Any?).invoke(indexed.index, indexed.value) as Boolean
            }
        }
    }

}
