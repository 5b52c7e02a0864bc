/*
 * Copies the receiver's data into the channel of a writer started through c0, one pooled buffer at
 * a time. After each non-empty read it calls listener.onProgress with contentLength and the
 * running total.
 */
package net.dortavo

import coroutine.scope.u1
import kotlin.coroutines.CoroutineContext
import jj0.c0
import jj0.s_2
import jj0.w
import li0.a_2
import pool.b_2

fun s_2.observable(
    context: CoroutineContext,
    contentLength: Long?,
    listener: a_2,
): s_2 =
    c0
        .writer(u1.INSTANCE, context, true) {
            val pool = b_2.getByteArrayPool()
            val buf = pool.borrow()
            var copied = 0L
            try {
                while (!this@observable.isClosedForRead) {
                    val rc = w.readAvailable(this@observable, buf)

                    if (rc > 0) {
                        c0.writeFully(channel, buf, 0, rc)
                        copied += rc.toLong()
                        listener.onProgress(contentLength, copied)
                    }
                }

                val closedCause = this@observable.closedCause
                c0.close(channel, closedCause)
                // 아무것도 복사되지 않고 정상 종료된 경우에도 진행 상황을 알린다.
                if (closedCause == null && copied == 0L) {
                    listener.onProgress(contentLength, copied)
                }
            } finally {
                // The buffer goes back to the pool even if a read, write or listener call throws.
                pool.recycle(buf)
            }
        }.channel
