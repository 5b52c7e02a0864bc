/*
 * Two values, INBOUND and OUTBOUND, naming a direction of travel.
 */
package io.socket.writer;

public enum Direction {
    INBOUND,
    OUTBOUND
}
