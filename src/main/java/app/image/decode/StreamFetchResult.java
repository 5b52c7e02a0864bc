/*
 * Holds the InputStream a fetch produced, as a value type: equals and hashCode follow the body, so
 * for streams that keep Object's equality two results are equal only when they share the same
 * stream instance.
 */
package app.image.decode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StreamFetchResult extends FetchResult {
   @NotNull
   public final InputStream body;

   public StreamFetchResult(@NotNull InputStream body) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkNotNullParameter(body, "body");
      this.body = body;
   }

   @NotNull
   public final InputStream getBody() {
      return this.body;
   }

   @NotNull
   public final InputStream component1() {
      return this.body;
   }

   @NotNull
   public final StreamFetchResult copy(@NotNull InputStream body) {
      Intrinsics.checkNotNullParameter(body, "body");
      return new StreamFetchResult(body);
   }

   /**
    * With bit 1 of mask set, body is taken from result, so copy$default(r, null, 1, null) returns
    * a new result sharing r's stream; closing either one's body closes both.
    */
   public static StreamFetchResult copy$default(StreamFetchResult result, InputStream body, int mask, Object marker) {
      if ((mask & 1) != 0) {
         body = result.body;
      }

      return result.copy(body);
   }

   @Override
   @NotNull
   public String toString() {
      // Embeds the stream's own toString, which usually names its class rather than showing its
      // contents.
      return "InputStreamResult(body=" + this.body + ')';
   }

   @Override
   public int hashCode() {
      return this.body.hashCode();
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StreamFetchResult)) {
         return false;
      } else {
         StreamFetchResult that = (StreamFetchResult)other;
         return Intrinsics.areEqual(this.body, that.body);
      }
   }
}
