/*
 * Contract for building a main coroutine dispatcher: each implementation creates the dispatcher,
 * may offer an error hint, and reports a priority used to choose between several factories.
 */
package app.coroutine.internal;

import kotlinx.coroutines.MainCoroutineDispatcher;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 主调度器的工厂
 */
public interface MainDispatcherFactory {
    @NotNull
    MainCoroutineDispatcher createDispatcher(@NotNull List<? extends MainDispatcherFactory> allFactories);

    @Nullable
    String hintOnError();

    /**
     * 加载优先级, 有多个工厂时,
     * 主调度器加载器使用优先级最高的实现。
     * @see MainDispatcherLoader
     */
    int getLoadPriority();
}
