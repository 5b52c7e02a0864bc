/*
 * Handle that a subscriber uses to ask for more items or to cancel.
 */
package app.stream.reactive;

public interface Subscription
{
    void cancel();

    void request(long j);
}
