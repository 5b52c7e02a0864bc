package app.rx.processor;

import mk0.a_2;
import mk0.g_2;
import nk0.e_2;

public final class ProcessorSubscription extends a_2 {
    private static final long serialVersionUID = -4896760517184205454L;

    final ProcessorQueue processor;

    public ProcessorSubscription(ProcessorQueue processor) {
        super();
        this.processor = processor;
    }

    @Override
    public void request(long n) {
        if (g_2.validate(n)) {
            e_2.add(processor.requested, n);
            // drain runs after processor.requested is updated, so it works with the new demand.
            processor.drain();
        }
    }

    @Override
    public void cancel() {
        // The flag makes cancel take effect once. Later calls do nothing.
        if (!processor.cancelled) {
            processor.cancelled = true;
            // getAndSet(null) hands the callback to one caller only, so it runs at most once.
            Runnable onTerminate = processor.onTerminate.getAndSet(null);
            if (onTerminate != null) {
                onTerminate.run();
            }

            ProcessorQueue pp = processor;
            // In fused mode the queue is left to the consumer that polls it.
            if (!pp.outputFused) {
                // Only the thread that moves wip up from 0 clears the queue and drops downstream.
                // Otherwise another pass already holds wip.
                if (pp.wip.getAndIncrement() == 0) {
                    pp.queue.clear();
                    pp.downstream.lazySet(null);
                }
            }
        }
    }

    @Override
    public int requestFusion(int mode) {
        // Fusion is granted only when mode bit 2 is requested.
        if ((mode & 2) != 0) {
            // Setting outputFused also stops cancel from clearing the queue.
            processor.outputFused = true;
            return 2;
        }
        return 0;
    }

    @Override
    public Object poll() {
        return processor.queue.poll();
    }

    @Override
    public boolean isEmpty() {
        return processor.queue.isEmpty();
    }

    @Override
    public void clear() {
        processor.queue.clear();
    }
}
