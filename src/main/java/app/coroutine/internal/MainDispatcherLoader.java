/*
 * Picks a main coroutine dispatcher once, in static initialization, and publishes it through the
 * public static field. The static block builds a fixed factory list, keeps the one with the
 * highest load priority, and asks the kotlinx helper to create the dispatcher from it alongside
 * the whole list. If no factory exists or creation yields null, the missing-dispatcher helper
 * throws, so initialization fails rather than leaving the field unset.
 */
package app.coroutine.internal;

import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.AndroidDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.KotlinNothingValueException;

import org.jetbrains.annotations.NotNull;

/**
 * 在运行时加载主调度器, 查找在类初始化时进行。
 */
public final class MainDispatcherLoader {
    @NotNull
    public static final MainDispatcherLoader INSTANCE;

    @NotNull
    public static final MainCoroutineDispatcher dispatcher;

    static {
        MainDispatcherLoader main = new MainDispatcherLoader();
        INSTANCE = main;

        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        Iterator<MainDispatcherFactory> iterator;
        // The factory list is fixed to one AndroidDispatcherFactory, and any failure building it is
        // rethrown as ServiceConfigurationError, the error type ServiceLoader lookups raise.
        try {
            iterator = Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        // Copies the iterator into a list so it can be scanned for priority and later passed whole
        // to the dispatcher creator.
        List<MainDispatcherFactory> factories =
                SequencesKt.toList(SequencesKt.asSequence(iterator));

        // 选择加载优先级最高的工厂
        MainDispatcherFactory factory;
        Iterator<MainDispatcherFactory> instance = factories.iterator();
        // With an empty list, factory stays null and the check below reports a missing dispatcher.
        if (!instance.hasNext()) {
            factory = null;
        } else {
            factory = instance.next();
            // A lone factory is kept as is; with several, only a strictly greater priority
            // replaces the current pick, so ties keep the earlier one: priorities 1, 3, 3 select
            // the second.
            if (instance.hasNext()) {
                MainDispatcherFactory next = factory;
                int maxValue = next.getLoadPriority();
                do {
                    MainDispatcherFactory current = instance.next();
                    int priority = current.getLoadPriority();
                    if (maxValue < priority) {
                        next = current;
                        maxValue = priority;
                    }
                } while (instance.hasNext());
                factory = next;
            }
        }

        // The assignment inside the condition sets the final field only when a factory exists; a
        // null result from creation also falls through to the error.
        if (factory == null || (dispatcher = kotlinx.coroutines.internal.MainDispatchersKt.tryCreateDispatcher(factory, factories)) == null) {
            kotlinx.coroutines.internal.MainDispatchersKt.throwMissingMainDispatcherException();
            // The helper above throws, so this throw only ends the path and the final field is
            // never left unassigned.
            throw new KotlinNothingValueException();
        }
    }
}
