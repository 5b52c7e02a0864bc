/*
 * Base for turning a fetched result into a Bitmap for one request. A DecoderFactory builds it from
 * the request and the FetchResult a Fetcher produced, and decode does the work, throwing
 * IOException when it fails.
 */
package app.image.decode;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

import image.BitmapRequest;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public abstract class BitmapDecoder {
   @NotNull
   public final BitmapRequest request;
   @NotNull
   public final FetchResult fetchResult;

   public BitmapDecoder(@NotNull BitmapRequest request, @NotNull FetchResult fetchResult) {
      Intrinsics.checkNotNullParameter(request, "request");
      Intrinsics.checkNotNullParameter(fetchResult, "fetchResult");
      this.request = request;
      this.fetchResult = fetchResult;
   }

   @NotNull
   public final FetchResult getFetchResult() {
      return this.fetchResult;
   }

   @NotNull
   public final BitmapRequest getRequest() {
      return this.request;
   }

   @NotNull
   public abstract Bitmap decode() throws IOException;
}
