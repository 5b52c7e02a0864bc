/*
 * Declares how a Subscriber attaches to a source of items.
 */
package app.stream.reactive;

public interface Publisher
{
    void subscribe(Subscriber subscriber);
}
