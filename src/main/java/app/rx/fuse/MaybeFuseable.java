package app.rx.fuse;

import app.cylelor.s_2;

/**
 * Marks a type that can answer fuseToMaybe; the returned value is used as its fused form.
 */
public interface MaybeFuseable {
    s_2 fuseToMaybe();
}
