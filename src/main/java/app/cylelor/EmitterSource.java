/*
 * Generator that pushes its events into the given Emitter and may throw.
 */
package app.cylelor;

public interface EmitterSource {
    void subscribe(Emitter emitter) throws Exception;
}
