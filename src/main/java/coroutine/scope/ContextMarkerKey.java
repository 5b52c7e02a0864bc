/*
 * Singleton context key. Key lookups compare keys with equals, which is not overridden, so
 * INSTANCE must be used.
 */
package coroutine.scope;

public final class ContextMarkerKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final ContextMarkerKey INSTANCE = new ContextMarkerKey();
}
