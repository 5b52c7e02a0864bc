package app.task3;

import app.event.ParamMap;

/**
 * The interface Startable.
 * Startable
 */
public interface Startable {

    /**
     * Start.
     *
     * @param params the params
     */
    void start(ParamMap params);
}
