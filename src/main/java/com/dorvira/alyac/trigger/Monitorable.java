package com.dorvira.alyac.trigger;

import app.trigger.Preparable;

/**
 * Something that watches a condition between prepare and release and posts itself on the event
 * bus when the condition is met.
 */
public interface Monitorable extends Preparable {
}
