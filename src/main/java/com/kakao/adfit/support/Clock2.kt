/*
 * Puts time sources behind now(). WallClock gives epoch milliseconds, MonotonicClock gives
 * milliseconds since boot, and FakeClock returns its stored time, which starts at zero.
 */
package com.kakao.adfit.support

import android.os.SystemClock
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface Clock2 {

    fun now(): Long

    object WallClock: Clock2 {
        override fun now(): Long {
            return System.currentTimeMillis()
        }
    }

    object MonotonicClock: Clock2 {
        override fun now(): Long {
            return SystemClock.elapsedRealtime()
        }
    }

    class FakeClock : Clock2 {

        private var time: Long = 0

        override fun now(): Long {
            return time
        }
    }

    companion object ClockProvider {

        private val fakeClock = lazy { FakeClock() }

        fun getWallClock(): Clock2 {
            return WallClock
        }

        /**
         * Unlike wall time, elapsedRealtime does not jump when the system clock changes, which
         * makes it suitable for measuring intervals.
         */
        fun getMonotonicClock(): Clock2 {
            return MonotonicClock
        }
    }
}
