/*
 * Closes a pool by calling dispose rather than close.
 */
package pool;

import org.jetbrains.annotations.NotNull;

public abstract class PoolUtils {

	public static <T> void close(@NotNull AdInfo<T> pool) {
		pool.dispose();
	}

}
