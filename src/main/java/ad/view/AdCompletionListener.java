/*
 * Defines a single callback that reports that an ad has completed.
 */
package ad.view;

public interface AdCompletionListener {
    public void onAdCompleted();
}
