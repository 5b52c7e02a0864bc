/*
 * Wraps a CoroutineScheduler as a coroutine dispatcher and executor, keeping the constructor
 * settings so the scheduler can be swapped for a fresh one. dispatch, dispatchYield and
 * dispatchWithContext all forward to whichever scheduler is current. restore and
 * usePrivateScheduler shut the current one down and replace it, while shutdown and that swap share
 * the instance lock.
 */
package scheduling

import coroutine.scope.ListValueHolder
import kotlin.coroutines.CoroutineContext
import java.util.concurrent.Executor

internal open class SchedulerDispatcher(
    private val corePoolSize: Int = AdPrefs.CORE_POOL_SIZE,
    private val maxPoolSize: Int = AdPrefs.MAX_POOL_SIZE,
    private val idleWorkerKeepAliveNs: Long = AdPrefs.IDLE_WORKER_KEEP_ALIVE_NS,
    private val schedulerName: String = "CoroutineScheduler"
) : ListValueHolder() {

    private var scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    /**
     * Read on every access, so callers see the replacement scheduler after usePrivateScheduler.
     */
    override val executor: Executor
        get() = scheduler

    override fun dispatch(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block)

    /**
     * Yield dispatches pass fair = true; plain dispatch leaves the scheduler's default.
     */
    override fun dispatchYield(context: CoroutineContext, block: Runnable) =
        scheduler.dispatch(block, fair = true)

    internal fun dispatchWithContext(block: Runnable, context: Boolean, fair: Boolean) =
        scheduler.dispatch(block, context, fair)

    override fun close() = scheduler.close()
    internal fun restore() = usePrivateScheduler()
    @Synchronized
    internal fun shutdown(timeout: Long) = scheduler.shutdown(timeout)

    // 关闭当前调度器，并以相同参数创建新的调度器。
    @Synchronized
    internal fun usePrivateScheduler() {
        scheduler.shutdown(1_000L)
        scheduler = CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)
    }
}
