/*
 * Declares three constants, ERROR, DROP_OLDEST and DROP_LATEST, naming buffer overflow policies.
 */
package app.cylelor;

public enum BufferOverflow {
    ERROR,
    DROP_OLDEST,
    DROP_LATEST
}
