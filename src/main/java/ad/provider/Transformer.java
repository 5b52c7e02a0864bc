/*
 * A single-method function that maps one non-null object to a result.
 */
package ad.provider;

import androidx.annotation.NonNull;

public interface Transformer {

    Object apply(@NonNull final Object object);
}
