/*
 * Marker event with no data; its class alone signals a timeout.
 */
package com.dorvira.alyac.event.type;

public class BitCloudTimeoutEvent {
	public BitCloudTimeoutEvent() {
	}
}
