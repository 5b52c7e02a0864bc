/*
 * Lets refreshList poll whether the caller has abandoned the refresh.
 */
package appusage.battery;

public interface CancelCheck {
    boolean isCanceled();
}
