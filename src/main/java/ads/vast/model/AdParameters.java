/*
 * Read-only view of ad parameter metadata and its nullable XML-encoded flag.
 */
package ads.vast.model;

import org.jetbrains.annotations.Nullable;

public interface AdParameters {
    @Nullable Boolean getXmlEncoded();

    @Nullable String getMetaData();
}
