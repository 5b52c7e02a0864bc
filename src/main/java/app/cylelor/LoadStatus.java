/*
 * Lists five load states; all but BUFFER get a case number in BufferStrategyMapping.
 */
package app.cylelor;

public enum LoadStatus {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
