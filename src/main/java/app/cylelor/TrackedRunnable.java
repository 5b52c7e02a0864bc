/*
 * Runs a task once and then disposes its worker. It records the running thread so that dispose can
 * tell a call from inside the task apart from an outside call. A call from inside shuts down a
 * NewThreadWorker instead of disposing it.
 */
package app.cylelor;

import io.reactivex.Scheduler;

public final class TrackedRunnable implements io.reactivex.disposables.Disposable, Runnable, io.reactivex.schedulers.SchedulerRunnableIntrospection {
	public final Runnable task;
	public final Scheduler.Worker worker;
	public Thread runnerThread;
	
	public TrackedRunnable(Runnable task, Scheduler.Worker worker) {
		this.task = task;
		this.worker = worker;
	}
	
	@Override
	public void dispose() {
		Thread runnerThread = this.runnerThread;
		
		// Disposing from the thread that runs the task shuts a shutdownable worker down instead of disposing it.
		if (runnerThread == Thread.currentThread()) {
			Scheduler.Worker worker = this.worker;
			
			if (worker instanceof io.reactivex.internal.schedulers.NewThreadWorker) {
				((io.reactivex.internal.schedulers.NewThreadWorker) worker).shutdown();
				return;
			}
		}
		
		this.worker.dispose(); 
	}

	@Override
	public Runnable getWrappedRunnable() {
		return task;
	}

	@Override
	public boolean isDisposed() {
		// Reflects the worker's state rather than this wrapper's.
		return worker.isDisposed();
	}

	@Override
	public void run() {
		runnerThread = Thread.currentThread();
		try {
			task.run();
		} finally {
			// This runs even when the task throws, so the worker is released. It happens before
			// the thread is cleared, so dispose still sees the call as coming from inside the
			// task.
			dispose();
			runnerThread = null;
		}
	}
}
