/*
 * Generator that signals its outcome through the given MaybeEmitter and may throw.
 */
package app.cylelor;

public interface MaybeSource {
    void subscribe(MaybeEmitter emitter) throws Exception;
}
