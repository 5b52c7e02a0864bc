/*
 * Implemented by types that can hand back a Maybe through fuseToMaybe.
 */
package app.rx.fuse;

import io.reactivex.Maybe;

public interface MaybeFuseable {
    Maybe fuseToMaybe();
}
