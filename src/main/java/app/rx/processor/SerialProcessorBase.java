package app.rx.processor;

import app.stream.reactive.a_2;
import app.stream.reactive.d_2;
import app.cylelor.l;
import app.cylelor.q_2;

/**
 * Processor base whose terminal state can be queried through hasThrowable, hasComplete and
 * getThrowable.
 */
public abstract class SerialProcessorBase extends l
        implements a_2, q_2 {

    @Override
    public abstract void onNext(Object event);

    @Override
    public abstract void onError(Throwable t);

    @Override
    public abstract void onComplete();

    public abstract boolean hasSubscribers();

    public abstract boolean hasThrowable();

    public abstract boolean hasComplete();

    public abstract Throwable getThrowable();

    @Override
    public abstract void onSubscribe(d_2 s);


    public final SerialProcessorBase toSerialized() {
        // An already serialized processor is returned as is, so repeated calls never nest
        // wrappers.
        if (this instanceof SerializedProcessor) {
            return this;
        }
        return new SerializedProcessor(this);
    }



}
