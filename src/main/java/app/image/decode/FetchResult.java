/*
 * Base type for what a Fetcher returns; StreamFetchResult carries an InputStream.
 */
package app.image.decode;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FetchResult {
   public FetchResult() {
   }

   public FetchResult(DefaultConstructorMarker marker) {
      this();
   }
}
