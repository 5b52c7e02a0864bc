/*
 * Declares the contract for reporting which ad network supplies an ad.
 */
package ad.adapter;

import org.jetbrains.annotations.NotNull;

public interface AdProvider {
    @NotNull
    AdNetwork getProviderType();
}
