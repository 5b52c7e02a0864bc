/*
 * Adapts a one-argument function to one of several call shapes picked by the kind given at
 * construction, so that a single class can stand in for many small lambdas. invoke casts the
 * argument to the type that kind expects, calls delegate either directly or through a helper, and
 * then returns delegate's result, Unit, the argument itself, true or a converted value. A wrong
 * argument type for the chosen kind throws ClassCastException, except in kind 5, where runCatching
 * turns any failure into null. Any kind outside 0 to 10 calls delegate and returns arg unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package functions

import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotKt
import buffer.ReadBuffer
import bufferutil.BufferReads
import com.bd.android.shared.extensions.UiExtensions
import com.dorvira.alyac.domain.model.ServerTime
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k_2
import kotlinx.coroutines.toDelayMillis
import kotlin.time.Duration

class MultiLambda(
    val delegate: Function1<Any?, Any?>,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> UiExtensions.a(delegate, arg as View)

            1 -> i.a(delegate, arg as k_2)

            // Delegate must return a Duration, and its conversion to delay milliseconds is the
            // result.
            2 -> (delegate.invoke(arg) as Duration).toDelayMillis()

            3 -> {
                // When data is null, delegate receives null rather than a millisecond value.
                val data = (arg as ServerTime).data
                delegate.invoke(data?.serverTimeMillis)
                Unit
            }

            4 -> {
                delegate.invoke(null)
                Unit
            }

            5 -> {
                val error = arg as Throwable
                // Keep the mapped exception only if it still carries the original message
                runCatching {
                    val mapped = delegate.invoke(error) as Throwable
                    // Example: original message "timeout" with mapped message "timeout" keeps
                    // mapped, but mapped message "other" yields null; a delegate that throws or
                    // returns a non-Throwable also yields null.
                    if (error.message != mapped.message && mapped.message != error.toString()) null else mapped
                }.getOrNull()
            }

            6 -> {
                delegate.invoke(arg)
                Unit
            }

            7 -> {
                delegate.invoke(arg)
                Unit
            }

            8 -> {
                // Flat list of alternating keys and values
                val list = arg as List<*>
                val map = LinkedHashMap<String, Any?>()
                // An odd-sized list throws IllegalStateException before delegate runs; a
                // non-String key throws ClassCastException.
                check(list.size % 2 == 0) { "non-zero remainder" }
                for (index in 0 until list.size step 2) {
                    // Example: ["a", 1, "b", 2] becomes {a=1, b=2}, keeping list order because the
                    // map is a LinkedHashMap.
                    map[list[index] as String] = list[index + 1]
                }
                delegate.invoke(map)
            }

            9 -> {
                val snapshot = delegate.invoke(arg) as Snapshot
                // The shared update is made only while holding the snapshot lock, and the snapshot
                // is returned after it.
                synchronized(SnapshotKt.getLock()) {
                    SnapshotKt.d = SnapshotKt.d.set(snapshot.snapshotId)
                }
                snapshot
            }

            10 -> {
                val buffer = arg as ReadBuffer
                // Each readable byte goes to delegate in order, and the result is true however
                // many bytes were read, including none.
                while (BufferReads.canRead(buffer)) {
                    delegate.invoke(buffer.readByte())
                }
                true
            }

            else -> {
                delegate.invoke(arg)
                arg
            }
        }
    }
}
