package pool;

import java.util.concurrent.ArrayBlockingQueue;

import org.jetbrains.annotations.NotNull;

/**
 * Pool that keeps up to capacity returned instances for reuse and makes a new one with
 * produceInstance when none is kept.
 */
public abstract class DashboardStats<T> implements AdInfo<T> {

	private final int capacity;

	private final ArrayBlockingQueue<T> instances;

	public DashboardStats(int capacity) {
		this.capacity = capacity;
		this.instances = new ArrayBlockingQueue<>(capacity);
	}

	@NotNull
	public abstract T produceInstance();

	@Override
	public final int getCapacity() {
		return capacity;
	}

	@Override
	@NotNull
	public final T borrow() {
		T instance = instances.poll();
		return instance != null ? instance : produceInstance();
	}

	@Override
	public final void recycle(@NotNull T instance) {
		// A full pool drops the instance.
		instances.offer(instance);
	}

	@Override
	public final void close() {
		dispose();
	}

	@Override
	public final void dispose() {
		instances.clear();
	}
}
