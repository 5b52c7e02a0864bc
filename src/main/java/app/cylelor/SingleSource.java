/*
 * Declares one method that subscribes a SingleObserver to this source's result.
 */
package app.cylelor;

public interface SingleSource {

    void subscribe(SingleObserver observer);
}
