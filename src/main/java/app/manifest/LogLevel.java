/*
 * Three log severity names, declared in the order DEBUG, ERROR, INFO.
 */
package app.manifest;

public enum LogLevel {
    DEBUG,
    ERROR,
    INFO
}
