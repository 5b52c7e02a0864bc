/*
 * Adapts several unrelated two-argument callbacks to one Function2 by pairing a target object with
 * an integer tag and choosing the behaviour per tag inside invoke. Each branch casts the target
 * and both arguments to the types it needs, does its work, and returns null, Unit, a count or a
 * new state. Branches store a settings choice and show its text, check coroutine contexts while a
 * flow collects, save Compose state, forward snapshot apply events and append URL parameters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.SnapshotStateObserver

import applocker.SecurityQuestionFragment
import app.debug.TestInAppFragment
import app.welratia.SelvezaPreferenceItem
import app.welratia.StorageSelectorItem
import app.prefs.LockerQuestions as SecurityQuestions
import app.prefs.SelvezaPref
import app.prefs.StorageCleanPrefs as StoragePrefs
import app.applocker.ResetQuestionTextProvider as QuestionTextProvider

import io.ktor.http.URLBuilder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent

/**
 * Dispatches on tag. Each tag expects its own target type and argument types, so a mismatched pair
 * fails with ClassCastException. Any tag not listed, including negatives, throws
 * IllegalArgumentException.
 */
class SwitchingFunction2(
    @JvmField val target: Any?,
    @JvmField val tag: Int):
  Function2<Any?, Any?, Any?> {

  /**
   * Ignores index and name and fixes the tag at 7, so invoke runs the lambda and drops both string
   * arguments.
   */
  constructor(index: Int, name: String, target: () -> Unit) : this(target, 7)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when(this.tag) {
      5 -> {
        p1 as String
        val fragment = this.target as SecurityQuestionFragment
        // The Int is turned into a question value and stored on the fragment first, because the
        // label text that follows is looked up from that stored value.
        fragment.selectedCategory = SecurityQuestions.getQuestionValue(p2 as Int)
        fragment.questionSelector.setText(QuestionTextProvider().get(fragment.context, fragment.selectedCategory))
        return null
      }
      6 -> {
        // Works as one fold step over an emission's CoroutineContext, with p1 as the running count
        // and p2 as the current element. Example with three elements where the second mismatches:
        // 1, then Int.MIN_VALUE, then Int.MIN_VALUE + 1, so the count stays negative however many
        // later elements match.
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val collectElement = (this.target as SafeCollector<*>).collectContext[key]
        if (key !== Job.Key) {
          // Any other context element must be the very same instance as in the collector's context
          if (element !== collectElement) {
            count = Int.MIN_VALUE
          } else {
            count++
          }
        } else {
          // The Job is compared by ancestry rather than by identity: the emitting job is resolved
          // against the collector's job, and any other result means the emission came from a
          // different coroutine.
          val collectJob = collectElement as Job?
          val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
          if (emissionParentJob !== collectJob) {
            throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
          }
          // A Job counts only when the collector's context also has one, so a Job present only in
          // the emission context adds nothing.
          if (collectJob != null) {
            count++
          }
        }
        return count
      }
      7 -> {
        p1 as String
        p2 as String
        (this.target as () -> Unit).invoke()
        return Unit
      }
      8 -> {
        val text = p1 as String
        val level = p2 as Int
        // The level is stored before the row's text changes, and the text is shown as given rather
        // than derived from the level.
        SelvezaPref.detectSelvezaLevelValue = level
        (this.target as SelvezaPreferenceItem).mType.setText(text)
        return Unit
      }
      9 -> {
        val text = p1 as String
        val index = p2 as Int
        // The index is stored before the text is set, just as in tag 8.
        StoragePrefs.usingPercentStorageEnumIndex = index
        (this.target as StorageSelectorItem).mType.setText(text)
        return Unit
      }
      12 -> {
        p1 as String
        p2 as String
        (this.target as com.moloco.sdk.internal.ilrd.i).invoke()
        return Unit
      }
      14 -> {
        val scope = p1 as SaverScope
        val state = p2 as MutableState<*>
        // Only snapshot-backed state exposes the policy needed to rebuild it below, so any other
        // MutableState is rejected.
        if (state !is SnapshotMutableState<*>) {
          throw IllegalArgumentException("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()")
        }
        val saved = with(this.target as Saver<Any?, Any>) { scope.save(state.value) }
        // A null from the inner saver means there is nothing to save, so null is returned.
        // Otherwise the saved value is wrapped with the original policy, so the restored state
        // compares values the same way.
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
        // The observer's own apply handling: queue the changes, then notify on its executor.
        observer.notifyChanges(applied as Set<Any>, p2)
        return Unit
      }
      16 -> {
        val code = p1 as String
        val message = p2 as String
        (this.target as TestInAppFragment).showPurchaseState("PurchaseState API Failed :: $code / $message")
        return Unit
      }
      17 -> {
        (this.target as URLBuilder).encodedParameters.appendAll(p1 as String, p2 as List<String>)
        return Unit
      }
      else ->
        throw IllegalArgumentException("Unknown tag " + this.tag)
    }
  }
}
