/*
 * Relays signals from an upstream source to a downstream subscriber, and also holds one extra
 * Disposable in its own atomic value. The downstream receives this object as its Subscription, so
 * its request and cancel calls pass through here. Terminal signals release the held resource
 * before they are forwarded.
 */
package app.rx.subscribe;

import app.rx.disposable.Disposable;
import app.cylelor.DisposableHelper;
import app.cylelor.StreamSubscriber;
import app.cylelor.SubscriptionHelper;
import app.stream.reactive.Subscriber;
import app.stream.reactive.Subscription;

import java.util.concurrent.atomic.AtomicReference;

public final class ResourceSubscriber extends AtomicReference<Disposable>
        implements StreamSubscriber, Disposable, Subscription {

    private static final long serialVersionUID = -8612022020200669122L;

    /**
     * Holds the upstream Subscription; isDisposed compares it with SubscriptionHelper.CANCELLED
     * rather than checking the held resource.
     */
    final AtomicReference<Subscription> upstream;

    final Subscriber downstream;

    public ResourceSubscriber(Subscriber downstream) {
        this.upstream = new AtomicReference<>();
        this.downstream = downstream;
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionHelper.cancel(upstream);
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(this);
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        // The resource is released before the downstream sees the error, and upstream is not
        // cancelled on this path.
        DisposableHelper.dispose(this);
        downstream.onError(t);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.setOnce(upstream, s)) {
            // The downstream is subscribed only when setOnce returns true, so a rejected
            // subscription is not passed on.
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        if (SubscriptionHelper.validate(n)) {
            // Reads upstream at call time, so it expects onSubscribe to have stored a Subscription
            // first.
            upstream.get().request(n);
        }
    }

    public void setResource(Disposable resource) {
        DisposableHelper.set(this, resource);
    }
}
