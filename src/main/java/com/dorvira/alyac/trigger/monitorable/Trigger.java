package com.dorvira.alyac.trigger.monitorable;

import com.dorvira.alyac.trigger.Monitorable;

/** A monitor that TriggerManager can register, prepare and release. */
public interface Trigger extends Monitorable {
}
