@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset

import com.inmobi.media.Z5
import com.inmobi.media.cb

import applocker.SecurityQuestionFragment
import billing.PurchaseStateRepository
import callbacks.ErrorCallback
import app.welratia.SelvezaPreferenceItem
import app.welratia.StorageSelectorItem
import app.telvator.DalteNiaListFragment
import prefs.SecurityQuestions
import app.prefs.SelvezaPref
import prefs.StoragePrefs
import progress.ProgressViewModel
import questiontext.QuestionTextProvider
import results.ResultHandler
import results.ResultListener

import gm0.e0_2
import client.core.d1
import client.request.f_2
import app.http2.a1

import java.io.File

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

/**
 * Dispatches on tag. Each tag expects its own target type and argument types, so a mismatched pair
 * fails with ClassCastException. Any tag not listed, including negatives, falls through to the
 * photo selection branch.
 */
class SwitchingFunction2(
    @JvmField val target: Any?,
    @JvmField val tag: Int):
  Function2<Any?, Any?, Any?> {

  /**
   * Always builds tag 7, and index and name are discarded.
   */
  constructor(index: Int, name: String, target: ErrorCallback) : this(target, 7)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when(this.tag) {
      0 -> 
          return d_2.a(this.target as d_2, p1 as d1, p2 as f_2)
      1 -> 
          return e_2.a(this.target as e_2, p1 as d1, p2 as f_2)
      2 -> 
          return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2.a.a(this.target as e0_2, p1 as File, p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.d_2.d_3)
      3 -> 
          return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.a_2.b.a(this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h_2, p1 as Offset, p2 as Offset)
      4 -> 
          return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.h_2.a(this.target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.l, p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.c_2, p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.a_2.c_2.a_3)
      5 -> {
        p1 as String
        val fragment = this.target as SecurityQuestionFragment
        fragment.questionValue = SecurityQuestions.getQuestionValue(p2 as Int)
        fragment.questionText.setText(QuestionTextProvider().get(fragment.context, fragment.questionValue))
        return null
      }
      6 -> {
        // Folds one context element into a running count of elements that match the collector's
        // context.
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = (this.target as SafeCollector<*>).collectContext[key]
        if (key !== Job.Key) {
          // Any other context element must be the very same instance as in the collector's context
          if (element !== collectElement) {
            // Int.MIN_VALUE stays negative after any realistic number of later increments, so a
            // single mismatch keeps the total from ever equalling a real count.
            count = Int.MIN_VALUE
          } else {
            count++
          }
        } else {
          val collectJob = collectElement as Job?
          val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
          // The emitting job must be the collector's job or reach it through its parents, so an
          // emission from an unrelated coroutine fails here.
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
          }
          // With no Job in the collector's context, the Job element adds nothing to the count.
          if (collectJob != null) {
            count++
          }
        }
        return count
      }
      7 -> {
        p1 as String
        p2 as String
        (this.target as ErrorCallback).invoke()
        return Unit
      }
      8 -> {
        val text = p1 as String
        val level = p2 as Int
        // The preference is stored before the label changes, so the label never shows a level that
        // was not saved.
        SelvezaPref.setDetectSelvezaLevelValue(level)
        (this.target as SelvezaPreferenceItem).mType.setText(text)
        return Unit
      }
      9 -> {
        val text = p1 as String
        val index = p2 as Int
        StoragePrefs.setUsingPercentStorageEnumIndex(index)
        (this.target as StorageSelectorItem).mType.setText(text)
        return Unit
      }
      10 -> {
        val progress = p1 as Int
        val text = p2 as String
        val viewModel = this.target as ProgressViewModel
        // postValue lets this run off the main thread. The latest value wins if several arrive
        // before delivery.
        viewModel.progressValue.postValue(progress)
        viewModel.progressMessage.postValue(text)
        viewModel.requestProgressNotification(progress, false)
        return Unit
      }
      11 -> {
        p1 as Int
        val manager = this.target as RememberManager
        // These checks are independent, so a value matching several gets each call, in this order.
        if(p2 is ComposeNodeLifecycleCallback) {
          manager.releasing(p2)
        }
        if(p2 is RememberObserverHolder) {
          manager.forgetting(p2)
        }
        if(p2 is RecomposeScopeImpl) {
          p2.release()
        }
        return Unit
      }
      12 -> {
        p1 as String
        p2 as String
        (this.target as com.moloco.sdk.internal.ilrd.i).invoke()
        return Unit
      }
      13 -> 
          return ResultHandler.onResult(this.target as ResultListener, p1 as Int, p2 as String)
      14 -> {
        val scope = p1 as SaverScope
        val state = p2 as MutableState<*>
        // The policy is only read from snapshot-backed state, so other implementations are
        // rejected here.
        if (state !is SnapshotMutableState<*>) {
          throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
        }
        val saved = (this.target as Saver<Any?, Any>).save(scope, state.value)
        // A null from the saver means nothing is restored. Otherwise the saved value is rewrapped
        // with the original policy.
        return if (saved != null) {
          mutableStateOf(saved, state.policy as SnapshotMutationPolicy<Any?>)
        } else {
          null
        }
      }
      15 -> {
        val applied = p1 as Set<*>
        p2 as Snapshot
        val observer = this.target as SnapshotStateObserver
        // Retry until the pending changes are swapped in atomically
        while (true) {
          val pending = observer.b
          val old = pending.get()
          // Pending holds null, one bare Set, or a List of Sets. The first change stays a bare
          // Set, the second wraps both in a List, and later ones are appended.
          val changes: Any = if (old == null) {
            applied
          } else if (old is Set<*>) {
            listOf(old, applied)
          } else if (old is List<*>) {
            old + listOf(applied)
          } else {
            composeRuntimeError("Unexpected notification")
          }
          if (pending.compareAndSet(old, changes)) {
            // The callback runs only after this thread's swap won, so each batch of changes
            // triggers at most one check.
            if (observer.a()) {
              observer.a.invoke(androidx.compose.runtime.snapshots.b_2(observer))
            }
            return Unit
          }
        }
      }
      16 -> {
        val code = p1 as String
        val message = p2 as String
        (this.target as PurchaseStateRepository).reportError("PurchaseState API Failed :: $code / $message")
        return Unit
      }
      17 -> {
        (this.target as a1).encodedParameters.appendAll(p1 as String, p2 as List<String>)
        return Unit
      }
      18 -> 
          return Z5.a(this.target as Z5, p1 as String, p2 as Map<String, String>)
      19 -> 
          return cb.a(this.target as cb, p1 as String, p2 as Map<String, String>)
      else -> {
        val index = p1 as Int
        val selected = p2 as Boolean
        val fragment = this.target as DalteNiaListFragment
        // An index outside items is ignored.
        val filePath = fragment.items.getOrNull(index)?.filePath
        if (filePath != null) {
          val changed = if (selected) fragment.selectedPaths.add(filePath) else fragment.selectedPaths.remove(filePath)
          // Adding an already selected path or removing an absent one returns false, so repeats
          // cause no redraw.
          if (changed) {
            fragment.adapter.notifySelectionChanged(index)
            fragment.onSelectionChanged()
          }
        }
        return Unit
      }
    }
  }
}
