/*
 * Declares a trigger that is fired from outside, with prepare and release lifecycle hooks.
 */
package app.trigger;

public interface ExternalTrigger extends Preparable {
    void onExternalTriggered();

    @Override
    void prepare();

    @Override
    void release();
}
