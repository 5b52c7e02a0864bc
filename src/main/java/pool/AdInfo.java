/*
 * Pool contract: borrow instances of T, recycle them, close or dispose.
 */
package pool;

import org.jetbrains.annotations.NotNull;

public interface AdInfo<T> extends AutoCloseable {

	@NotNull T borrow();

	void recycle(@NotNull T x);

	@Override
	void close();

	int getCapacity();

	void dispose();

}
