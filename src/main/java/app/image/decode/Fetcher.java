/*
 * Produces the data for one BitmapRequest as a FetchResult, which a BitmapDecoder then reads.
 */
package app.image.decode;

import androidx.annotation.WorkerThread;

import kotlin.jvm.internal.Intrinsics;

import image.BitmapRequest;

import org.jetbrains.annotations.NotNull;

public abstract class Fetcher {
   @NotNull
   public final BitmapRequest request;

   public Fetcher(@NotNull BitmapRequest request) {
      Intrinsics.checkNotNullParameter(request, "request");
      this.request = request;
   }

   @NotNull
   public final BitmapRequest getRequest() {
      return this.request;
   }

   /**
    * The WorkerThread annotation marks that fetch is meant to run off the main thread.
    */
   @WorkerThread
   @NotNull
   public abstract FetchResult fetch();
}
